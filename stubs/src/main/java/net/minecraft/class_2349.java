// Stand-in for Minecraft, not its code: a fence gate.
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_2349 extends class_2383 {
    public static final class_2769<Boolean> field_11026 = class_2741.field_12537;

    public class_2349(String name) {
        super(name, Map.of(field_11177, class_2350.field_11043, field_11026, false));
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        world.method_8652(pos, state.method_11657(field_11026, !state.method_11654(field_11026)), 10);
        return class_1269.field_5812;
    }

    /** Open while a redstone block stands next to it. */
    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
                            class_9904 wireOrientation, boolean notify) {
        boolean powered = world.isReceivingRedstonePower(pos);
        if (powered != state.method_11654(field_11026)) world.method_8652(pos, state.method_11657(field_11026, powered), 2);
    }

    /**
     * Two posts at the ends and two leaves between them, spanning x when the gate faces north or
     * south, else z.
     */
    @Override
    public class_265 shape(class_2680 state) {
        boolean alongX = state.method_11654(field_11177).method_10166() == class_2350.class_2351.field_11051;
        return new class_265(List.of(
                across(alongX, 0, 5, 2, 16), across(alongX, 14, 5, 16, 16),
                across(alongX, 2, 6, 8, 15), across(alongX, 8, 6, 14, 15)));
    }

    private static class_238 across(boolean alongX, double from, double bottom, double to, double top) {
        return alongX ? cuboid(from, bottom, 7, to, top, 9) : cuboid(7, bottom, from, 9, top, to);
    }
}
