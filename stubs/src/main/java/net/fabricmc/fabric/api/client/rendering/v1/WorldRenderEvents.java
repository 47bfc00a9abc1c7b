// Stand-in for Fabric API, not its code: the world render event that the mod uses.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
    /** Called each frame once the world's entities are drawn. */
    public static final Event<AfterEntities> AFTER_ENTITIES = new Event<>(handlers -> context -> {
        for (AfterEntities handler : handlers) handler.afterEntities(context);
    });

    private WorldRenderEvents() {}

    @FunctionalInterface
    public interface AfterEntities {
        void afterEntities(WorldRenderContext context);
    }
}
