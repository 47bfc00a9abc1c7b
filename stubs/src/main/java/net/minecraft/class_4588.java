// Stand-in for Minecraft, not its code: where vertices are drawn to.
package net.minecraft;

public interface class_4588 {
    class_4588 method_22912(float x, float y, float z);
}
