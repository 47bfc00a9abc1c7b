// Stand-in for Mod Menu's API, not its code: the `modmenu` entrypoint type.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    /** Mod Menu opens the screen this makes, with the screen it came from as parent. */
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
