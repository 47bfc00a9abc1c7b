// Stand-in for Fabric Loader, not its code: the config folder and the entrypoints of a key.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.impl.Launcher;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The game folder is the system property fabric.gameDir, else ./run. */
    public Path getConfigDir() {
        return Path.of(System.getProperty("fabric.gameDir", "run"), "config");
    }

    /** A new instance of each class that the mods name under key, loaded with the game. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        return Launcher.entrypoints(key, type);
    }
}
