package com.ts48.economyrpg;

import net.neoforged.fml.common.Mod;

/**
 * The mod's entry point: the loader constructs it at server start, which loads economyrpg.toml
 * (writing it with every default on first run).
 */
@Mod("economyrpg")
public class EconomyRPG {

    public EconomyRPG() {
        // Each construction rereads the file, which EconomyRPGTest relies on.
        ConfigLoader.load();
    }
}
