// Stand-in for Fabric API, not its code: what a world render callback is handed.
package net.fabricmc.fabric.api.client.rendering.v1;

public interface WorldRenderContext {
}
