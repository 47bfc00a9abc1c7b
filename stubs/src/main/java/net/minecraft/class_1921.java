// Stand-in for Minecraft, not its code: a render layer.
package net.minecraft;

public class class_1921 {
}
