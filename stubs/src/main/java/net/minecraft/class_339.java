// Stand-in for Minecraft, not its code: a widget with a position, a size and a message.
package net.minecraft;

/**
 * Unlike Minecraft's widget, this one keeps no visible, active or hovered state.
 */
public abstract class class_339 implements class_364, class_6379 {
    private int x;
    private int y;
    protected int width;
    protected int height;
    private class_2561 message;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    /** Nothing is painted here. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 getMessage() {
        return message;
    }
}
