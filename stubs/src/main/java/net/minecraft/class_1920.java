// Stand-in for Minecraft, not its code: a view of blocks that can be rendered.
package net.minecraft;

public interface class_1920 {
    class_2680 method_8320(class_2338 pos);
}
