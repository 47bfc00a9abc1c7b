package com.quarotia.smoothdoors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quarotia.smoothdoors.client.anim.SddAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2750;
import net.minecraft.class_287;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5819;
import net.minecraft.class_853;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class AnimationTest {
    private static final float EPS = 0.01f;
    private final TestWorld world = new TestWorld();
    private final class_2338 pos = new class_2338(0, 64, 0);

    /**
     * The frames drawn from the use until the block stops animating; while it animates, neither
     * it nor the block above (a door's upper half) is in the mesh.
     */
    private List<List<Vector3f>> useAndSwing() {
        world.frameThenTick();
        world.use(pos);
        List<List<Vector3f>> frames = new ArrayList<>();
        while (SddAnimator.isAnimatingAt(pos)) {
            frames.add(world.frameThenTick());
            assertFalse(SddAnimator.isAnimatingAt(pos)
                    && (world.client.field_1769.meshed.contains(pos) || world.client.field_1769.meshed.contains(pos.method_10084())));
        }
        return frames;
    }

    private static boolean all(List<Vector3f> vertices, Predicate<Vector3f> test) {
        return !vertices.isEmpty() && vertices.stream().allMatch(test);
    }

    private static boolean any(List<Vector3f> vertices, Predicate<Vector3f> test) {
        return vertices.stream().anyMatch(test);
    }

    private static boolean within(float value, float min, float max) {
        return value >= min - EPS && value <= max + EPS;
    }

    @Test
    void aDoorSwingsAboutItsHingeOutsideTheMeshUntilItIsDone() {
        world.door(pos, class_2350.field_11043, class_2750.field_12588);
        List<List<Vector3f>> frames = useAndSwing();
        assertTrue(world.client.field_1769.meshed.contains(pos) && world.client.field_1769.meshed.contains(pos.method_10084()));
        assertTrue(world.frameThenTick().isEmpty());
        // Both halves, hinged on the west edge, turn from the north-facing slab at z 13/16..1 to
        // the west edge of the block.
        List<Vector3f> mid = frames.get(3);
        assertEquals(48, mid.size());
        assertTrue(all(mid, v -> within(v.x, 0, 0.95f)) && any(mid, v -> v.z < 0.5f) && any(mid, v -> v.x < EPS));
        assertTrue(all(frames.get(frames.size() - 1), v -> within(v.x, 0, 3 / 16f) && within(v.z, 0, 1)));
    }

    @Test
    void aTrapdoorTurnsAboutItsHingeEdge() {
        world.place(pos, class_2246.field_10137, class_2350.field_11043);
        List<List<Vector3f>> frames = useAndSwing();
        List<Vector3f> mid = frames.get(3);
        // Half way up, the far edge has risen while the south (hinge) edge stays near its place.
        assertTrue(all(mid, v -> within(v.z, 0.1f, 1.1f) && v.y < 64.95f) && any(mid, v -> v.y > 64.5f));
        // Open, it stands at the south edge, whole height.
        List<Vector3f> last = frames.get(frames.size() - 1);
        assertTrue(all(last, v -> within(v.z, 13 / 16f, 1) && within(v.y, 64, 65)) && any(last, v -> within(v.y, 65, 65)));
    }

    @Test
    void aFenceGateKeepsItsPostsAndSwingsItsLeavesOppositeWays() {
        world.place(pos, class_2246.field_10188, class_2350.field_11043);
        List<Vector3f> last = useAndSwing().get(7);
        // The post tops stay where they were; the leaves lie along the posts, swung north.
        assertTrue(any(last, v -> within(v.x, 0, 0) && within(v.y, 65, 65) && within(v.z, 7 / 16f, 7 / 16f)));
        assertTrue(any(last, v -> within(v.x, 1, 1) && within(v.y, 65, 65) && within(v.z, 9 / 16f, 9 / 16f)));
        assertTrue(all(last, v -> v.x <= 2 / 16f + EPS || v.x >= 14 / 16f - EPS));
        assertTrue(any(last, v -> v.x < 0.5f && v.z < 0.1f) && any(last, v -> v.x > 0.5f && v.z < 0.1f));
    }

    @Test
    void withItsAnimationOffABlockIsNotTracked() {
        world.config.animateTrapdoors = false;
        world.place(pos, class_2246.field_10137, class_2350.field_11043);
        assertTrue(useAndSwing().isEmpty());
        assertTrue(world.frameThenTick().isEmpty() && world.client.field_1769.meshed.contains(pos));
    }

    @Test
    void speedSetsTheNumberOfTicksAndNoSpeedFallsBackToOne() {
        world.door(pos, class_2350.field_11043, class_2750.field_12588);
        world.config.doorSpeed = 2f;
        assertEquals(5, useAndSwing().size());
        world.config.doorSpeed = 0f;
        assertEquals(8, useAndSwing().size());
        world.config.doorSpeed = 0.5f;
        assertEquals(15, useAndSwing().size());
    }

    @Test
    void aBlockReplacedByAnotherKindStopsAnimating() {
        world.place(pos, class_2246.field_10188, class_2350.field_11043);
        world.frameThenTick();
        world.use(pos);
        assertTrue(SddAnimator.isAnimatingAt(pos));
        world.server.method_8652(pos, class_2246.field_10002.method_9564(), 3);
        assertFalse(SddAnimator.isAnimatingAt(pos));
    }

    @Test
    void anAnimatingBlockReadsAsAirToItsSectionAndDrawsNothing() {
        class_2338 still = new class_2338(5, 64, 0);
        world.place(pos, class_2246.field_10137, class_2350.field_11043);
        world.place(still, class_2246.field_10137, class_2350.field_11043);
        world.frameThenTick();
        world.use(pos);
        for (class_2338 at : List.of(pos, still)) {
            class_2680 state = world.client.field_1687.method_8320(at);
            class_287 buffer = new class_287();
            world.client.method_1541().getModelRenderer().method_3374(world.client.field_1687,
                    world.client.method_1541().method_3349(state).method_68512(class_5819.method_43049(42L)), state, at,
                    new class_4587(), buffer, true, class_4608.field_21444);
            assertEquals(at == pos, buffer.vertices.isEmpty());
            assertEquals(at == pos, new class_853(world.client.field_1687).method_8320(at).method_26204() == class_2246.field_10124);
        }
    }
}
