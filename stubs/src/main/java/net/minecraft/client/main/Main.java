// Stand-in for the game's main class, not its code: the example session. It plays the game's part
// once (a pair of doors used by a player, a few frames of the swing, redstone beside a pair of
// trapdoors, the settings screen opened from Mod Menu) and prints what happened.
package net.minecraft.client.main;

import com.quarotia.smoothdoors.config.SddConfig;
import com.quarotia.smoothdoors.config.SddConfigManager;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2533;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2750;
import net.minecraft.class_2756;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_339;
import net.minecraft.class_357;
import net.minecraft.class_3965;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_437;
import net.minecraft.class_638;

import org.joml.Vector3f;

/**
 * Minecraft's main parses launch options and starts the client. This one ignores its arguments and
 * plays one fixed session.
 */
public final class Main {
    private Main() {}

    public static void main(String[] args) throws Exception {
        Path config = FabricLoader.getInstance().getConfigDir().resolve("smooth-double-doors.json");
        String found = Files.readString(config);
        System.out.println("Config file " + config + ":\n" + found);

        class_310 client = class_310.method_1551();
        class_3218 server = new class_3218();
        client.joinWorld(new class_638());

        // Two doors side by side, facing north, hinges on the outer sides.
        class_2338 left = new class_2338(0, 64, 0);
        class_2338 right = new class_2338(1, 64, 0);
        placeDoor(server, left, class_2750.field_12588);
        placeDoor(server, right, class_2750.field_12586);
        client.frame(0f);
        class_2680 door = server.method_8320(left);
        door.method_26204().method_55766(door, server, left, new class_1657(), new class_3965());
        System.out.println("\nThe player used the left door: left open=" + open(server, left) + " (upper "
                + open(server, left.method_10084()) + "), right open=" + open(server, right) + " (upper "
                + open(server, right.method_10084()) + ")");

        System.out.println("\nThe swing, one frame a tick; each half is a box of 24 vertices:");
        for (int tick = 0; tick <= 8; tick++) {
            client.frame(0f);
            List<Vector3f> drawn = client.method_22940().method_23000().drawn;
            if (tick % 3 == 0 || tick == 7) {
                System.out.println("  tick " + tick + (drawn.isEmpty() ? ": nothing drawn" : ":"));
                for (int i = 0; i < drawn.size(); i += 24) {
                    System.out.println("    drawn from " + bounds(drawn.subList(i, i + 24)));
                }
                for (class_2338 half : List.of(left, left.method_10084(), right, right.method_10084())) {
                    System.out.println("    " + half + " in the mesh: " + client.field_1769.meshed.contains(half));
                }
            }
            client.tick();
        }

        System.out.println("\nA redstone block beside a pair of trapdoors (connectTrapdoors and redstoneDoubleTrapdoors on):");
        SddConfig cfg = SddConfigManager.get();
        cfg.connectTrapdoors = true;
        cfg.redstoneDoubleTrapdoors = true;
        class_2338 trapA = new class_2338(0, 70, 0);
        class_2338 trapB = new class_2338(1, 70, 0);
        server.method_8652(trapA, class_2246.field_10137.method_9564(), 3);
        server.method_8652(trapB, class_2246.field_10137.method_9564(), 3);
        server.method_8652(trapA.method_10093(class_2350.field_11039), class_2246.field_10002.method_9564(), 3);
        System.out.println("  trapdoor beside it open=" + open(server, trapA) + ", its mate open=" + open(server, trapB));

        System.out.println("\nMod Menu opens the settings screen:");
        class_437 title = new class_437(net.minecraft.class_2561.method_43470("Mods")) {};
        client.method_1507(title);
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            client.method_1507(api.getModConfigScreenFactory().create(client.field_1755));
        }
        client.frame(0f);
        class_4265<?> list = (class_4265<?>) client.field_1755.children().stream()
                .filter(w -> w instanceof class_4265).findFirst().orElseThrow();
        for (class_4265.class_4266<?> row : list.children()) {
            System.out.println("  " + row.method_25396().stream()
                    .map(w -> ((class_339) w).getMessage().getString()).toList());
        }
        class_4185 toggle = (class_4185) list.children().get(4).method_25396().get(0);
        toggle.onPress();
        System.out.println("  clicked: " + toggle.getMessage().getString());
        class_357 slider = (class_357) list.children().get(1).method_25396().get(1);
        slider.drag(slider.getX() + slider.getWidth() * 0.75);
        System.out.println("  dragged: " + slider.getMessage().getString());
        class_4185 done = (class_4185) client.field_1755.children().get(client.field_1755.children().size() - 1);
        done.onPress();
        System.out.println("  pressed " + done.getMessage().getString() + "; the screen shown is "
                + (client.field_1755 == title ? "the Mods screen again" : client.field_1755));
        System.out.println("\nConfig file " + config + ":\n" + Files.readString(config));
        // The next run starts from the same settings.
        Files.writeString(config, found);
    }

    private static void placeDoor(class_1937 world, class_2338 pos, class_2750 hinge) {
        class_2680 lower = class_2246.field_10149.method_9564().method_11657(class_2323.field_10941, hinge);
        world.method_8652(pos, lower, 3);
        world.method_8652(pos.method_10084(), lower.method_11657(class_2323.field_10946, class_2756.field_12609), 3);
    }

    private static boolean open(class_1937 world, class_2338 pos) {
        return world.method_8320(pos).method_11654(class_2741.field_12537);
    }

    private static String bounds(List<Vector3f> vertices) {
        Vector3f min = new Vector3f(Float.MAX_VALUE);
        Vector3f max = new Vector3f(-Float.MAX_VALUE);
        vertices.forEach(v -> {
            min.min(v);
            max.max(v);
        });
        return String.format(Locale.ROOT, "(%.2f %.2f %.2f) to (%.2f %.2f %.2f)", min.x, min.y, min.z, max.x, max.y, max.z);
    }
}
