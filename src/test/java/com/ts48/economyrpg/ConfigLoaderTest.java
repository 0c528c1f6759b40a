/*
 * Checks ConfigLoader against a real economyrpg.toml in a temporary game folder, reading results
 * through Config's static fields. Each test points gameDir at a fresh folder, writes or breaks the
 * file, calls load or save, then asserts on fields or file lines. Config's fields are shared by
 * all tests, so a test proving a value came from the file first sets that field to something else.
 */
package com.ts48.economyrpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigLoaderTest {

    @TempDir
    Path gameDir;

    Path configFile;

    /**
     * Runs before each test so the config path under gameDir lands in this test's own folder; the
     * config folder is created because tests write the file directly.
     */
    @BeforeEach
    void pointGameDirAtTempFolder() throws IOException {
        System.setProperty("gameDir", gameDir.toString());
        configFile = gameDir.resolve("config/economyrpg.toml");
        Files.createDirectories(configFile.getParent());
    }

    @Test
    void loadAppliesEditsAndSkipsOnlyABadLine() throws IOException {
        // starting_balance is given the non-number "lots", so that line alone is expected to be
        // skipped and the old value kept while the other lines apply.
        double balanceBefore = Config.STARTING_BALANCE;
        // Zeroed so 120 can only come from the file; 120.9 is expected to truncate to 120.
        Config.MAX_JOB_PAYOUTS_PER_MINUTE = 0;
        Files.write(configFile, List.of(
                "[settings]",
                "sell_cooldown_seconds = 2.5",
                "starting_balance = lots",
                "max_job_payouts_per_minute = 120.9",
                "[miner_payouts]",
                "minecraft:test_ore = 7.5",
                "minecraft:diamond_ore = 99.0",
                "[hunter_mob_payouts]",
                "minecraft:test_mob = 3.25",
                "[shop_prices]",
                "enchant:Sharpness:5 = 4000.0"));

        ConfigLoader.load();

        // 2.5 seconds times 1000 gives 2500 ms.
        assertEquals(2500L, Config.SELL_COMMAND_COOLDOWN_MS);
        assertEquals(balanceBefore, Config.STARTING_BALANCE);
        assertEquals(120, Config.MAX_JOB_PAYOUTS_PER_MINUTE);
        var miner = Config.JOB_BLOCK_PAYOUTS.get("Miner");
        assertEquals(7.5, miner.get("minecraft:test_ore"));
        assertEquals(99.0, miner.get("minecraft:diamond_ore"));
        // iron_ore is absent from the file, so its default 5.0 must survive beside the file's
        // entries.
        assertEquals(5.0, miner.get("minecraft:iron_ore"));
        assertEquals(3.25, Config.HUNTER_MOB_PAYOUTS.get("minecraft:test_mob"));
        assertEquals(4000.0, Config.SHOP_PRICE_OVERRIDES.get("enchant:Sharpness:5"));
    }

    @Test
    void saveRewritesFileFromMemoryAndLoadsBack() throws IOException {
        // save is expected to write the whole file from memory, so this note must vanish.
        Files.write(configFile, List.of("# an admin's note"));
        Config.JOB_CHANGE_COST = 321.0;
        Config.SELL_COMMAND_COOLDOWN_MS = 1500L;
        Config.SHOP_PRICE_OVERRIDES.put("minecraft:diamond_sword:weapons", 5000.0);

        ConfigLoader.save();

        List<String> lines = Files.readAllLines(configFile);
        assertFalse(lines.contains("# an admin's note"));
        assertTrue(lines.contains("job_change_cost = 321.0"));
        assertTrue(lines.contains("minecraft:diamond_sword:weapons = 5000.0"));

        // Cleared before reloading, so each assertion below proves the value came back from the
        // saved file.
        Config.JOB_CHANGE_COST = 0;
        Config.SELL_COMMAND_COOLDOWN_MS = 0;
        Config.SHOP_PRICE_OVERRIDES.clear();
        ConfigLoader.load();

        assertEquals(321.0, Config.JOB_CHANGE_COST);
        assertEquals(1500L, Config.SELL_COMMAND_COOLDOWN_MS);
        assertEquals(5000.0, Config.SHOP_PRICE_OVERRIDES.get("minecraft:diamond_sword:weapons"));
    }

    @Test
    void saveOnAFullDiskIsNotReportedAsSaved() throws IOException {
        Path fullDisk = Path.of("/dev/full");
        assumeTrue(Files.exists(fullDisk));
        // Every write to /dev/full fails for lack of space, so the save cannot succeed; assumeTrue
        // skips the test where the device is absent.
        Files.createSymbolicLink(configFile, fullDisk);
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            ConfigLoader.save();
        } finally {
            System.setOut(console);
        }
        assertFalse(out.toString().contains("[EconomyRPG] Config saved."));
    }

    @Test
    void shopSellPriceIsListedPriceElseMinusOne() {
        // minecraft:diamond is listed at 100.0, while an unlisted id yields -1.
        assertEquals(100.0, Config.getShopSellPrice("minecraft:diamond"));
        assertEquals(-1.0, Config.getShopSellPrice("diamond"));
    }
}
