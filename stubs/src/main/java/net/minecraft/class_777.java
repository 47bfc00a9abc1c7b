// Stand-in for Minecraft, not its code: a quad of a block model, four vertices of eight ints each,
// position floats first.
package net.minecraft;

public record class_777(int[] comp_3721, int comp_3722, class_2350 comp_3723, class_1058 comp_3724,
                        boolean comp_3725, int comp_3726) {
}
