/*
 * Rotates a trapdoor-kind block model about its hinge edge for one animation frame, working on the
 * caller's matrix stack. apply reads facing and half from the state and takes bounds from the
 * state's shape at the origin position. It then places the pivot on the bounds' hinge-side face at
 * the edge chosen by half, and rotates about one of two class_7833 axes depending on the hinge
 * side. SddAnimator calls it after translating to the block and before drawing the closed model.
 */
package com.quarotia.smoothdoors.client.anim;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2533;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2760;
import net.minecraft.class_3726;
import net.minecraft.class_4587;
import net.minecraft.class_7833;

@Environment(EnvType.CLIENT)
final class TrapdoorAnimation {
    private TrapdoorAnimation() {}

    static void apply(class_2680 state, float baseAngleDeg, class_4587 matrices, class_1920 world) {
        // Without a world no shape can be read, so the matrix stays untouched and the model draws
        // unrotated.
        if (world == null) return;

        class_2350 facing = state.method_11654(class_2533.field_11177);
        class_2760 half = state.method_11654(class_2533.field_11625);

        // Shapes are read at field_10980 so the bounds are block-local; when the first shape's
        // method_1110 holds, the method_26172 shape supplies the bounds instead.
        class_265 collShape = state.method_26194(world, class_2338.field_10980, class_3726.method_16194());
        class_238 bb = collShape.method_1110()
            ? state.method_26172(world, class_2338.field_10980, class_3726.method_16194()).method_1107()
            : collShape.method_1107();

        class_2350 hingeSide = facing.method_10153();

        // The pivot starts at the bounds' centre, and the switch below moves one coordinate to the
        // face on the hinge side.
        float pivotX = (float) ((bb.field_1323 + bb.field_1320) * 0.5);
        float pivotZ = (float) ((bb.field_1321 + bb.field_1324) * 0.5);

        switch (hingeSide) {
            case field_11043 -> pivotZ = (float) bb.field_1321;
            case field_11035 -> pivotZ = (float) bb.field_1324;
            case field_11039 -> pivotX = (float) bb.field_1323;
            case field_11034 -> pivotX = (float) bb.field_1320;
            default -> { /* DOWN | UP -> center */ }
        }

        float pivotY = (half == class_2760.field_12619) ? (float) bb.field_1325 : (float) bb.field_1322;

        float angle;
        // The sign depends on the hinge side and is inverted for the field_12619 half, so mirrored
        // placements turn in mirrored directions.
        switch (hingeSide) {
            case field_11043, field_11034 -> angle = -baseAngleDeg;
            case field_11035, field_11039 -> angle = baseAngleDeg;
            default -> angle = baseAngleDeg;
        }

        if (half == class_2760.field_12619) angle = -angle;

        float thickness = (float) (bb.field_1325 - bb.field_1322);
        // A shape with no height falls back to a fixed half-thickness of 0.09375.
        float halfT = thickness > 0f ? (thickness * 0.5f) : 0.09375f;
        float dY = (half == class_2760.field_12619) ? -halfT : halfT;

        double rad = Math.toRadians(angle);
        float c = (float) Math.cos(rad);
        float s = (float) Math.sin(rad);

        // The offset is zero at angle 0 (c = 1, s = 0); at 90 degrees ty = dY and either tz = -dY
        // or tx = dY. Because it is applied before the pivot rotation and undone after, the net
        // effect is a rotation about pivot plus offset, which moves the turning line by half the
        // thickness as the angle grows.
        float tx = 0f;
        float ty = 0f;
        float tz= 0f;
        if (hingeSide == class_2350.field_11043 || hingeSide == class_2350.field_11035) {
            ty = dY - dY * c;
            tz = -dY * s;
        } else {
            ty = dY - dY * c;
            tx = dY * s;
        }

        matrices.method_46416(tx, ty, tz);

        matrices.method_46416(pivotX, pivotY, pivotZ);
        if (hingeSide == class_2350.field_11043 || hingeSide == class_2350.field_11035) {
            matrices.method_22907(class_7833.field_40714.rotationDegrees(angle));
        } else {
            matrices.method_22907(class_7833.field_40718.rotationDegrees(angle));
        }
        matrices.method_46416(-pivotX, -pivotY, -pivotZ);

        matrices.method_46416(-tx, -ty, -tz);
    }
}
