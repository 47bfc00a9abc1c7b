// Stand-in for Fabric Loader's API, not its code: the `main` entrypoint type.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
