// Stand-in for Minecraft, not its code: the font renderer.
package net.minecraft;

public class class_327 {
}
