// Stand-in for the NeoForge loader's FMLPaths, which no registry here serves: only the member that
// ConfigLoader calls. The packaged jar leaves it out, since the real loader has it.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    /** The config folder under the game folder: the one -DgameDir names, else the working directory. */
    public Path get() {
        return Path.of(System.getProperty("gameDir", "")).resolve("config");
    }
}
