// Stand-in for Minecraft, not its code: picks a block's render layer; here all share one.
package net.minecraft;

public final class class_4696 {
    private static final class_1921 BLOCKS = new class_1921();

    private class_4696() {}

    public static class_1921 method_23683(class_2680 state) {
        return BLOCKS;
    }
}
