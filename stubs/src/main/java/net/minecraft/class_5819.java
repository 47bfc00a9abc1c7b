// Stand-in for Minecraft, not its code: a seeded random source; the plain models here never draw
// from it.
package net.minecraft;

public class class_5819 {
    private final long seed;

    private class_5819(long seed) {
        this.seed = seed;
    }

    public static class_5819 method_43049(long seed) {
        return new class_5819(seed);
    }
}
