/*
 * Holds the mod's economy settings as mutable static fields and static maps, with their defaults
 * set when the class loads. ConfigLoader overwrites these values from the config file and writes
 * them back out, so code reading Config sees the file's values only after a load has run. Lookup
 * tables are keyed by namespaced ids: sell prices per item, block payouts grouped under a job
 * name, hunter payouts per entity type, and shop price overrides per shop item key.
 * getShopSellPrice is the lookup over the sell price table.
 */
package com.ts48.economyrpg;

import java.util.HashMap;
import java.util.Map;

/**
 * Every field is static and public, so any class can read or reassign these values directly; there
 * is no instance state.
 */
public class Config {

    // ── General ───────────────────────────────────────────────────────────────
    public static double  MIN_KILL_REWARD     = 20.0;
    /**
     * Upper end of the PvP kill reward range; with MIN_KILL_REWARD it is set from the file keys
     * min_kill_reward and max_kill_reward.
     */
    public static double  MAX_KILL_REWARD     = 150.0;
    /**
     * A fraction, not a percent: 0.10 applied to a victim balance of 500 gives 50.
     */
    public static double  VICTIM_MONEY_PERCENT = 0.10;
    public static double  JOB_CHANGE_COST     = 250.0;
    public static double  STARTING_BALANCE    = 100.0;
    /**
     * Multiplier rather than an addition, so 1.5 turns a reward of 100 into 150.
     */
    public static double  HUNTER_PVP_BONUS    = 1.5;
    /**
     * Amount per block placed; it has no per-block table like the other jobs.
     */
    public static double  BUILDER_PLACE_PAYOUT = 0.05;

    /**
     * The L suffix keeps the arithmetic in long: 3 * 60 * 60 * 1000 = 10,800,000 ms, which is
     * three hours. ConfigLoader has no key for it, so only code changes it.
     */
    public static long JOB_CHANGE_COOLDOWN_MS = 3L * 60 * 60 * 1000;
    /**
     * Stored in milliseconds, but the file holds seconds: sell_cooldown_seconds = 1.5 becomes 1500
     * here.
     */
    public static long SELL_COMMAND_COOLDOWN_MS = 3_000L;
    /**
     * Minimum gap between two job payouts; ConfigLoader neither reads nor writes it.
     */
    public static long JOB_PAYOUT_MIN_INTERVAL_MS = 200L;
    /**
     * Loaded as a double and cast, so a file value of 120.9 ends up as 120.
     */
    public static int  MAX_JOB_PAYOUTS_PER_MINUTE = 120;

    /**
     * Milliseconds between PvP rewards; the file key pvp_farm_cooldown_seconds = 10.0 maps to
     * 10,000.
     */
    public static long PVP_REWARD_COOLDOWN_MS = 10_000L;

    // ── Levelling ─────────────────────────────────────────────────────────────
    /** XP granted per job action. */
    public static int   XP_PER_ACTION          = 1;
    /** Base XP needed to level up. */
    public static int   LEVEL_UP_BASE           = 100;
    /** Extra XP needed per level. */
    public static int   LEVEL_UP_INCREMENT      = 50;
    /** Payout multiplier added per level (0.05 = +5% per level). */
    public static double LEVEL_MULTIPLIER_PER_LEVEL = 0.05;

    // ── Shop ──────────────────────────────────────────────────────────────────
    public static boolean SHOP_ENABLED = true;

    /**
     * Per-item shop price overrides, read from the [shop_prices] config section.
     * Keys are shop item keys (e.g. "minecraft:diamond_sword:weapons").
     */
    public static final Map<String, Double> SHOP_PRICE_OVERRIDES = new HashMap<>();

    // ── Item Prices ───────────────────────────────────────────────────────────
    public static final Map<String, Double> ITEM_PRICES = new HashMap<>();

    static {
        // Keys are full namespaced ids; a lookup without the "minecraft:" prefix misses and
        // getShopSellPrice returns -1.
        // Ores & Materials
        ITEM_PRICES.put("minecraft:coal",            5.0);
        // ITEM_PRICES holds sell prices per single item. ConfigLoader has no section for this map
        // and does not write it, so these values come only from this block.
        ITEM_PRICES.put("minecraft:charcoal",        4.0);
        ITEM_PRICES.put("minecraft:iron_ingot",      20.0);
        ITEM_PRICES.put("minecraft:gold_ingot",      30.0);
        ITEM_PRICES.put("minecraft:diamond",         100.0);
        ITEM_PRICES.put("minecraft:emerald",         60.0);
        ITEM_PRICES.put("minecraft:copper_ingot",    8.0);
        ITEM_PRICES.put("minecraft:lapis_lazuli",    6.0);
        ITEM_PRICES.put("minecraft:redstone",        5.0);
        ITEM_PRICES.put("minecraft:quartz",          4.0);
        ITEM_PRICES.put("minecraft:amethyst_shard",  8.0);

        // Food & Farming
        ITEM_PRICES.put("minecraft:cooked_beef",     4.0);
        // Food keys are item ids such as "minecraft:cooked_beef", which differ from the block ids
        // the Farmer table uses.
        ITEM_PRICES.put("minecraft:cooked_porkchop", 4.0);
        ITEM_PRICES.put("minecraft:cooked_chicken",  3.0);
        ITEM_PRICES.put("minecraft:cooked_mutton",   3.5);
        ITEM_PRICES.put("minecraft:cooked_rabbit",   3.0);
        ITEM_PRICES.put("minecraft:cooked_salmon",   3.5);
        ITEM_PRICES.put("minecraft:cooked_cod",      3.0);
        ITEM_PRICES.put("minecraft:bread",           3.0);
        ITEM_PRICES.put("minecraft:apple",           2.0);
        // A price can be any non-negative double; getShopSellPrice treats only a missing key as
        // unsellable.
        ITEM_PRICES.put("minecraft:golden_apple",    40.0);
        ITEM_PRICES.put("minecraft:carrot",          1.5);
        ITEM_PRICES.put("minecraft:potato",          1.5);
        ITEM_PRICES.put("minecraft:wheat",           1.0);

        // Mob Drops
        ITEM_PRICES.put("minecraft:bone",            1.5);
        ITEM_PRICES.put("minecraft:gunpowder",       5.0);
        ITEM_PRICES.put("minecraft:spider_eye",      3.0);
        ITEM_PRICES.put("minecraft:string",          2.0);
        ITEM_PRICES.put("minecraft:blaze_rod",       15.0);
        ITEM_PRICES.put("minecraft:blaze_powder",    8.0);
        ITEM_PRICES.put("minecraft:ender_pearl",     12.0);
        ITEM_PRICES.put("minecraft:ghast_tear",      25.0);
        ITEM_PRICES.put("minecraft:magma_cream",     10.0);
        ITEM_PRICES.put("minecraft:slime_ball",      5.0);
        ITEM_PRICES.put("minecraft:feather",         1.0);
        ITEM_PRICES.put("minecraft:leather",         6.0);
        ITEM_PRICES.put("minecraft:rabbit_hide",     3.0);
        ITEM_PRICES.put("minecraft:shulker_shell",   80.0);
        ITEM_PRICES.put("minecraft:nautilus_shell",  30.0);
        // Keys must match the registry id exactly, including underscores; a misspelt key is simply
        // never found.
        ITEM_PRICES.put("minecraft:heart_of_the_sea",200.0);
        ITEM_PRICES.put("minecraft:echo_shard",      50.0);
        // The highest values in this table sit with the rare items further down, so these maps are
        // not sorted by price.
        ITEM_PRICES.put("minecraft:conduit",         800.0);

        // Wood
        ITEM_PRICES.put("minecraft:oak_log",         2.0);
        ITEM_PRICES.put("minecraft:birch_log",       2.0);
        ITEM_PRICES.put("minecraft:spruce_log",      2.0);
        ITEM_PRICES.put("minecraft:jungle_log",      2.5);
        ITEM_PRICES.put("minecraft:acacia_log",      2.0);
        ITEM_PRICES.put("minecraft:dark_oak_log",    2.0);
        ITEM_PRICES.put("minecraft:mangrove_log",    2.5);
        ITEM_PRICES.put("minecraft:cherry_log",      3.0);
        ITEM_PRICES.put("minecraft:pale_oak_log",    2.5);

        // Rare
        ITEM_PRICES.put("minecraft:nether_star",     500.0);
        // Keys in a HashMap have no order; the grouping comments only organise this source.
        ITEM_PRICES.put("minecraft:dragon_egg",      5000.0);
        ITEM_PRICES.put("minecraft:elytra",          1500.0);
        ITEM_PRICES.put("minecraft:totem_of_undying",300.0);
    }

    // ── Per-Job Block Payouts ─────────────────────────────────────────────────
    public static final Map<String, Map<String, Double>> JOB_BLOCK_PAYOUTS = new HashMap<>();

    static {
        // Each job gets its own mutable HashMap so ConfigLoader can add entries to it after lookup
        // by job name. The outer keys "Miner", "Lumberjack" and "Farmer" must match the names
        // ConfigLoader uses, or its get returns null and the put fails with a logged warning.
        Map<String, Double> miner = new HashMap<>();
        miner.put("minecraft:coal_ore",           2.0);
        miner.put("minecraft:deepslate_coal_ore", 2.5);
        miner.put("minecraft:iron_ore",           5.0);
        miner.put("minecraft:deepslate_iron_ore", 6.0);
        miner.put("minecraft:copper_ore",         3.0);
        miner.put("minecraft:deepslate_copper_ore",3.5);
        miner.put("minecraft:gold_ore",           8.0);
        miner.put("minecraft:deepslate_gold_ore", 9.0);
        miner.put("minecraft:redstone_ore",       4.0);
        miner.put("minecraft:deepslate_redstone_ore",5.0);
        miner.put("minecraft:lapis_ore",          4.5);
        miner.put("minecraft:deepslate_lapis_ore",5.5);
        miner.put("minecraft:diamond_ore",        20.0);
        miner.put("minecraft:deepslate_diamond_ore",25.0);
        miner.put("minecraft:emerald_ore",        18.0);
        miner.put("minecraft:deepslate_emerald_ore",22.0);
        miner.put("minecraft:nether_quartz_ore",  3.0);
        miner.put("minecraft:nether_gold_ore",    7.0);
        miner.put("minecraft:ancient_debris",     40.0);
        miner.put("minecraft:gilded_blackstone",  6.0);
        // Common stone pays fractions of a unit: ten stone blocks at 0.10 add up to 1.0.
        miner.put("minecraft:stone",              0.10);
        miner.put("minecraft:cobblestone",        0.05);
        miner.put("minecraft:deepslate",          0.20);
        miner.put("minecraft:andesite",           0.10);
        miner.put("minecraft:diorite",            0.10);
        miner.put("minecraft:granite",            0.10);
        miner.put("minecraft:tuff",               0.15);
        miner.put("minecraft:calcite",            0.15);
        miner.put("minecraft:dripstone_block",    0.15);
        miner.put("minecraft:blackstone",         0.20);
        // The file section [miner_payouts] reads from and writes into this same map.
        JOB_BLOCK_PAYOUTS.put("Miner", miner);

        // Log, stripped log, wood and stripped wood variants are listed separately because each is
        // its own block id; a variant left out pays nothing.
        Map<String, Double> lumber = new HashMap<>();
        // Standard logs
        lumber.put("minecraft:oak_log",           1.5);
        lumber.put("minecraft:birch_log",         1.5);
        lumber.put("minecraft:spruce_log",        1.5);
        lumber.put("minecraft:jungle_log",        2.0);
        lumber.put("minecraft:acacia_log",        1.5);
        lumber.put("minecraft:dark_oak_log",      1.5);
        lumber.put("minecraft:mangrove_log",      2.0);
        lumber.put("minecraft:cherry_log",        2.5);
        lumber.put("minecraft:pale_oak_log",      2.0);
        // Stripped logs
        lumber.put("minecraft:stripped_oak_log",      1.5);
        lumber.put("minecraft:stripped_birch_log",    1.5);
        lumber.put("minecraft:stripped_spruce_log",   1.5);
        lumber.put("minecraft:stripped_jungle_log",   2.0);
        lumber.put("minecraft:stripped_acacia_log",   1.5);
        lumber.put("minecraft:stripped_dark_oak_log", 1.5);
        lumber.put("minecraft:stripped_mangrove_log", 2.0);
        lumber.put("minecraft:stripped_cherry_log",   2.5);
        lumber.put("minecraft:stripped_pale_oak_log", 2.0);
        // Wood blocks
        lumber.put("minecraft:oak_wood",              1.5);
        lumber.put("minecraft:birch_wood",            1.5);
        lumber.put("minecraft:spruce_wood",           1.5);
        lumber.put("minecraft:jungle_wood",           2.0);
        lumber.put("minecraft:acacia_wood",           1.5);
        lumber.put("minecraft:dark_oak_wood",         1.5);
        lumber.put("minecraft:mangrove_wood",         2.0);
        lumber.put("minecraft:cherry_wood",           2.5);
        lumber.put("minecraft:pale_oak_wood",         2.0);
        // Stripped wood blocks
        lumber.put("minecraft:stripped_oak_wood",         1.5);
        lumber.put("minecraft:stripped_birch_wood",       1.5);
        lumber.put("minecraft:stripped_spruce_wood",      1.5);
        lumber.put("minecraft:stripped_jungle_wood",      2.0);
        lumber.put("minecraft:stripped_acacia_wood",      1.5);
        lumber.put("minecraft:stripped_dark_oak_wood",    1.5);
        lumber.put("minecraft:stripped_mangrove_wood",    2.0);
        lumber.put("minecraft:stripped_cherry_wood",      2.5);
        lumber.put("minecraft:stripped_pale_oak_wood",    2.0);
        // Nether stems and hyphae
        lumber.put("minecraft:crimson_stem",              1.5);
        lumber.put("minecraft:warped_stem",               1.5);
        lumber.put("minecraft:stripped_crimson_stem",     1.5);
        lumber.put("minecraft:stripped_warped_stem",      1.5);
        lumber.put("minecraft:crimson_hyphae",            1.5);
        lumber.put("minecraft:warped_hyphae",             1.5);
        lumber.put("minecraft:stripped_crimson_hyphae",   1.5);
        lumber.put("minecraft:stripped_warped_hyphae",    1.5);
        // Bamboo block
        lumber.put("minecraft:bamboo_block",              0.5);
        // Filled from and saved to the [lumberjack_payouts] section.
        JOB_BLOCK_PAYOUTS.put("Lumberjack", lumber);

        // Keys are crop block ids, so "minecraft:carrots" here and "minecraft:carrot" in
        // ITEM_PRICES are unrelated entries.
        Map<String, Double> farmer = new HashMap<>();
        farmer.put("minecraft:wheat",             1.5);
        farmer.put("minecraft:carrots",           1.5);
        farmer.put("minecraft:potatoes",          1.5);
        farmer.put("minecraft:beetroots",         1.0);
        farmer.put("minecraft:nether_wart",       1.0);
        farmer.put("minecraft:cocoa",             1.5);
        farmer.put("minecraft:melon",             2.0);
        farmer.put("minecraft:pumpkin",           2.0);
        farmer.put("minecraft:sweet_berry_bush",  1.0);
        farmer.put("minecraft:sugar_cane",        0.5);
        farmer.put("minecraft:cactus",            1.0);
        farmer.put("minecraft:kelp",              0.5);
        farmer.put("minecraft:bamboo",            0.5);
        farmer.put("minecraft:torchflower",       1.5);
        farmer.put("minecraft:pitcher_plant",     1.5);
        farmer.put("minecraft:glow_berries",      0.5);
        farmer.put("minecraft:chorus_flower",     2.0);
        // Filled from and saved to the [farmer_payouts] section.
        JOB_BLOCK_PAYOUTS.put("Farmer", farmer);

        // Hunter and Builder get empty maps so a lookup by job name returns an empty map instead
        // of null. No file section reads or writes either, and hunter payouts live in
        // HUNTER_MOB_PAYOUTS instead.
        JOB_BLOCK_PAYOUTS.put("Hunter",  new HashMap<>());
        JOB_BLOCK_PAYOUTS.put("Builder", new HashMap<>());
    }

    // ── Hunter Mob Payouts ────────────────────────────────────────────────────
    public static final Map<String, Double> HUNTER_MOB_PAYOUTS = new HashMap<>();

    static {
        // Keys are entity type ids; the file's [hunter_mob_payouts] section can add to or replace
        // these.
        // Overworld hostile
        HUNTER_MOB_PAYOUTS.put("minecraft:spider",       3.0);
        // A key present in both the defaults and the file takes the file's value, since the
        // loader's put replaces it.
        HUNTER_MOB_PAYOUTS.put("minecraft:zombie",       4.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:skeleton",     5.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:zombie_villager",5.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:baby_zombie",  6.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:cave_spider",  6.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:drowned",      6.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:husk",         6.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:stray",        7.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:bogged",       7.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:phantom",      8.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:slime",        5.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:magma_cube",   7.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:creeper",      9.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:witch",        10.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:enderman",     12.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:silverfish",   5.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:endermite",    6.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:shulker",      14.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:vindicator",   13.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:pillager",     10.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:vex",          8.0);
        // Nether hostile
        HUNTER_MOB_PAYOUTS.put("minecraft:blaze",        15.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:ghast",        18.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:wither_skeleton",20.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:hoglin",       16.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:zoglin",       18.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:piglin_brute", 20.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:zombified_piglin",10.0);
        // Water hostile
        HUNTER_MOB_PAYOUTS.put("minecraft:guardian",     16.0);
        // Special mobs
        HUNTER_MOB_PAYOUTS.put("minecraft:breeze",       22.0);
        // These values are flat per kill; nothing in this class scales them by level or
        // difficulty.
        HUNTER_MOB_PAYOUTS.put("minecraft:creaking",     35.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:ravager",      45.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:evoker",       55.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:elder_guardian",70.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:illusioner",   60.0);
        // Bosses
        HUNTER_MOB_PAYOUTS.put("minecraft:wither",       250.0);
        // Bosses carry the largest values in the table; they are ordinary entries with no special
        // handling here.
        HUNTER_MOB_PAYOUTS.put("minecraft:ender_dragon", 600.0);
        HUNTER_MOB_PAYOUTS.put("minecraft:warden",       500.0);
    }

    // ── Utility ───────────────────────────────────────────────────────────────

    /** Sell price from ITEM_PRICES, or -1 if the item is not listed. */
    public static double getShopSellPrice(String itemId) {
        // HashMap.get returns null both for an absent key and for a null itemId;
        // SHOP_PRICE_OVERRIDES is not consulted.
        Double p = ITEM_PRICES.get(itemId);
        // Unboxes a found price; -1.0 marks an unlisted item, so callers can test for a negative
        // result.
        return p != null ? p : -1.0;
    }
}
