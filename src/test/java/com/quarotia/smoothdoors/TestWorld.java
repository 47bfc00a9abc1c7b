package com.quarotia.smoothdoors;

import com.quarotia.smoothdoors.config.SddConfig;
import com.quarotia.smoothdoors.config.SddConfigManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2750;
import net.minecraft.class_2756;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_638;

import org.joml.Vector3f;

/** A server world that the client has just joined, with the config back at its defaults. */
final class TestWorld {
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("smooth-double-doors.json");
    final class_310 client = class_310.method_1551();
    final class_3218 server = new class_3218();
    final SddConfig config;

    TestWorld() {
        try {
            Files.deleteIfExists(CONFIG);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        SddConfigManager.load();
        config = SddConfigManager.get();
        // Whatever the last world left swinging runs to its end there first.
        for (int i = 0; i < 40; i++) frameThenTick();
        client.joinWorld(new class_638());
    }

    void door(class_2338 lower, class_2350 facing, class_2750 hinge) {
        class_2680 state = class_2246.field_10149.method_9564().method_11657(class_2323.field_10938, facing)
                .method_11657(class_2323.field_10941, hinge);
        server.method_8652(lower, state, 3);
        server.method_8652(lower.method_10084(), state.method_11657(class_2323.field_10946, class_2756.field_12609), 3);
    }

    void place(class_2338 pos, class_2248 block, class_2350 facing) {
        server.method_8652(pos, block.method_9564().method_11657(class_2383.field_11177, facing), 3);
    }

    void use(class_2338 pos) {
        class_2680 state = server.method_8320(pos);
        state.method_26204().method_55766(state, server, pos, new class_1657(), new class_3965());
    }

    boolean open(class_2338 pos) {
        return server.method_8320(pos).method_11654(class_2741.field_12537);
    }

    /** Runs a frame, then a tick; returns what the frame drew. */
    List<Vector3f> frameThenTick() {
        client.frame(0f);
        List<Vector3f> drawn = List.copyOf(client.method_22940().method_23000().drawn);
        client.tick();
        return drawn;
    }
}
