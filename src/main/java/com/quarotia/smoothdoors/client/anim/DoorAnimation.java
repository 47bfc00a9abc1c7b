/*
 * Swings a door block's drawing transform around its hinge edge by angleDeg. It reads the facing
 * and hinge from the state, takes the door's outline box in block-local coordinates, puts the
 * pivot on the hinge-side edge of that box, and adds a correction that cancels the drift of the
 * half-thickness offset as it turns. Nothing is changed when world is null.
 */
package com.quarotia.smoothdoors.client.anim;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1920;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_2750;
import net.minecraft.class_3726;
import net.minecraft.class_4587;
import net.minecraft.class_7833;

/**
 * Cálculo exclusivo da animação para portas.
 */
@Environment(EnvType.CLIENT)
final class DoorAnimation {
    private DoorAnimation() {}

    static void apply(class_2680 state, float angleDeg, class_4587 matrices, class_1920 world) {
        if (world == null) return;

        class_2350 facing = state.method_11654(class_2323.field_10938);
        class_2750 hinge = state.method_11654(class_2323.field_10941);

        // The hinge side is one of the two neighbours of facing given by method_10170 or
        // method_10160, chosen by whether hinge equals field_12586.
        class_2350 hingeSide = hinge == class_2750.field_12586
                ? facing.method_10170()
                : facing.method_10160();

        // Caixa do contorno da porta em coordenadas locais do bloco.
        class_238 bb = state.method_26172(world, class_2338.field_10980, class_3726.method_16194()).method_1107();

        // Pivot = centro AABB, deslocado para o lado da dobradiça
        float pivotX = (float)((bb.field_1323 + bb.field_1320) / 2.0);
        float pivotZ = (float)((bb.field_1321 + bb.field_1324) / 2.0);
        // The pivot starts at the box centre, and only the coordinate on the hinge side's axis
        // moves to the matching box bound. The other axis stays centred.
        switch (hingeSide) {
            case field_11034 -> pivotX = (float) bb.field_1320;
            case field_11039 -> pivotX = (float) bb.field_1323;
            case field_11035 -> pivotZ = (float) bb.field_1324;
            case field_11043 -> pivotZ = (float) bb.field_1321;
            default -> { }
        }

        // Thickness is the box size along the axis the door faces on. For a box 0.1875 thick,
        // halfThickness is 0.09375.
        float thickness = (facing == class_2350.field_11043 || facing == class_2350.field_11035)
                ? (float) (bb.field_1324 - bb.field_1321)
                : (float) (bb.field_1320 - bb.field_1323);
        float halfThickness = thickness * 0.5f;

        // faceDX/faceDZ is a half-thickness vector pointing against facing. It stays zero for any
        // facing not listed.
        float faceDX = 0f;
        float faceDZ = 0f;
        switch (facing) {
            case field_11034 -> faceDX = -halfThickness;
            case field_11039 -> faceDX = halfThickness;
            case field_11035 -> faceDZ = -halfThickness;
            case field_11043 -> faceDZ = halfThickness;
            default -> { }
        }

        // Compensa o deslocamento da meia espessura girada e depois gira
        // a porta em torno do pivô da dobradiça.
        double rad = Math.toRadians(angleDeg);
        float rcos = (float) Math.cos(rad);
        float rsin = (float) Math.sin(rad);
        // Standard 2D rotation of the face vector. At 90 degrees with faceDX = -0.09375 and faceDZ
        // = 0, rotFace is (0, -0.09375), so (tx, tz) = (-0.09375, 0.09375). At 0 degrees both are
        // 0.
        float rotFaceX = faceDX * rcos - faceDZ * rsin;
        float rotFaceZ = faceDX * rsin + faceDZ * rcos;

        float tx = faceDX - rotFaceX;
        float tz = faceDZ - rotFaceZ;

        // No push or pop happens here, so the correction and pivot rotation stay on matrices for
        // whatever the caller draws next.
        matrices.method_46416(tx, 0, tz);
        matrices.method_46416(pivotX, 0, pivotZ);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(angleDeg));
        matrices.method_46416(-pivotX, 0, -pivotZ);
    }
}
