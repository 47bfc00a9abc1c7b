package com.quarotia.smoothdoors.util;

/**
 * Guards against re-entry on each thread: run executes its task unless the same thread is already
 * inside run, in which case the nested task is silently dropped.
 */
public final class SyncGuard {
    private static final ThreadLocal<Boolean> IN = ThreadLocal.withInitial(() -> false);

    private SyncGuard() {}

    public static boolean isIn() {
        return IN.get();
    }

    public static void run(Runnable r) {
        if (isIn()) return;
        IN.set(true);
        try {
            r.run();
        } finally {
            IN.set(false);
        }
    }
}
