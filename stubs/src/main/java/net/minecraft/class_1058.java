// Stand-in for Minecraft, not its code: a texture sprite.
package net.minecraft;

public class class_1058 {
}
