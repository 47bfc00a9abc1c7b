// Stand-in for Minecraft, not its code: a stack of pose matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.add(new class_4665(new Matrix4f()));
    }

    public void method_22903() {
        stack.add(new class_4665(new Matrix4f(stack.getLast().matrix)));
    }

    public void method_22909() {
        stack.removeLast();
    }

    public void method_46416(float x, float y, float z) {
        stack.getLast().matrix.translate(x, y, z);
    }

    public void method_22904(double x, double y, double z) {
        method_46416((float) x, (float) y, (float) z);
    }

    public void method_22907(Quaternionf rotation) {
        stack.getLast().matrix.rotate(rotation);
    }

    public class_4665 method_23760() {
        return stack.getLast();
    }

    /**
     * Minecraft's entry also keeps a normal matrix that rotations update; this one holds only the
     * position matrix.
     */
    public static final class class_4665 {
        private final Matrix4f matrix;

        class_4665(Matrix4f matrix) {
            this.matrix = matrix;
        }

        public Matrix4f method_23761() {
            return matrix;
        }
    }
}
