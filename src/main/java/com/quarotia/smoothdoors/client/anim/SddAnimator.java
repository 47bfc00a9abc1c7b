/*
 * Animates the open/close swing of the three Kind values on the client. onBlockUpdate compares an
 * old and a new block state. When the open flag flips, it stores an Anim in ANIMS, keyed by the
 * position's long key, with its base state forced to the closed model. initClientHooks registers a
 * world-render callback that runs renderAll each frame; renderAll snapshots ANIMS, draws each
 * entry at an eased angle timed by world ticks plus the partial tick, then drops finished entries
 * and requests a rerender. shouldHideInChunk and isAnimatingAt read the same map, and entry reads
 * and writes lock on ANIMS itself.
 */
package com.quarotia.smoothdoors.client.anim;

import com.quarotia.smoothdoors.config.SddConfig;
import com.quarotia.smoothdoors.config.SddConfigManager;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.lang.reflect.Field;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2349;
import net.minecraft.class_243;
import net.minecraft.class_2533;
import net.minecraft.class_2680;
import net.minecraft.class_2750;
import net.minecraft.class_2756;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_761;

@Environment(EnvType.CLIENT)
public final class SddAnimator {

    /**
     * kindOf maps class_2323, class_2533 and class_2349 to DOOR, TRAPDOOR and FENCE_GATE in that
     * order, and every switch below covers all three.
     */
    @Environment(EnvType.CLIENT)
    public enum Kind { DOOR, TRAPDOOR, FENCE_GATE }

    private static final class_310 MC = class_310.method_1551();
    /**
     * Duration in seconds at speed 1.0; Anim divides it by the configured speed, so speed 1 gives
     * 0.35 s, which is 7 ticks.
     */
    private static final float BASE_DURATION_S = 0.35f;

    /**
     * Keyed by method_10063 of the block position, one entry per animated block, so a door holds
     * two; the map also serves as the lock object.
     */
    private static final Long2ObjectOpenHashMap<Anim> ANIMS = new Long2ObjectOpenHashMap<>();
    /**
     * Keeps initClientHooks from registering the render callback more than once.
     */
    private static boolean hooksInit = false;

    private SddAnimator() {}

    /**
     * Immutable description of one block's animation, timed in world ticks so progress follows
     * game time rather than frame rate.
     */
    @Environment(EnvType.CLIENT)
    private static final class Anim {
        final class_2338 pos;
        final class_2680 baseState;
        final Kind kind;
        final boolean fromOpen;
        final boolean toOpen;
        final double startTick;
        final double durationTicks;

        Anim(class_2338 pos, class_2680 baseState, Kind kind, boolean fromOpen, boolean toOpen, float speed, long startTick) {
            this.pos = pos;
            this.baseState = baseState;
            this.kind = kind;
            this.fromOpen = fromOpen;
            this.toOpen = toOpen;

            // Speed 1 gives 0.35 s; speed 10 gives 0.035 s, which is raised to 0.05 s, and
            // durationTicks then has a second floor of 1 tick. speed is never zero here, because
            // onBlockUpdate replaces values at or below 0.001 with 1.0.
            double durS = BASE_DURATION_S / speed;
            if (durS < 0.05) durS = 0.05; // never below 1 tick (0.05s)
            this.startTick = startTick;
            this.durationTicks = Math.max(1.0, durS * 20.0);
        }

        /**
         * Linear fraction of elapsed ticks clamped to 0..1; for example start 100, duration 7 and
         * now 103.5 give 0.5.
         */
        float progress01(double nowTick) {
            double t = (nowTick - startTick) / durationTicks;
            if (t <= 0) return 0f;
            if (t >= 1) return 1f;
            return (float) t;
        }

        /**
         * Uses the same comparison as the t >= 1 branch of progress01, so an entry is removed only
         * after a frame drawn at progress 1.
         */
        boolean isFinished(double nowTick) {
            return (nowTick - startTick) >= durationTicks;
        }
    }

    public static void initClientHooks() {
        if (hooksInit) return;
        hooksInit = true;

        // Skipped when there is no world or no entry, so idle frames cost only the check.
        WorldRenderEvents.AFTER_ENTITIES.register(ctx -> {
            if (MC.field_1687 == null || ANIMS.isEmpty()) return;
            float tickDelta = MC.method_61966().method_60637(true);
            renderAll(tickDelta);
        });
    }

    /**
     * Returns true if pos itself animates or, for a class_2323 state carrying field_10946, if the
     * paired half's position does, so the static block can be left out while its animated copy is
     * drawn.
     */
    public static boolean shouldHideInChunk(class_2338 pos, class_2680 state) {
        synchronized (ANIMS) {
            if (ANIMS.containsKey(pos.method_10063())) return true;

            // opposite half hide for doors
            if (state.method_26204() instanceof class_2323 && state.method_28498(class_2323.field_10946)) {
                class_2756 half = state.method_11654(class_2323.field_10946);
                // field_12609 pairs with the method_10074 neighbour, matching
                // startDoorAnimBothHalves, which gives that half to the method_10084 neighbour of
                // the updated position.
                class_2338 other = half == class_2756.field_12609 ? pos.method_10074() : pos.method_10084();
                return ANIMS.containsKey(other.method_10063());
            }
        }
        return false;
    }

    public static boolean isAnimatingAt(class_2338 pos) {
        synchronized (ANIMS) {
            return ANIMS.containsKey(pos.method_10063());
        }
    }

    /**
     * Starts an animation only when the new state is a recognised kind, the open flag changes and
     * the kind is enabled; other outcomes clear stale entries at pos. A new toggle at the same pos
     * overwrites the running Anim, which restarts from the current tick.
     */
    public static void onBlockUpdate(class_2338 pos, class_2680 oldState, class_2680 newState) {
        if (MC.field_1687 == null) return;

        // The new state is checked first, then the old, so a door replaced by another block still
        // yields DOOR and reaches removeKindAt, which clears both halves.
        Kind kind = kindOf(oldState, newState);
        if (kind == null) {
            synchronized (ANIMS) {
                ANIMS.remove(pos.method_10063());
            }
            return;
        }

        if (!isKindBlock(kind, newState)) {
            removeKindAt(pos, kind);
            return;
        }

        // Ignore double-update (bottom then top) for doors: start once from bottom to avoid overwriting.
        if (kind == Kind.DOOR
            && newState.method_28498(class_2323.field_10946)
            && newState.method_11654(class_2323.field_10946) == class_2756.field_12609) {
            return;
        }

        boolean oldOpen = isOpen(oldState);
        boolean newOpen = isOpen(newState);
        // Updates that leave the open flag unchanged keep any running animation as it is.
        if (oldOpen == newOpen) return;

        SddConfig cfg = SddConfigManager.get();
        if (!isAnimationEnabled(cfg, kind)) {
            removeKindAt(pos, kind);
            return;
        }

        float speed = speedFor(cfg, kind);
        // A near-zero or negative speed falls back to 1.0 so that Anim's division gives a finite,
        // positive duration.
        if (speed <= 0.001f) speed = 1.0f;

        // renderAll reads the same counter plus the partial tick, so start and progress share one
        // clock.
        long startTick = MC.field_1687.method_8510();

        if (kind == Kind.DOOR) {
            startDoorAnimBothHalves(pos, newState, oldOpen, newOpen, speed, startTick);
        } else {
            // With open forced to false, the rendered model is the closed one and the whole swing
            // comes from the angle applied in renderOne.
            class_2680 base = forceClosedModel(newState, kind);
            synchronized (ANIMS) {
                ANIMS.put(pos.method_10063(), new Anim(pos.method_10062(), base, kind, oldOpen, newOpen, speed, startTick));
            }
            // Rebuilds the chunk mesh at pos now that an entry exists for it.
            requestRerender(pos);
        }
    }

    private static void renderAll(float tickDelta) {
        if (MC.field_1687 == null || ANIMS.isEmpty()) return;

        class_243 camPos = MC.field_1773.method_19418().method_19326();
        class_4587 matrices = new class_4587();
        class_4597.class_4598 consumers = MC.method_22940().method_23000();

        long worldTick = MC.field_1687.method_8510();
        // For example, worldTick 100 and tickDelta 0.5 give nowTick 100.5; the clamp keeps the
        // fraction within one tick.
        double nowTick = worldTick + class_3532.method_15363(tickDelta, 0f, 1f);

        Anim[] snapshot;
        // The snapshot lets drawing run without holding the lock while onBlockUpdate may add or
        // replace entries.
        synchronized (ANIMS) {
            snapshot = ANIMS.values().toArray(new Anim[0]);
        }

        for (Anim anim : snapshot) {
            float t = anim.progress01(nowTick);
            renderOne(anim, t, camPos, matrices, consumers);
        }

        // Runs before cleanup so that entries drawn at progress 1 this frame still reach the
        // screen.
        consumers.method_22993(); // flush
        cleanupFinished(nowTick);
    }

    /**
     * Removes through the iterator so the map is not modified mid-iteration, then rerenders each
     * freed position so its chunk mesh is rebuilt without the entry.
     */
    private static void cleanupFinished(double nowTick) {
        synchronized (ANIMS) {
            var it = ANIMS.long2ObjectEntrySet().iterator();
            while (it.hasNext()) {
                var e = it.next();
                if (e.getValue().isFinished(nowTick)) {
                    class_2338 pos = e.getValue().pos;
                    it.remove();
                    requestRerender(pos);
                }
            }
        }
    }

    private static void renderOne(Anim anim, float t, class_243 camPos, class_4587 matrices, class_4597 consumers) {
        if (MC.field_1687 == null) return;

        class_2338 pos = anim.pos;
        class_2680 state = anim.baseState;

        // Paired with method_22909 at the end, so each block's translation and rotation stay out
        // of the next block's.
        matrices.method_22903();

        // Positions are made relative to the camera because matrices starts fresh for each frame
        // in renderAll.
        matrices.method_22904(pos.method_10263() - camPos.field_1352, pos.method_10264() - camPos.field_1351, pos.method_10260() - camPos.field_1350);

        float eased = easeInOut(t);

        float angleDeg = lerpAngleDeg(anim.fromOpen, anim.toOpen, eased, anim.kind, state);

        int light = class_761.method_23794(MC.field_1687, pos);

        // Fence gates apply their own transform inside FenceGateAnimation.render, while the other
        // kinds are transformed here and then drawn as the whole block model.
        if (anim.kind == Kind.FENCE_GATE) {
            FenceGateAnimation.render(state, angleDeg, matrices, consumers, light, class_4608.field_21444);
        } else {
            applyTransform(anim.kind, state, angleDeg, matrices);

            MC.method_1541().method_3353(
                state, matrices, consumers, light, class_4608.field_21444
            );
        }

        matrices.method_22909();
    }

    // ---------- doors ----------

    private static void startDoorAnimBothHalves(class_2338 lowerPos, class_2680 lowerNewState,
                                                boolean oldOpen, boolean newOpen, float speed, long startTick) {
        // Both halves get the same start tick and speed so they swing in step. The second half's
        // state is baseLower with field_10946 set to field_12609, so its other properties come
        // from the updated state.
        class_2680 baseLower = forceClosedModel(lowerNewState, Kind.DOOR);

        class_2338 upperPos = lowerPos.method_10084();
        class_2680 baseUpper = baseLower.method_11657(class_2323.field_10946, class_2756.field_12609);

        Anim aLower = new Anim(lowerPos.method_10062(), baseLower, Kind.DOOR, oldOpen, newOpen, speed, startTick);
        Anim aUpper = new Anim(upperPos.method_10062(), baseUpper, Kind.DOOR, oldOpen, newOpen, speed, startTick);

        synchronized (ANIMS) {
            ANIMS.put(lowerPos.method_10063(), aLower);
            ANIMS.put(upperPos.method_10063(), aUpper);
        }

        requestRerender(lowerPos);
        requestRerender(upperPos);
    }

    /**
     * For doors both neighbours are cleared, because pos may be either half.
     */
    private static void removeKindAt(class_2338 pos, Kind kind) {
        synchronized (ANIMS) {
            ANIMS.remove(pos.method_10063());
            if (kind == Kind.DOOR) {
                ANIMS.remove(pos.method_10084().method_10063());
                ANIMS.remove(pos.method_10074().method_10063());
            }
        }
    }

    // ---------- math ----------

    private static float lerpAngleDeg(boolean fromOpen, boolean toOpen, float t, Kind kind, class_2680 state) {
        // Opening a door whose hinge is not field_12586 gives a0 = 0 and a1 = 90, so an eased t of
        // 0.5 gives 45; closing swaps the endpoints.
        float a0 = angleFor(kind, state, fromOpen);
        float a1 = angleFor(kind, state, toOpen);
        return class_3532.method_16439(t, a0, a1);
    }

    private static float angleFor(Kind kind, class_2680 state, boolean open) {
        // Closed is 0 for every kind, matching the closed model that forceClosedModel selects.
        if (!open) return 0f;
        return switch (kind) {
            case DOOR -> {
                class_2750 hinge = state.method_11654(class_2323.field_10941);
                yield hinge == class_2750.field_12586 ? -90f : 90f;
            }
            case TRAPDOOR -> 90f;
            case FENCE_GATE -> 90f;
        };
    }

    private static void applyTransform(Kind kind, class_2680 state, float angleDeg, class_4587 matrices) {
        switch (kind) {
            case DOOR -> DoorAnimation.apply(state, angleDeg, matrices, MC.field_1687);
            case TRAPDOOR -> TrapdoorAnimation.apply(state, angleDeg, matrices, MC.field_1687);
            // FENCE_GATE needs nothing here because renderOne hands it to
            // FenceGateAnimation.render instead.
            default -> { }
        }
    }

    // ---------- model normalization (for vanilla closed model) ----------

    private static class_2680 forceClosedModel(class_2680 s, Kind kind) {
        return switch (kind) {
            case DOOR -> s.method_11657(class_2323.field_10945, false);
            case TRAPDOOR -> s.method_11657(class_2533.field_11631, false);
            case FENCE_GATE -> s.method_11657(class_2349.field_11026, false);
        };
    }

    // ---------- kind helpers ----------
    private static boolean isKindBlock(Kind kind, class_2680 st) {
        return switch (kind) {
            case DOOR -> st.method_26204() instanceof class_2323;
            case TRAPDOOR -> st.method_26204() instanceof class_2533;
            case FENCE_GATE -> st.method_26204() instanceof class_2349;
        };
    }

    private static void requestRerender(class_2338 pos) {
        if (MC.field_1769 == null || MC.field_1687 == null) return;
        class_2680 st = MC.field_1687.method_8320(pos);
        MC.field_1769.method_8570(MC.field_1687, pos, st, st, 0);
        MC.field_1769.method_18146(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263(), pos.method_10264(), pos.method_10260());
        // Marks the block, a one-block region and its section; >> 4 turns block coordinates into
        // section coordinates, so x = 37 gives 2 and x = -1 gives -1.
        MC.field_1769.method_8571(pos.method_10263() >> 4, pos.method_10264() >> 4, pos.method_10260() >> 4);
    }

    private static float easeInOut(float t) {
        // Smoothstep: 0 maps to 0, 0.25 to 0.15625, 0.5 to 0.5 and 1 to 1, with zero slope at both
        // ends so the swing starts and stops gently.
        return t * t * (3f - 2f * t);
    }

    private static boolean isOpen(class_2680 s) {
        class_2248 b = s.method_26204();
        if (b instanceof class_2323) return s.method_11654(class_2323.field_10945);
        if (b instanceof class_2533) return s.method_11654(class_2533.field_11631);
        if (b instanceof class_2349) return s.method_11654(class_2349.field_11026);
        // Any block outside the three types counts as closed.
        return false;
    }

    private static Kind kindOf(class_2680 oldState, class_2680 newState) {
        class_2248 b = newState.method_26204();
        if (b instanceof class_2323) return Kind.DOOR;
        if (b instanceof class_2533) return Kind.TRAPDOOR;
        if (b instanceof class_2349) return Kind.FENCE_GATE;

        b = oldState.method_26204();
        if (b instanceof class_2323) return Kind.DOOR;
        if (b instanceof class_2533) return Kind.TRAPDOOR;
        if (b instanceof class_2349) return Kind.FENCE_GATE;

        return null;
    }

    private static boolean isAnimationEnabled(SddConfig cfg, Kind kind) {
        return switch (kind) {
            case DOOR -> cfg.animateDoors;
            case TRAPDOOR -> cfg.animateTrapdoors;
            // Read by reflection, so a config without animateFenceGates leaves fence gates
            // unanimated.
            case FENCE_GATE -> getBool(cfg, "animateFenceGates", false);
        };
    }

    private static float speedFor(SddConfig cfg, Kind kind) {
        return switch (kind) {
            case DOOR -> cfg.doorSpeed;
            case TRAPDOOR -> cfg.trapdoorSpeed;
            // Read by reflection with a default of 1.0, which gives the base 7-tick duration.
            case FENCE_GATE -> getFloat(cfg, "fenceGateSpeed", 1.0f);
        };
    }

    // ---------- reflection-capable config getters ----------

    private static boolean getBool(Object obj, String field, boolean def) {
        // Looks the field up on cfg's runtime class; a missing field, an access failure or a value
        // that is not a Boolean returns def.
        try {
            Field f = obj.getClass().getDeclaredField(field);
            f.setAccessible(true);
            Object v = f.get(obj);
            return (v instanceof Boolean b) ? b : def;
        } catch (Throwable ignored) {}
        return def;
    }

    private static float getFloat(Object obj, String field, float def) {
        // Float and Double are unwrapped directly and other Numbers go through floatValue; a
        // non-number, null or any throwable returns def.
        try {
            Field f = obj.getClass().getDeclaredField(field);
            f.setAccessible(true);
            Object v = f.get(obj);
            if (v instanceof Float fv) return fv;
            if (v instanceof Double dv) return (float) (double) dv;
            if (v instanceof Number n) return n.floatValue();
        } catch (Throwable ignored) {}
        return def;
    }
}
