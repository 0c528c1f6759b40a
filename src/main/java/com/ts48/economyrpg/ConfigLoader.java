/*
 * Reads and writes a TOML-like file in the NeoForge config directory, applying each recognised key
 * straight onto Config's static fields and maps. load creates the file from Config's current
 * values when it is missing, otherwise parses it; save always rewrites the whole file from those
 * values. Parsing tracks the most recent [section] header and passes each key/value pair to
 * applyValue, so a pair only counts under the right header. Unknown sections and keys are ignored,
 * and a bad value skips just that line. Writing emits sections in a fixed order with map entries
 * sorted by key, so unchanged values produce the same file.
 */
package com.ts48.economyrpg;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.neoforged.fml.loading.FMLPaths;

/**
 * Loads and saves economyrpg.toml from the server's config directory.
 *
 * Format: simple key = value pairs under named [section] headers,
 * parsed with plain string splitting.
 *
 * On first run the file is created with all default values so admins
 * can see every key they can edit.
 */
public class ConfigLoader {

    /**
     * Resolved against FMLPaths.CONFIGDIR in both load and save, so both touch the same file.
     */
    private static final String FILE_NAME = "economyrpg.toml";

    // ── Public API ────────────────────────────────────────────────────────────

    public static void load() {
        Path configDir = FMLPaths.CONFIGDIR.get();
        Path configFile = configDir.resolve(FILE_NAME);

        // A missing file is created from the current Config values and not parsed, since it would
        // only repeat them.
        if (!Files.exists(configFile)) {
            writeDefaults(configFile);
            return;
        }

        // Per-line failures are caught inside parseAndApply; what reaches here is mainly a read
        // failure, which happens before any value is applied, so Config keeps what it held.
        try {
            parseAndApply(configFile);
        } catch (Exception e) {
            System.err.println("[EconomyRPG] Failed to load config — using defaults. Error: " + e.getMessage());
        }
    }

    public static void save() {
        Path configDir = FMLPaths.CONFIGDIR.get();
        Path configFile = configDir.resolve(FILE_NAME);
        try {
            // writeDefaults prints its own error and returns false, so the success line appears
            // only after a complete write.
            if (writeDefaults(configFile)) {   // always rewrite with current values
                System.out.println("[EconomyRPG] Config saved.");
            }
        } catch (Exception e) {
            System.err.println("[EconomyRPG] Failed to save config: " + e.getMessage());
        }
    }

    // ── Parser ────────────────────────────────────────────────────────────────

    private static void parseAndApply(Path file) throws IOException {
        // Files.readAllLines decodes as UTF-8 and throws when the file holds bytes that are not
        // valid UTF-8.
        List<String> lines = Files.readAllLines(file);
        // Pairs that appear before any header land in the empty section, which matches no case and
        // is dropped.
        String section = "";

        for (String raw : lines) {
            String line = raw.trim();
            // Only whole-line comments are skipped; "1.5 # note" after a key fails to parse and
            // that key is skipped.
            if (line.isEmpty() || line.startsWith("#")) continue;

            if (line.startsWith("[") && line.endsWith("]")) {
                // Whitespace inside the brackets is trimmed, so "[ settings ]" selects "settings".
                section = line.substring(1, line.length() - 1).trim();
                continue;
            }

            // Splits on the first '=' only: "a = b = c" gives key "a" and value "b = c".
            int eq = line.indexOf('=');
            if (eq < 0) continue;

            String key   = line.substring(0, eq).trim();
            String value = line.substring(eq + 1).trim();

            // Catching here keeps one bad value from aborting the rest of the file; the key keeps
            // its previous value.
            try {
                applyValue(section, key, value);
            } catch (Exception e) {
                System.err.println("[EconomyRPG] Config parse warning — skipping '" + key + "': " + e.getMessage());
            }
        }
    }

    /**
     * Values are written into Config as soon as each line is read, in file order, so a key
     * repeated later in the file overrides its earlier line.
     */
    private static void applyValue(String section, String key, String value) {
        switch (section) {
            case "settings" -> {
                switch (key) {
                    case "starting_balance"        -> Config.STARTING_BALANCE       = Double.parseDouble(value);
                    case "job_change_cost"          -> Config.JOB_CHANGE_COST        = Double.parseDouble(value);
                    case "hunter_pvp_bonus"         -> Config.HUNTER_PVP_BONUS       = Double.parseDouble(value);
                    case "builder_place_payout"     -> Config.BUILDER_PLACE_PAYOUT   = Double.parseDouble(value);
                    case "min_kill_reward"          -> Config.MIN_KILL_REWARD        = Double.parseDouble(value);
                    case "max_kill_reward"          -> Config.MAX_KILL_REWARD        = Double.parseDouble(value);
                    case "victim_money_percent"     -> Config.VICTIM_MONEY_PERCENT   = Double.parseDouble(value);
                    // Seconds become milliseconds: "1.5" gives 1500, and the cast truncates, so
                    // "0.0005" gives 0.
                    case "sell_cooldown_seconds"    -> Config.SELL_COMMAND_COOLDOWN_MS = (long)(Double.parseDouble(value) * 1000);
                    case "pvp_farm_cooldown_seconds"-> Config.PVP_REWARD_COOLDOWN_MS = (long)(Double.parseDouble(value) * 1000);
                    // Parsed as a double and then cast, so "60.7" gives 60 and the written form
                    // "120" still reads back.
                    case "max_job_payouts_per_minute"->Config.MAX_JOB_PAYOUTS_PER_MINUTE = (int)Double.parseDouble(value);
                    // Boolean.parseBoolean yields true only for "true" in any letter case; any
                    // other text turns the shop off.
                    case "shop_enabled"             -> Config.SHOP_ENABLED = Boolean.parseBoolean(value);
                }
            }
            // put adds or replaces one entry; entries missing from the file keep their defaults,
            // so deleting a line never removes a payout.
            case "miner_payouts"      -> Config.JOB_BLOCK_PAYOUTS.get("Miner").put(key, Double.parseDouble(value));
            case "lumberjack_payouts" -> Config.JOB_BLOCK_PAYOUTS.get("Lumberjack").put(key, Double.parseDouble(value));
            case "farmer_payouts"     -> Config.JOB_BLOCK_PAYOUTS.get("Farmer").put(key, Double.parseDouble(value));
            case "hunter_mob_payouts" -> Config.HUNTER_MOB_PAYOUTS.put(key, Double.parseDouble(value));
            // Keys are stored exactly as written, such as "enchant:Sharpness:5", with no check
            // that a matching shop item exists.
            case "shop_prices"        -> Config.SHOP_PRICE_OVERRIDES.put(key, Double.parseDouble(value));
        }
    }

    // ── Writer ────────────────────────────────────────────────────────────────

    /** Returns false, after printing why, when the file could not be fully written. */
    private static boolean writeDefaults(Path file) {
        // createDirectories does nothing when the directory already exists.
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            System.err.println("[EconomyRPG] Could not create config directory: " + e.getMessage());
            return false;
        }

        // newBufferedWriter creates or truncates the file and writes UTF-8, so the old content is
        // lost as soon as this opens.
        try (PrintWriter w = new PrintWriter(Files.newBufferedWriter(file))) {
            w.println("# EconomyRPG Configuration");
            w.println("# Edit this file to change prices and settings.");
            w.println("# Changes take effect on the NEXT server start, or use /ecoadmin to reload.");
            w.println("# Do NOT change the section headers [like_this] or key names.");
            w.println();

            // ── General settings ──────────────────────────────────────────────
            w.println("[settings]");
            w.println("# Starting balance for new players");
            // Concatenating a double prints forms like "100.0", which Double.parseDouble reads
            // back unchanged.
            w.println("starting_balance = " + Config.STARTING_BALANCE);
            w.println("# Cost to change jobs");
            w.println("job_change_cost = " + Config.JOB_CHANGE_COST);
            w.println("# Hunter PvP kill reward multiplier (1.5 = +50%)");
            w.println("hunter_pvp_bonus = " + Config.HUNTER_PVP_BONUS);
            w.println("# Money earned per block placed as Builder");
            w.println("builder_place_payout = " + Config.BUILDER_PLACE_PAYOUT);
            w.println("# PvP kill reward range ($)");
            w.println("min_kill_reward = " + Config.MIN_KILL_REWARD);
            w.println("max_kill_reward = " + Config.MAX_KILL_REWARD);
            w.println("# Percent of victim's balance added to kill reward (0.10 = 10%)");
            w.println("victim_money_percent = " + Config.VICTIM_MONEY_PERCENT);
            w.println("# /sell cooldown in seconds");
            // Milliseconds are written as seconds: 3000 becomes "3.0", which the loader multiplies
            // back to 3000.
            w.println("sell_cooldown_seconds = " + (Config.SELL_COMMAND_COOLDOWN_MS / 1000.0));
            w.println("# PvP farm guard cooldown in seconds");
            w.println("pvp_farm_cooldown_seconds = " + (Config.PVP_REWARD_COOLDOWN_MS / 1000.0));
            w.println("# Max job payouts per minute (anti-autoclicker cap)");
            w.println("max_job_payouts_per_minute = " + Config.MAX_JOB_PAYOUTS_PER_MINUTE);
            w.println("# Enable or disable the /shop command and shop GUI (true/false)");
            w.println("shop_enabled = " + Config.SHOP_ENABLED);
            w.println();

            // ── Miner payouts ─────────────────────────────────────────────────
            w.println("[miner_payouts]");
            w.println("# Money earned per block broken as Miner");
            // The job maps are fetched by the same names Config registers; writePriceMap writes
            // nothing for a null map.
            writePriceMap(w, Config.JOB_BLOCK_PAYOUTS.get("Miner"));
            w.println();

            // ── Lumberjack payouts ────────────────────────────────────────────
            w.println("[lumberjack_payouts]");
            w.println("# Money earned per log broken as Lumberjack");
            writePriceMap(w, Config.JOB_BLOCK_PAYOUTS.get("Lumberjack"));
            w.println();

            // ── Farmer payouts ────────────────────────────────────────────────
            w.println("[farmer_payouts]");
            w.println("# Money earned per crop harvested as Farmer");
            writePriceMap(w, Config.JOB_BLOCK_PAYOUTS.get("Farmer"));
            w.println();

            // ── Hunter mob payouts ────────────────────────────────────────────
            w.println("[hunter_mob_payouts]");
            w.println("# Money earned per mob killed as Hunter");
            writePriceMap(w, Config.HUNTER_MOB_PAYOUTS);
            w.println();

            // ── Shop prices ───────────────────────────────────────────────────
            w.println("[shop_prices]");
            w.println("# Override prices for individual shop items.");
            w.println("# Format: item_key = new_price");
            w.println("# For normal items: use 'minecraft:diamond_sword:weapons'");
            w.println("# For enchanted books: use 'enchant:Sharpness:5'");
            w.println("# Example: minecraft:diamond_sword:weapons = 5000.0");
            w.println("#          enchant:Sharpness:5 = 4000.0");
            w.println("# Leave commented out to use the default prices.");
            // SHOP_PRICE_OVERRIDES starts empty, so a fresh file has only the comment lines here;
            // overrides loaded earlier are written back as live lines.
            writePriceMap(w, Config.SHOP_PRICE_OVERRIDES);
            w.println();

            // PrintWriter keeps write errors to itself; checkError flushes and reports them.
            if (w.checkError()) throw new IOException("write error in " + file);
            System.out.println("[EconomyRPG] Config written to: " + file);
            // true tells save that the whole file reached disk without a write error.
            return true;
        } catch (IOException e) {
            System.err.println("[EconomyRPG] Failed to write config: " + e.getMessage());
            return false;
        }
    }

    /**
     * Entries are sorted by key in String order so the output does not depend on HashMap iteration
     * order; an empty map writes nothing.
     */
    private static void writePriceMap(PrintWriter w, Map<String, Double> map) {
        if (map == null) return;
        map.entrySet().stream()
                .sorted(Map.Entry.comparingByKey())
                .forEach(e -> w.println(e.getKey() + " = " + e.getValue()));
    }
}
