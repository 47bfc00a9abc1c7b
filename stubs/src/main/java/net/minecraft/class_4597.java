// Stand-in for Minecraft, not its code: hands out vertex buffers by render layer.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** Collects vertices until method_22993 draws them, after which drawn holds them. */
    class class_4598 implements class_4597 {
        private final class_287 pending = new class_287();
        public final List<Vector3f> drawn = new ArrayList<>();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return pending;
        }

        public void method_22993() {
            drawn.addAll(pending.vertices);
            pending.vertices.clear();
        }
    }
}
