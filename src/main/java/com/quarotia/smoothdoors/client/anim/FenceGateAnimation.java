/*
 * Draws a fence gate by splitting its baked model into three pieces. Quads hugging the posts are
 * drawn unrotated, and the left and right halves are each rotated by the angle about their own
 * pivot. Model parts are sorted quad by quad into collectors by their span along the left-right
 * axis, and the results are wrapped back as static parts and models. Left and right quads also get
 * a reversed copy, so both faces of a swung leaf show. The tint is read once from the state and
 * applied to all three pieces, which share one vertex buffer.
 */
package com.quarotia.smoothdoors.client.anim;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_10889;
import net.minecraft.class_2349;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4696;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import net.minecraft.class_778;
import net.minecraft.class_7833;

/**
 * Render direto de fence gates.
 *
 * <p>Split por quad entre postes (sem rotação), folha esquerda e folha direita,
 * cada folha girando em torno do seu próprio pivô. Pivôs e direções dependem
 * do eixo (E-W vs N-S).</p>
 */
@Environment(EnvType.CLIENT)
final class FenceGateAnimation {
    /**
     * POST_EDGE is 0.125 of the block. A quad whose whole span lies within that band of either
     * edge counts as post. EDGE_EPS absorbs float rounding.
     */
    private static final float POST_EDGE = 4f / 32f;
    private static final float EDGE_EPS = 0.0001f;

    private FenceGateAnimation() {}

    static void render(class_2680 state, float angleDeg, class_4587 matrices,
                       class_4597 vertexConsumers, int light, int overlay) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1687 == null) return;

        class_2350 facing = state.method_11654(class_2349.field_11177);
        // leftRightIsX selects the X coordinate (vertex offset 0) for classifying and the X-side
        // pivots. Otherwise Z (offset 2) is used.
        boolean leftRightIsX = facing.method_10166() == class_2350.class_2351.field_11051;

        class_1087 model = mc.method_1541().method_3349(state);
        // The split runs on every call. Nothing is cached between frames.
        FenceGateModels models = splitFenceGateModels(model, leftRightIsX);
        if (models.isEmpty()) return;

        // tintCol is unpacked as 8-bit RGB channels. For example, 0xFF8000 gives tr 1.0, tg about
        // 0.502 and tb 0.
        int tintCol = mc.method_1505().method_1697(state, null, null, 0);
        float tr = ((tintCol >> 16) & 0xFF) / 255f;
        float tg = ((tintCol >> 8) & 0xFF) / 255f;
        float tb = (tintCol & 0xFF) / 255f;

        class_4588 vc = vertexConsumers.getBuffer(class_4696.method_23683(state));

        if (models.posts != null) {
            class_778.method_3367(matrices.method_23760(), vc, models.posts, tr, tg, tb, light, overlay);
        }

        // The pivots sit at 2/32 and 30/32 on the left-right axis, which is inside each post band,
        // and at 0.5 on the other axis.
        float lpx = leftRightIsX ? (2f / 32f) : 0.5f;
        float lpz = leftRightIsX ? 0.5f : (2f / 32f);
        float rpx = leftRightIsX ? (30f / 32f) : 0.5f;
        float rpz = leftRightIsX ? 0.5f : (30f / 32f);

        // sign is +1 for field_11035 or field_11034 and -1 otherwise. The two leaves then get
        // opposite angles, so they swing mirrored. For example, with angle 90, sign 1 and
        // leftRightIsX true, left turns -90 and right turns 90.
        float sign = (facing == class_2350.field_11035 || facing == class_2350.field_11034) ? 1f : -1f;
        float ang = angleDeg * sign;
        float leftAng = leftRightIsX ? -ang : ang;
        float rightAng = leftRightIsX ? ang : -ang;

        if (models.left != null) {
            matrices.method_22903();
            // Translating to the pivot, rotating, then translating back makes the leaf turn about
            // (lpx, lpz) instead of the block origin.
            matrices.method_46416(lpx, 0, lpz);
            matrices.method_22907(class_7833.field_40716.rotationDegrees(leftAng));
            matrices.method_46416(-lpx, 0, -lpz);
            class_778.method_3367(matrices.method_23760(), vc, models.left, tr, tg, tb, light, overlay);
            matrices.method_22909();
        }

        if (models.right != null) {
            matrices.method_22903();
            matrices.method_46416(rpx, 0, rpz);
            matrices.method_22907(class_7833.field_40716.rotationDegrees(rightAng));
            matrices.method_46416(-rpx, 0, -rpz);
            class_778.method_3367(matrices.method_23760(), vc, models.right, tr, tg, tb, light, overlay);
            matrices.method_22909();
        }
    }

    @Environment(EnvType.CLIENT)
    private enum FenceGateSection { POSTS, LEFT, RIGHT }

    /**
     * Each field is null when no quad fell into that section. isEmpty is true only when all three
     * are null, and that makes render return before drawing.
     */
    @Environment(EnvType.CLIENT)
    private static final class FenceGateModels {
        final class_1087 posts;
        final class_1087 left;
        final class_1087 right;

        FenceGateModels(class_1087 posts, class_1087 left, class_1087 right) {
            this.posts = posts;
            this.left = left;
            this.right = right;
        }

        boolean isEmpty() {
            return posts == null && left == null && right == null;
        }
    }

    /**
     * Gathers one source part's quads for one section, keyed by cull face. Quads with a null face
     * go to unculled.
     */
    @Environment(EnvType.CLIENT)
    private static final class FenceGateCollector {
        private final EnumMap<class_2350, List<class_777>> faceQuads = new EnumMap<>(class_2350.class);
        private final List<class_777> unculled = new ArrayList<>();

        void add(class_2350 face, class_777 quad) {
            if (face == null) {
                unculled.add(quad);
                return;
            }
            // Lists are created only on first use, so an empty map means no culled quads.
            faceQuads.computeIfAbsent(face, k -> new ArrayList<>()).add(quad);
        }

        boolean isEmpty() {
            return unculled.isEmpty() && faceQuads.isEmpty();
        }

        /**
         * The AO flag and particle sprite come from the source part. The collector's own map and
         * list are handed over as they are.
         */
        class_10889 toPart(class_10889 template) {
            return new StaticBlockModelPart(faceQuads, unculled, template.comp_3751(), template.comp_3752());
        }
    }

    /**
     * Serves fixed quad lists. A null face returns unculled quads, and a face with no entry
     * returns an empty list.
     */
    @Environment(EnvType.CLIENT)
    private static final class StaticBlockModelPart implements class_10889 {
        private final EnumMap<class_2350, List<class_777>> faceQuads;
        private final List<class_777> unculled;
        private final boolean useAo;
        private final class_1058 particleSprite;

        StaticBlockModelPart(EnumMap<class_2350, List<class_777>> faceQuads, List<class_777> unculled,
                             boolean useAo, class_1058 particleSprite) {
            this.faceQuads = faceQuads;
            this.unculled = unculled;
            this.useAo = useAo;
            this.particleSprite = particleSprite;
        }

        @Override
        public List<class_777> method_68509(class_2350 face) {
            if (face == null) {
                return unculled;
            }
            List<class_777> list = faceQuads.get(face);
            return list == null ? List.of() : list;
        }

        @Override
        public boolean comp_3751() {
            return useAo;
        }

        @Override
        public class_1058 comp_3752() {
            return particleSprite;
        }
    }

    private static FenceGateModels splitFenceGateModels(class_1087 model, boolean leftRightIsX) {
        // A new random with fixed seed 42 is passed on each call to obtain the parts.
        List<class_10889> parts = model.method_68512(class_5819.method_43049(42L));
        List<class_10889> postParts = new ArrayList<>();
        List<class_10889> leftParts = new ArrayList<>();
        List<class_10889> rightParts = new ArrayList<>();

        // Each source part gets fresh collectors, so every resulting part keeps that part's AO
        // flag and sprite. Each source part yields up to three parts.
        for (class_10889 part : parts) {
            FenceGateCollector posts = new FenceGateCollector();
            FenceGateCollector left = new FenceGateCollector();
            FenceGateCollector right = new FenceGateCollector();

            for (class_2350 dir : class_2350.values()) {
                addFenceGateQuads(part, dir, leftRightIsX, posts, left, right);
            }
            // The pass with a null direction picks up the unculled quads.
            addFenceGateQuads(part, null, leftRightIsX, posts, left, right);

            if (!posts.isEmpty()) postParts.add(posts.toPart(part));
            if (!left.isEmpty()) leftParts.add(left.toPart(part));
            if (!right.isEmpty()) rightParts.add(right.toPart(part));
        }

        // A section with no parts becomes null. Each built model takes the original model's
        // particle sprite.
        return new FenceGateModels(
                postParts.isEmpty() ? null : new StaticBlockStateModel(postParts, model.method_68511()),
                leftParts.isEmpty() ? null : new StaticBlockStateModel(leftParts, model.method_68511()),
                rightParts.isEmpty() ? null : new StaticBlockStateModel(rightParts, model.method_68511())
        );
    }

    private static void addFenceGateQuads(
            class_10889 part,
            class_2350 dir,
            boolean leftRightIsX,
            FenceGateCollector posts,
            FenceGateCollector left,
            FenceGateCollector right
    ) {
        List<class_777> quads = part.method_68509(dir);
        if (quads.isEmpty()) return;

        for (class_777 quad : quads) {
            FenceGateSection section = classifyFenceGateQuad(quad, leftRightIsX);
            switch (section) {
                case POSTS -> posts.add(dir, quad);
                case LEFT -> addDoubleSided(left, dir, quad);
                case RIGHT -> addDoubleSided(right, dir, quad);
            }
        }
    }

    /**
     * Reads the chosen coordinate of each of the four vertices from the packed data, with stride =
     * length / 4. Data shorter than 8 ints goes to LEFT.
     */
    private static FenceGateSection classifyFenceGateQuad(class_777 quad, boolean leftRightIsX) {
        int[] data = quad.comp_3721();
        if (data.length < 8) return FenceGateSection.LEFT;

        int stride = data.length / 4;
        float min = Float.POSITIVE_INFINITY;
        float max = Float.NEGATIVE_INFINITY;
        int coordOffset = leftRightIsX ? 0 : 2;

        for (int i = 0; i < 4; i++) {
            int base = i * stride + coordOffset;
            float coord = Float.intBitsToFloat(data[base]);
            min = Math.min(min, coord);
            max = Math.max(max, coord);
        }

        // Post test: the span lies entirely at or below 0.1251, or entirely at or above 0.8749.
        // Spans 0..0.125 and 0.875..1 are posts.
        if (max <= POST_EDGE + EDGE_EPS || min >= 1f - POST_EDGE - EDGE_EPS) {
            return FenceGateSection.POSTS;
        }

        // A span of 0.375..0.5 has centre 0.4375 and goes LEFT. A span of 0.5..0.875 has centre
        // 0.6875 and goes RIGHT. A centre of exactly 0.5 goes LEFT.
        float center = (min + max) * 0.5f;
        return center <= 0.5f ? FenceGateSection.LEFT : FenceGateSection.RIGHT;
    }

    /**
     * Both quads are stored under the same direction key.
     */
    private static void addDoubleSided(FenceGateCollector target, class_2350 dir, class_777 quad) {
        target.add(dir, quad);
        target.add(dir, reverseQuad(quad));
    }

    /**
     * Copies the vertex blocks in reverse order (3→0, 2→1, 1→2, 0→3), which flips the winding so
     * the copy faces the other way. Its face becomes the opposite, null stays null, and the other
     * fields are carried over unchanged.
     */
    private static class_777 reverseQuad(class_777 quad) {
        int[] data = quad.comp_3721();
        int stride = data.length / 4;
        int[] flipped = new int[data.length];
        for (int v = 0; v < 4; v++) {
            int src = (3 - v) * stride;
            int dst = v * stride;
            System.arraycopy(data, src, flipped, dst, stride);
        }
        class_2350 face = quad.comp_3723();
        class_2350 opposite = face == null ? null : face.method_10153();
        return new class_777(flipped, quad.comp_3722(), opposite, quad.comp_3724(), quad.comp_3725(), quad.comp_3726());
    }

    @Environment(EnvType.CLIENT)
    private static final class StaticBlockStateModel implements class_1087 {
        private final List<class_10889> parts;
        private final class_1058 particleSprite;

        StaticBlockStateModel(List<class_10889> parts, class_1058 particleSprite) {
            this.parts = parts;
            this.particleSprite = particleSprite;
        }

        /**
         * The same stored parts are appended whatever random is passed.
         */
        public void method_68513(class_5819 random, List<class_10889> out) {
            out.addAll(parts);
        }

        @Override
        public class_1058 method_68511() {
            return particleSprite;
        }
    }
}
