// Stand-in for Minecraft, not its code: how far the frame is between two ticks.
package net.minecraft;

public class class_9779 {
    float tickDelta;

    public float method_60637(boolean ignoreFreeze) {
        return tickDelta;
    }
}
