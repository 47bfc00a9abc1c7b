// Stand-in for Minecraft, not its code: a door, two blocks tall.
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_2323 extends class_2248 {
    public static final class_2769<class_2350> field_10938 = class_2741.field_12481;
    public static final class_2769<Boolean> field_10945 = class_2741.field_12537;
    public static final class_2769<class_2750> field_10941 = class_2741.field_12520;
    public static final class_2769<class_2756> field_10946 = class_2741.field_12533;

    public class_2323(String name) {
        super(name, Map.of(field_10938, class_2350.field_11043, field_10945, false,
                field_10941, class_2750.field_12588, field_10946, class_2756.field_12607));
    }

    /** Opens or closes both halves. */
    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        setOpen(world, pos, state, !state.method_11654(field_10945));
        return class_1269.field_5812;
    }

    /** Open while a redstone block stands next to either half. */
    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
                            class_9904 wireOrientation, boolean notify) {
        boolean powered = world.isReceivingRedstonePower(pos) || world.isReceivingRedstonePower(otherHalf(pos, state));
        if (powered != state.method_11654(field_10945)) setOpen(world, pos, state, powered);
    }

    private static class_2338 otherHalf(class_2338 pos, class_2680 state) {
        return state.method_11654(field_10946) == class_2756.field_12607 ? pos.method_10084() : pos.method_10074();
    }

    private static void setOpen(class_1937 world, class_2338 pos, class_2680 state, boolean open) {
        // Both halves are set here. In Minecraft only this half is set, and the other half copies
        // it on its shape update.
        world.method_8652(pos, state.method_11657(field_10945, open), 10);
        class_2338 other = otherHalf(pos, state);
        class_2680 otherState = world.method_8320(other);
        if (otherState.method_26204() == state.method_26204()) {
            world.method_8652(other, otherState.method_11657(field_10945, open), 10);
        }
    }

    /** The closed door: a slab 3/16 thick on the side away from its facing. */
    @Override
    public class_265 shape(class_2680 state) {
        // Open and hinge are ignored here, while Minecraft moves an open door's slab to a side set
        // by its hinge.
        return new class_265(List.of(switch (state.method_11654(field_10938)) {
            case field_11035 -> cuboid(0, 0, 0, 16, 16, 3);
            case field_11039 -> cuboid(13, 0, 0, 16, 16, 16);
            case field_11034 -> cuboid(0, 0, 0, 3, 16, 16);
            default -> cuboid(0, 0, 13, 16, 16, 16);
        }));
    }
}
