// Stand-in for Minecraft, not its code: a block shape made of boxes.
package net.minecraft;

import java.util.List;

public class class_265 {
    public final List<class_238> boxes;

    public class_265(List<class_238> boxes) {
        this.boxes = boxes;
    }

    /** The box around all boxes. */
    public class_238 method_1107() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        class_238 all = boxes.get(0);
        for (class_238 b : boxes) {
            all = new class_238(Math.min(all.field_1323, b.field_1323), Math.min(all.field_1322, b.field_1322),
                    Math.min(all.field_1321, b.field_1321), Math.max(all.field_1320, b.field_1320),
                    Math.max(all.field_1325, b.field_1325), Math.max(all.field_1324, b.field_1324));
        }
        return all;
    }

    public boolean method_1110() {
        return boxes.isEmpty();
    }
}
