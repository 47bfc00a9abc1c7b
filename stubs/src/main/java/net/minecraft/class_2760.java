// Stand-in for Minecraft, not its code: the half of a block a trapdoor sits in.
package net.minecraft;

public enum class_2760 {
    field_12619, // top
    field_12617 // bottom
}
