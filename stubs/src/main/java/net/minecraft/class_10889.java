// Stand-in for Minecraft, not its code: a part of a block model.
package net.minecraft;

import java.util.List;

public interface class_10889 {
    /** The quads culled against face, or with null the ones never culled. */
    List<class_777> method_68509(class_2350 face);

    boolean comp_3751(); // ambient occlusion

    class_1058 comp_3752(); // particle sprite
}
