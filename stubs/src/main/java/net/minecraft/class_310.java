// Stand-in for Minecraft, not its code: the client, which ticks the world, draws frames and shows
// screens.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public static final int WINDOW_WIDTH = 427;
    public static final int WINDOW_HEIGHT = 240;

    public class_638 field_1687; // world
    public final class_761 field_1769 = new class_761(); // world renderer
    public final class_757 field_1773 = new class_757(); // game renderer
    public class_437 field_1755; // current screen
    private final class_9779 tickCounter = new class_9779();
    private final class_4599 bufferBuilders = new class_4599();
    private final class_776 blockRenderManager = new class_776();
    private final class_324 blockColors = new class_324();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_9779 method_61966() {
        return tickCounter;
    }

    public class_4599 method_22940() {
        return bufferBuilders;
    }

    public class_776 method_1541() {
        return blockRenderManager;
    }

    public class_324 method_1505() {
        return blockColors;
    }

    /** Shows screen, or no screen for null. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, WINDOW_WIDTH, WINDOW_HEIGHT);
    }

    /** The player enters world; the world renderer starts over. */
    public void joinWorld(class_638 world) {
        field_1687 = world;
        field_1769.reload();
    }

    /** One game tick: the world's time moves on. */
    public void tick() {
        if (field_1687 != null) field_1687.time++;
    }

    /**
     * One frame, tickDelta of the way to the next tick: the AFTER_ENTITIES callbacks run, what they
     * drew is in method_22940().method_23000().drawn, the sections asked for are meshed, then the
     * screen is laid out.
     */
    public void frame(float tickDelta) {
        tickCounter.tickDelta = tickDelta;
        bufferBuilders.method_23000().drawn.clear();
        if (field_1687 != null) {
            WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext() {});
            field_1769.rebuildSections(field_1687, blockRenderManager);
        }
        if (field_1755 != null) field_1755.render(new class_332(), 0, 0, tickDelta);
    }
}
