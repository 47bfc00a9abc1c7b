// Stand-in for Minecraft, not its code: a screen layout of header, body and footer.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_8132 {
    /**
     * These heights are fixed here. Minecraft's layout starts the header and footer at 33 but lets
     * a constructor or a setter change them.
     */
    private static final int HEADER_HEIGHT = 33;
    private static final int FOOTER_HEIGHT = 33;
    private final class_437 screen;
    private final List<class_339> header = new ArrayList<>();
    private final List<class_339> body = new ArrayList<>();
    private final List<class_339> footer = new ArrayList<>();

    public class_8132(class_437 screen) {
        this.screen = screen;
    }

    public void method_57726(class_2561 text, class_327 textRenderer) {
        header.add(new class_7842(text, textRenderer));
    }

    public <T extends class_339> T method_48999(T widget) {
        body.add(widget);
        return widget;
    }

    public <T extends class_339> T method_48996(T widget) {
        footer.add(widget);
        return widget;
    }

    public void method_48206(Consumer<class_339> consumer) {
        header.forEach(consumer);
        body.forEach(consumer);
        footer.forEach(consumer);
    }

    /** Centres each part's widgets across the screen and within its band. */
    public void method_48222() {
        place(header, 0, HEADER_HEIGHT);
        place(body, HEADER_HEIGHT, method_57727());
        place(footer, screen.field_22790 - FOOTER_HEIGHT, FOOTER_HEIGHT);
    }

    private void place(List<class_339> widgets, int top, int bandHeight) {
        for (class_339 widget : widgets) {
            widget.method_46421((screen.field_22789 - widget.getWidth()) / 2);
            widget.method_46419(top + Math.max(0, (bandHeight - widget.getHeight()) / 2));
        }
    }

    public int method_57727() {
        return screen.field_22790 - HEADER_HEIGHT - FOOTER_HEIGHT;
    }

    public int method_48998() {
        return HEADER_HEIGHT;
    }
}
