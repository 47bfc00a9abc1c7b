// Stand-in for Minecraft, not its code: a slider whose value runs from 0 to 1.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753; // value

    public class_357(int x, int y, int width, int height, class_2561 text, double value) {
        super(x, y, width, height, text);
        this.field_22753 = value;
    }

    protected abstract void method_25346(); // update message

    protected abstract void method_25344(); // apply value

    /** The mouse drags the handle to mouseX: the value follows, is applied if it changed, then shown. */
    public void drag(double mouseX) {
        double old = field_22753;
        field_22753 = Math.max(0, Math.min(1, (mouseX - (getX() + 4)) / (width - 8)));
        if (field_22753 != old) method_25344();
        method_25346();
    }
}
