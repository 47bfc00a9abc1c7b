// Stand-in for Minecraft, not its code: a world that holds block states (air elsewhere) and a time.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1937 implements class_1920 {
    public final boolean field_9236; // is client
    final Map<class_2338, class_2680> blocks = new HashMap<>();
    long time;

    protected class_1937(boolean client) {
        this.field_9236 = client;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Stores the state and tells the listeners; with flag 1 the six neighbours get their neighbour
     * update. Returns false when nothing changed.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        if (state.method_26204() == class_2246.field_10124) blocks.remove(pos);
        else blocks.put(pos, state);
        method_8413(pos, old, state, flags);
        if ((flags & 1) != 0) {
            for (class_2350 d : class_2350.values()) {
                class_2338 next = pos.method_10093(d);
                class_2680 nextState = method_8320(next);
                nextState.method_26204().method_9612(nextState, this, next, old.method_26204(), null, false);
            }
        }
        return true;
    }

    /** Tells the world's listeners that a block changed. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    public long method_8510() {
        return time;
    }

    public boolean isReceivingRedstonePower(class_2338 pos) {
        for (class_2350 d : class_2350.values()) {
            if (method_8320(pos.method_10093(d)).method_26204() == class_2246.field_10002) return true;
        }
        return false;
    }
}
