// Stand-in for Minecraft, not its code: what using a block came to.
package net.minecraft;

public final class class_1269 {
    public static final class_1269 field_5812 = new class_1269(); // success
    public static final class_1269 field_5811 = new class_1269(); // pass

    private class_1269() {}
}
