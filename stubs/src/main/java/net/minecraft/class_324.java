// Stand-in for Minecraft, not its code: block tints; every block here is untinted white.
package net.minecraft;

public class class_324 {
    public int method_1697(class_2680 state, class_1920 world, class_2338 pos, int tintIndex) {
        return 0xFFFFFF;
    }
}
