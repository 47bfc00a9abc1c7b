/*
 * Finds the matching neighbour of a class_2323, class_2533 or class_2349 block and sets the open
 * property, with a separate finder and setter for each block class. Door handling works on the
 * lower half: getDoorLowerPos maps either half to it, findPairedDoorLower searches from it, and
 * setDoorOpen writes both halves. Finders return null when the starting state has the wrong block
 * class or no neighbour passes every check. Setters do nothing when the block at the position is
 * not of the expected class.
 */
package com.quarotia.smoothdoors.util;

import net.minecraft.class_1937;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2349;
import net.minecraft.class_2350;
import net.minecraft.class_2533;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2750;
import net.minecraft.class_2756;
import net.minecraft.class_2760;

public final class ConnectedUtil {
    private ConnectedUtil() {}

    public static class_2338 getDoorLowerPos(class_2338 pos, class_2680 state) {
        class_2756 half = state.method_11654(class_2741.field_12533);
        // When the half property equals class_2756.field_12607, the position is already the lower
        // one; any other half value yields pos.method_10074().
        return half == class_2756.field_12607 ? pos : pos.method_10074();
    }

    public static class_2338 findPairedDoorLower(class_1937 world, class_2338 lowerPos, class_2680 lowerState) {
        if (!(lowerState.method_26204() instanceof class_2323)) return null;

        class_2350 facing = lowerState.method_11654(class_2741.field_12481);
        class_2750 hinge = lowerState.method_11654(class_2741.field_12520);

        // The neighbour is taken on a side chosen by the hinge: facing.method_10170() for hinge
        // field_12588, and facing.method_10160() for any other hinge value.
        class_2350 side = (hinge == class_2750.field_12588) ? facing.method_10170() : facing.method_10160();
        class_2338 otherLower = lowerPos.method_10093(side);
        class_2680 other = world.method_8320(otherLower);

        // A mate must be the same block, a field_12607 half, facing the same way and have a
        // different hinge value; the first failed check returns null.
        if (other.method_26204() != lowerState.method_26204()) return null;
        if (!(other.method_26204() instanceof class_2323)) return null;
        if (other.method_11654(class_2741.field_12533) != class_2756.field_12607) return null;
        if (other.method_11654(class_2741.field_12481) != facing) return null;
        if (other.method_11654(class_2741.field_12520) == hinge) return null;

        return otherLower;
    }

    public static void setDoorOpen(class_1937 world, class_2338 doorLower, boolean open) {
        class_2680 lower = world.method_8320(doorLower);
        if (!(lower.method_26204() instanceof class_2323)) return;

        class_2338 upperPos = doorLower.method_10084();
        class_2680 upper = world.method_8320(upperPos);

        // The lower half is written first with flag value 2; the upper half is written only when
        // it holds the same block, so a missing or replaced upper block is left untouched.
        world.method_8652(doorLower, lower.method_11657(class_2741.field_12537, open), 2);
        if (upper.method_26204() == lower.method_26204()) {
            world.method_8652(upperPos, upper.method_11657(class_2741.field_12537, open), 2);
        }
    }

    public static class_2338 findPairedTrapdoor(class_1937 world, class_2338 pos, class_2680 state) {
        if (!(state.method_26204() instanceof class_2533)) return null;

        class_2350 facing = state.method_11654(class_2741.field_12481);
        class_2760 half = state.method_11654(class_2741.field_12518);

        // Both sides across the facing are tried, and the method_10160 side is checked first, so
        // when both neighbours match, that one is returned.
        class_2338 left = pos.method_10093(facing.method_10160());
        class_2338 right = pos.method_10093(facing.method_10170());

        class_2338 mate = matchTrapdoor(world, state, left, facing, half);
        if (mate != null) return mate;

        return matchTrapdoor(world, state, right, facing, half);
    }

    /**
     * A candidate matches only when it is the same block as a, of class class_2533, with the same
     * facing and the same class_2760 half; unlike doors, there is no hinge check.
     */
    private static class_2338 matchTrapdoor(class_1937 world, class_2680 a, class_2338 candidate, class_2350 facing, class_2760 half) {
        class_2680 b = world.method_8320(candidate);
        if (b.method_26204() != a.method_26204()) return null;
        if (!(b.method_26204() instanceof class_2533)) return null;
        if (b.method_11654(class_2741.field_12481) != facing) return null;
        if (b.method_11654(class_2741.field_12518) != half) return null;
        return candidate;
    }

    public static void setTrapdoorOpen(class_1937 world, class_2338 pos, boolean open) {
        class_2680 st = world.method_8320(pos);
        if (!(st.method_26204() instanceof class_2533)) return;
        world.method_8652(pos, st.method_11657(class_2741.field_12537, open), 2);
    }

    public static class_2338 findPairedFenceGate(class_1937 world, class_2338 pos, class_2680 state) {
        if (!(state.method_26204() instanceof class_2349)) return null;

        class_2350 facing = state.method_11654(class_2741.field_12481);

        class_2338 left = pos.method_10093(facing.method_10160());
        class_2338 right = pos.method_10093(facing.method_10170());

        class_2338 mate = matchFenceGate(world, state, left, facing);
        if (mate != null) return mate;

        return matchFenceGate(world, state, right, facing);
    }

    /**
     * This is the same test as matchTrapdoor without the half check: the same block, class
     * class_2349 and the same facing.
     */
    private static class_2338 matchFenceGate(class_1937 world, class_2680 a, class_2338 candidate, class_2350 facing) {
        class_2680 b = world.method_8320(candidate);
        if (b.method_26204() != a.method_26204()) return null;
        if (!(b.method_26204() instanceof class_2349)) return null;
        if (b.method_11654(class_2741.field_12481) != facing) return null;
        return candidate;
    }

    public static void setFenceGateOpen(class_1937 world, class_2338 pos, boolean open) {
        class_2680 st = world.method_8320(pos);
        if (!(st.method_26204() instanceof class_2349)) return;
        world.method_8652(pos, st.method_11657(class_2741.field_12537, open), 2);
    }
}
