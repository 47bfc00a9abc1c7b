// Stand-in for Minecraft, not its code: an element of a screen.
package net.minecraft;

public interface class_364 {
}
