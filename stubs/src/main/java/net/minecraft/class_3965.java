// Stand-in for Minecraft, not its code: where a player's use hit a block.
package net.minecraft;

public class class_3965 {
}
