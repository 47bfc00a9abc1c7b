/*
 * Gives Mod Menu a factory that builds a new SddConfigScreen for each request, passing in the
 * screen to return to.
 */
package com.quarotia.smoothdoors.compat;

import com.quarotia.smoothdoors.client.ui.SddConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new SddConfigScreen(parent);
    }
}
