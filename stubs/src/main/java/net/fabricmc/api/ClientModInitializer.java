// Stand-in for Fabric Loader's API, not its code: the `client` entrypoint type.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
