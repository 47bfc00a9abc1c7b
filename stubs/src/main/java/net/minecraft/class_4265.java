// Stand-in for Minecraft, not its code: a scrolling list of rows of widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_4265<E extends class_4265.class_4266<E>> extends class_339 {
    protected boolean field_22744 = true; // center the list vertically
    private final List<E> entries = new ArrayList<>();
    private final int itemHeight;

    public class_4265(class_310 client, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, class_2561.method_43470(""));
        this.itemHeight = itemHeight;
    }

    protected int method_25321(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    public int method_25322() {
        return 220;
    }

    public class_364 method_25399() {
        return method_25336();
    }

    /** Focus is not modelled here. */
    public E method_25336() {
        return null;
    }

    /** Fills the screen's width between the layout's header and footer. */
    public void method_57712(int width, class_8132 layout) {
        this.width = width;
        this.height = layout.method_57727();
        method_46419(layout.method_48998());
    }

    public List<E> children() {
        return entries;
    }

    /** Each row is handed its place, centred, one item height below the last. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int x = getX() + width / 2 - method_25322() / 2;
        for (int i = 0; i < entries.size(); i++) {
            entries.get(i).method_25343(context, i, getY() + 4 + i * itemHeight, x, method_25322(), itemHeight - 4,
                    mouseX, mouseY, false, delta);
        }
    }

    /** A click goes to the row under it and presses the buttons of that row that it lands on. */
    public void click(double mouseX, double mouseY) {
        int offset = (int) Math.floor(mouseY) - getY() - 4;
        if (offset < 0 || offset / itemHeight >= entries.size()) return;
        for (class_364 child : entries.get(offset / itemHeight).method_25396()) {
            if (child instanceof class_4185 button && button.getX() <= mouseX && mouseX < button.getX() + button.getWidth()
                    && button.getY() <= mouseY && mouseY < button.getY() + button.getHeight()) button.onPress();
        }
    }

    public abstract static class class_4266<E extends class_4266<E>> implements class_364 {
        public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight,
                                          int mouseX, int mouseY, boolean hovered, float tickDelta);

        public abstract List<? extends class_364> method_25396();

        public abstract List<? extends class_6379> method_37025();
    }
}
