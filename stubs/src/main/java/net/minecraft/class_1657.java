// Stand-in for Minecraft, not its code: a player.
package net.minecraft;

public class class_1657 {
}
