// Stand-in for Minecraft, not its code: block models, each a plain box model of the block's shape.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_776 {
    private static final class_1058 SPRITE = new class_1058();
    private final class_778 modelRenderer = new class_778();

    public class_778 getModelRenderer() {
        return modelRenderer;
    }

    /** Six unculled quads for each box of the state's shape, in one part. */
    public class_1087 method_3349(class_2680 state) {
        List<class_777> quads = new ArrayList<>();
        for (class_238 box : state.method_26172(null, class_2338.field_10980, class_3726.method_16194()).boxes) {
            for (class_2350 face : class_2350.values()) quads.add(quad(box, face));
        }
        class_10889 part = new class_10889() {
            @Override
            public List<class_777> method_68509(class_2350 face) {
                return face == null ? quads : List.of();
            }

            @Override
            public boolean comp_3751() {
                return true;
            }

            @Override
            public class_1058 comp_3752() {
                return SPRITE;
            }
        };
        return new class_1087() {
            @Override
            public void method_68513(class_5819 random, List<class_10889> parts) {
                if (!quads.isEmpty()) parts.add(part);
            }

            @Override
            public class_1058 method_68511() {
                return SPRITE;
            }
        };
    }

    /** Draws the state's model as an entity would be drawn, through the pose. */
    public void method_3353(class_2680 state, class_4587 matrices, class_4597 consumers, int light, int overlay) {
        // Every state is drawn here as a white model. Minecraft's version skips invisible render
        // types and tints the model by the block's colour.
        class_778.method_3367(matrices.method_23760(), consumers.getBuffer(class_4696.method_23683(state)),
                method_3349(state), 1f, 1f, 1f, light, overlay);
    }

    private static class_777 quad(class_238 box, class_2350 face) {
        double[] min = {box.field_1323, box.field_1322, box.field_1321};
        double[] max = {box.field_1320, box.field_1325, box.field_1324};
        int axis = face.method_10166().ordinal();
        boolean positive = face.method_10148() + face.method_10164() + face.method_10165() > 0;
        int u = (axis + 1) % 3;
        int v = (axis + 2) % 3;
        int[] data = new int[32];
        for (int i = 0; i < 4; i++) {
            double[] p = new double[3];
            p[axis] = positive ? max[axis] : min[axis];
            p[u] = i == 1 || i == 2 ? max[u] : min[u];
            p[v] = i >= 2 ? max[v] : min[v];
            for (int k = 0; k < 3; k++) data[i * 8 + k] = Float.floatToRawIntBits((float) p[k]);
            // Only the position and the colour (-1, opaque white) are filled in. The texture
            // coordinates, light and normal stay zero, unlike quads baked from Minecraft's models.
            data[i * 8 + 3] = -1;
        }
        return new class_777(data, -1, face, SPRITE, true, 0);
    }
}
