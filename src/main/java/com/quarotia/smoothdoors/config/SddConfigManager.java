package com.quarotia.smoothdoors.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.quarotia.smoothdoors.SmoothDoubleDoors;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds the one SddConfig that the mod reads and the settings screen edits in place, stored as
 * JSON in the loader's config folder.
 */
public final class SddConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static SddConfig config = new SddConfig();

    private SddConfigManager() {}

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve(SmoothDoubleDoors.MOD_ID + ".json");
    }

    /**
     * A missing file gives the defaults, which are written. A file that cannot be read leaves the
     * defaults in place and the file untouched.
     */
    public static void load() {
        Path file = file();
        config = new SddConfig();
        if (Files.notExists(file)) {
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            SddConfig read = GSON.fromJson(reader, SddConfig.class);
            if (read != null) config = read;
        } catch (IOException | JsonParseException e) {
            SmoothDoubleDoors.LOGGER.error("Could not read {}, using the defaults", file, e);
        }
    }

    public static SddConfig get() {
        return config;
    }

    public static void save() {
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException e) {
            SmoothDoubleDoors.LOGGER.error("Could not write {}", file, e);
        }
    }
}
