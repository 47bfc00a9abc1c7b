// Stand-in for Minecraft, not its code: what a frame draws a screen with.
package net.minecraft;

public class class_332 {
}
