// Stand-in for Minecraft, not its code: the way redstone power travels.
package net.minecraft;

public class class_9904 {
}
