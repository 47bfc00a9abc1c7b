// Stand-in for Minecraft, not its code: a trapdoor.
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_2533 extends class_2383 {
    public static final class_2769<Boolean> field_11631 = class_2741.field_12537;
    public static final class_2769<class_2760> field_11625 = class_2741.field_12518;

    public class_2533(String name) {
        super(name, Map.of(field_11177, class_2350.field_11043, field_11631, false, field_11625, class_2760.field_12617));
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        world.method_8652(pos, state.method_11657(field_11631, !state.method_11654(field_11631)), 2);
        return class_1269.field_5812;
    }

    /** Open while a redstone block stands next to it. */
    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
                            class_9904 wireOrientation, boolean notify) {
        boolean powered = world.isReceivingRedstonePower(pos);
        if (powered != state.method_11654(field_11631)) world.method_8652(pos, state.method_11657(field_11631, powered), 2);
    }

    /** The closed trapdoor: a slab 3/16 thick at the bottom or the top of the block. */
    @Override
    public class_265 shape(class_2680 state) {
        return new class_265(List.of(state.method_11654(field_11625) == class_2760.field_12619
                ? cuboid(0, 13, 0, 16, 16, 16)
                : cuboid(0, 0, 0, 16, 3, 16)));
    }
}
