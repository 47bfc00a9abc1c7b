package com.quarotia.smoothdoors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quarotia.smoothdoors.config.SddConfig;
import com.quarotia.smoothdoors.config.SddConfigManager;

import java.nio.file.Files;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2750;

import org.junit.jupiter.api.Test;

class SmoothDoubleDoorsTest {
    private static void runMainEntrypoints() {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    }

    @Test
    void modLoadWritesTheDefaultsWhenMissingAndReadsAnExistingFile() throws Exception {
        Files.deleteIfExists(TestWorld.CONFIG);
        runMainEntrypoints();
        assertTrue(Files.readString(TestWorld.CONFIG).contains("\"connectDoors\": true"));
        assertFalse(SddConfigManager.get().connectTrapdoors);

        Files.writeString(TestWorld.CONFIG, "{\"connectDoors\": false, \"doorSpeed\": 2.5}");
        runMainEntrypoints();
        assertFalse(SddConfigManager.get().connectDoors);
        assertEquals(2.5f, SddConfigManager.get().doorSpeed);
        assertTrue(SddConfigManager.get().animateDoors);
    }

    @Test
    void anUnreadableFileGivesTheDefaultsAndIsKept() throws Exception {
        Files.writeString(TestWorld.CONFIG, "{\"connectDoors\": fal");
        SddConfigManager.load();
        assertTrue(SddConfigManager.get().connectDoors);
        assertEquals("{\"connectDoors\": fal", Files.readString(TestWorld.CONFIG));
    }

    @Test
    void savedSettingsComeBackAtTheNextLoad() {
        SddConfig cfg = new TestWorld().config;
        cfg.connectFenceGates = true;
        cfg.animateTrapdoors = false;
        cfg.fenceGateSpeed = 0.5f;
        SddConfigManager.save();
        SddConfigManager.load();
        SddConfig loaded = SddConfigManager.get();
        assertTrue(loaded.connectFenceGates);
        assertFalse(loaded.animateTrapdoors);
        assertEquals(0.5f, loaded.fenceGateSpeed);
        assertTrue(loaded.connectDoors);
    }

    @Test
    void theClientEntrypointRegistersOneRenderCallbackHoweverOftenItRuns() {
        // The launcher ran the client entrypoint once already.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
        TestWorld world = new TestWorld();
        class_2338 door = new class_2338(0, 64, 0);
        world.door(door, class_2350.field_11043, class_2750.field_12588);
        world.use(door);
        // One pass over the two halves: a box of six quads each.
        assertEquals(2 * 6 * 4, world.frameThenTick().size());
    }
}
