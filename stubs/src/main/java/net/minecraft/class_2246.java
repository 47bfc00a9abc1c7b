// Stand-in for Minecraft, not its code: the few blocks that can be placed here.
package net.minecraft;

import java.util.List;
import java.util.Map;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", Map.of()) {
        @Override
        public class_265 shape(class_2680 state) {
            return new class_265(List.of());
        }
    };
    public static final class_2248 field_10149 = new class_2323("oak_door");
    public static final class_2248 field_10137 = new class_2533("oak_trapdoor");
    public static final class_2248 field_10188 = new class_2349("oak_fence_gate");
    public static final class_2248 field_10002 = new class_2248("redstone_block", Map.of());

    private class_2246() {}
}
