package com.quarotia.smoothdoors;

import com.quarotia.smoothdoors.client.anim.SddAnimator;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Entry-point client-side do Smooth Double Doors.
 *
 * <p>Registra os hooks de animação do cliente.</p>
 */
@Environment(EnvType.CLIENT)
public class SmoothDoubleDoorsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Only the animation hooks are registered here; config loading is left to the common entry
        // point.
        SddAnimator.initClientHooks();
    }
}
