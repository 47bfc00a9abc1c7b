// Stand-in for Minecraft, not its code: a block, a full cube unless a subclass says otherwise.
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_2248 {
    private final String name;
    private final class_2680 defaultState;

    protected class_2248(String name, Map<class_2769<?>, Comparable<?>> properties) {
        this.name = name;
        this.defaultState = new class_2680(this, properties);
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    /** A player uses the block. */
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** A neighbour changed. */
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
                            class_9904 wireOrientation, boolean notify) {
    }

    /** The block's boxes in block-local coordinates; its model is made of the same boxes. */
    public class_265 shape(class_2680 state) {
        return new class_265(List.of(cuboid(0, 0, 0, 16, 16, 16)));
    }

    /** A box given in sixteenths of a block. */
    protected static class_238 cuboid(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_238(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    @Override
    public String toString() {
        return name;
    }
}
