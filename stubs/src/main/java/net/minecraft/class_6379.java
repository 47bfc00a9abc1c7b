// Stand-in for Minecraft, not its code: an element that can be selected.
package net.minecraft;

public interface class_6379 {
}
