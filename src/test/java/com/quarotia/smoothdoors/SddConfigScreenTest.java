package com.quarotia.smoothdoors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quarotia.smoothdoors.client.ui.SddConfigScreen;
import com.quarotia.smoothdoors.config.SddConfig;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

class SddConfigScreenTest {
    private final TestWorld world = new TestWorld();
    private final class_437 parent = new class_437(class_2561.method_43470("Mods")) {};

    /** Opens the settings screen from the modmenu entrypoint, as Mod Menu does, and shows a frame. */
    private class_437 openFromModMenu() {
        world.client.method_1507(parent);
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            world.client.method_1507(api.getModConfigScreenFactory().create(world.client.field_1755));
        }
        world.client.frame(0f);
        return world.client.field_1755;
    }

    /** The rows' widgets, row by row, left to right. */
    private static List<class_339> rowWidgets(class_437 screen) {
        class_4265<?> list = (class_4265<?>) screen.children().get(1);
        return list.children().stream().flatMap(row -> row.method_25396().stream()).map(w -> (class_339) w).toList();
    }

    private static class_4185 done(class_437 screen) {
        return (class_4185) screen.children().get(2);
    }

    private static String saved() throws Exception {
        return Files.readString(TestWorld.CONFIG);
    }

    @Test
    void modMenuOpensTheSettingsAndAClickIsSaved() throws Exception {
        class_437 screen = openFromModMenu();
        assertTrue(screen instanceof SddConfigScreen);
        assertEquals(12, rowWidgets(screen).size());
        ((class_4185) rowWidgets(screen).get(0)).onPress();
        assertTrue(saved().contains("\"connectDoors\": false"));
        done(screen).onPress();
        assertSame(parent, world.client.field_1755);
    }

    @Test
    void eachToggleFlipsItsOwnSettingAndShowsIt() throws Exception {
        Set<String> flipped = new HashSet<>();
        for (class_339 widget : rowWidgets(openFromModMenu())) {
            if (!(widget instanceof class_4185 toggle)) continue;
            SddConfig before = new SddConfig();
            for (Field f : SddConfig.class.getFields()) f.set(before, f.get(world.config));
            toggle.onPress();
            for (Field f : SddConfig.class.getFields()) {
                if (f.get(before).equals(f.get(world.config))) continue;
                assertTrue(flipped.add(f.getName()));
                boolean now = f.getBoolean(world.config);
                assertTrue(toggle.getMessage().getString().endsWith(now ? ": ON" : ": OFF"));
                assertTrue(saved().contains("\"" + f.getName() + "\": " + now));
            }
        }
        assertEquals(9, flipped.size());
    }

    @Test
    void aClickOnTheLowerEdgeOfEachRowButtonPressesIt() {
        class_437 screen = openFromModMenu();
        class_4265<?> list = (class_4265<?>) screen.children().get(1);
        for (class_339 widget : rowWidgets(screen)) {
            if (!(widget instanceof class_4185 button)) continue;
            String before = button.getMessage().getString();
            list.click(button.getX() + 1, button.getY() + button.getHeight() - 1);
            assertNotEquals(before, button.getMessage().getString());
        }
    }

    @Test
    void aSliderGivesSpeedsFromPoint2To3AndShowsAStoredFasterOneAs3() throws Exception {
        world.config.trapdoorSpeed = 5f;
        class_357 slider = (class_357) rowWidgets(openFromModMenu()).get(7);
        assertEquals("Animation Speed: 3.00x", slider.getMessage().getString());
        assertEquals(5f, world.config.trapdoorSpeed);
        slider.drag(slider.getX());
        assertEquals(0.2f, world.config.trapdoorSpeed, 1e-6);
        assertEquals("Animation Speed: 0.20x", slider.getMessage().getString());
        slider.drag(slider.getX() + slider.getWidth() / 2.0);
        assertEquals(1.6f, world.config.trapdoorSpeed, 1e-6);
        assertTrue(saved().contains("\"trapdoorSpeed\": 1.6"));
        slider.drag(slider.getX() + slider.getWidth());
        assertEquals(3f, world.config.trapdoorSpeed, 1e-6);
    }

    @Test
    void doneAndCloseBothSaveAndReturnToTheParent() throws Exception {
        for (boolean viaDone : new boolean[] {true, false}) {
            class_437 screen = openFromModMenu();
            world.config.animateDoors = !viaDone;
            if (viaDone) done(screen).onPress();
            else screen.method_25419();
            assertSame(parent, world.client.field_1755);
            assertTrue(saved().contains("\"animateDoors\": " + !viaDone));
        }
    }
}
