// Stand-in for Minecraft, not its code: the world renderer, which meshes 16-block sections.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_761 {
    private final Set<class_2338> dirtySections = new HashSet<>();
    /** The positions whose blocks drew into their section's mesh when it was last built. */
    public final Set<class_2338> meshed = new HashSet<>();

    public void method_8570(class_1920 world, class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        dirtySections.add(pos.section());
    }

    public void method_18146(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        for (int x = minX >> 4; x <= maxX >> 4; x++) {
            for (int y = minY >> 4; y <= maxY >> 4; y++) {
                for (int z = minZ >> 4; z <= maxZ >> 4; z++) method_8571(x, y, z);
            }
        }
    }

    /** Takes section coordinates. */
    public void method_8571(int x, int y, int z) {
        dirtySections.add(new class_2338(x, y, z));
    }

    /** Full light everywhere. */
    public static int method_23794(class_1920 world, class_2338 pos) {
        return 0xF000F0;
    }

    /** A new world: nothing is meshed yet. */
    public void reload() {
        dirtySections.clear();
        meshed.clear();
    }

    /**
     * Meshes each section asked for: every block in it is read through a region and, unless air,
     * drawn into the mesh by the block model renderer.
     */
    public void rebuildSections(class_638 world, class_776 blocks) {
        class_853 region = new class_853(world);
        for (class_2338 section : dirtySections) {
            meshed.removeIf(pos -> pos.section().equals(section));
            for (class_2338 pos : world.blocks.keySet()) {
                if (!pos.section().equals(section)) continue;
                class_2680 state = region.method_8320(pos);
                if (state.method_26204() == class_2246.field_10124) continue;
                class_4587 matrices = new class_4587();
                matrices.method_46416(pos.method_10263() & 15, pos.method_10264() & 15, pos.method_10260() & 15);
                class_287 mesh = new class_287();
                blocks.getModelRenderer().method_3374(region, blocks.method_3349(state).method_68512(class_5819.method_43049(42L)),
                        state, pos, matrices, mesh, true, class_4608.field_21444);
                if (!mesh.vertices.isEmpty()) meshed.add(pos);
            }
        }
        dirtySections.clear();
    }
}
