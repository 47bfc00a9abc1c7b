// Stand-in for Minecraft, not its code: draws block models' quads through the pose.
package net.minecraft;

import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_778 {
    /** Draws a whole model; the colour and light are not kept here. */
    public static void method_3367(class_4587.class_4665 entry, class_4588 consumer, class_1087 model,
                                   float red, float green, float blue, int light, int overlay) {
        draw(entry.method_23761(), consumer, model.method_68512(class_5819.method_43049(42L)));
    }

    /** Draws a block of a section's mesh, with ambient occlusion when its first part asks for it. */
    public void method_3374(class_1920 world, List<class_10889> parts, class_2680 state, class_2338 pos,
                            class_4587 matrices, class_4588 consumer, boolean cull, int overlay) {
        if (!parts.isEmpty() && parts.get(0).comp_3751()) {
            method_3361(world, parts, state, pos, matrices, consumer, cull, overlay);
        } else {
            method_3373(world, parts, state, pos, matrices, consumer, cull, overlay);
        }
    }

    /** Smooth lighting; light is not modelled here, so both paths draw the same quads. */
    public void method_3361(class_1920 world, List<class_10889> parts, class_2680 state, class_2338 pos,
                            class_4587 matrices, class_4588 consumer, boolean cull, int overlay) {
        draw(matrices.method_23760().method_23761(), consumer, parts);
    }

    /** Flat lighting. */
    public void method_3373(class_1920 world, List<class_10889> parts, class_2680 state, class_2338 pos,
                            class_4587 matrices, class_4588 consumer, boolean cull, int overlay) {
        draw(matrices.method_23760().method_23761(), consumer, parts);
    }

    private static void draw(Matrix4f pose, class_4588 consumer, List<class_10889> parts) {
        for (class_10889 part : parts) {
            draw(pose, consumer, part.method_68509(null));
            for (class_2350 face : class_2350.values()) draw(pose, consumer, part.method_68509(face));
        }
    }

    private static void draw(Matrix4f pose, class_4588 consumer, Iterable<class_777> quads) {
        for (class_777 quad : quads) {
            int[] data = quad.comp_3721();
            int stride = data.length / 4;
            for (int i = 0; i < 4; i++) {
                Vector3f p = pose.transformPosition(new Vector3f(Float.intBitsToFloat(data[i * stride]),
                        Float.intBitsToFloat(data[i * stride + 1]), Float.intBitsToFloat(data[i * stride + 2])));
                consumer.method_22912(p.x, p.y, p.z);
            }
        }
    }
}
