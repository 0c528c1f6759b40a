/*
 * Starts the mod twice on a temporary game folder: the first construction must write
 * economyrpg.toml with every section and default, and the second must apply an edit made to that
 * file between starts.
 */
package com.ts48.economyrpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EconomyRPGTest {

    @Test
    void firstStartWritesEveryDefaultAndNextStartAppliesAnEdit(@TempDir Path gameDir) throws IOException {
        System.setProperty("gameDir", gameDir.toString());

        new EconomyRPG();

        Path file = gameDir.resolve("config/economyrpg.toml");
        String text = Files.readString(file);
        for (String section : List.of("[settings]", "[miner_payouts]", "[lumberjack_payouts]",
                "[farmer_payouts]", "[hunter_mob_payouts]", "[shop_prices]")) {
            // Each header must end its own line, so a name merely appearing elsewhere does not
            // pass.
            assertTrue(text.contains(section + "\n"), section);
        }
        assertTrue(text.contains("starting_balance = " + Config.STARTING_BALANCE + "\n"));
        assertTrue(text.contains("minecraft:cherry_log = "
                + Config.JOB_BLOCK_PAYOUTS.get("Lumberjack").get("minecraft:cherry_log") + "\n"));
        assertTrue(text.contains("minecraft:warden = " + Config.HUNTER_MOB_PAYOUTS.get("minecraft:warden") + "\n"));

        // Default plus one, so the reloaded value cannot match the default by chance.
        double edited = Config.HUNTER_PVP_BONUS + 1;
        Files.writeString(file, text.replace("hunter_pvp_bonus = " + Config.HUNTER_PVP_BONUS,
                "hunter_pvp_bonus = " + edited));
        // Constructing again reruns ConfigLoader.load, as the next server start would.
        new EconomyRPG();

        assertEquals(edited, Config.HUNTER_PVP_BONUS);
    }
}
