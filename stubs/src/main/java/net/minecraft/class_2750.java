// Stand-in for Minecraft, not its code: a door's hinge side.
package net.minecraft;

public enum class_2750 {
    field_12588, // left
    field_12586 // right
}
