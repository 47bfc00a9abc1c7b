// Stand-in for Minecraft, not its code: a line of text, 6 pixels a character.
package net.minecraft;

public class class_7842 extends class_339 {
    public class_7842(class_2561 message, class_327 textRenderer) {
        super(0, 0, message.getString().length() * 6, 9, message);
    }
}
