// Stand-in for Minecraft, not its code: the six directions.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0), // down
    field_11036(0, 1, 0), // up
    field_11043(0, 0, -1), // north
    field_11035(0, 0, 1), // south
    field_11039(-1, 0, 0), // west
    field_11034(1, 0, 0); // east

    private final int x;
    private final int y;
    private final int z;

    class_2350(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10148() {
        return x;
    }

    public int method_10164() {
        return y;
    }

    public int method_10165() {
        return z;
    }

    public class_2350 method_10153() {
        return values()[ordinal() ^ 1];
    }

    /** Clockwise seen from above. */
    public class_2350 method_10170() {
        return horizontal(-z, x);
    }

    public class_2350 method_10160() {
        return horizontal(z, -x);
    }

    private class_2350 horizontal(int dx, int dz) {
        if (y != 0) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        for (class_2350 d : values()) {
            if (d.x == dx && d.y == 0 && d.z == dz) return d;
        }
        throw new IllegalStateException();
    }

    public class_2351 method_10166() {
        return x != 0 ? class_2351.field_11048 : y != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    public enum class_2351 {
        field_11048, // x
        field_11052, // y
        field_11051 // z
    }
}
