package com.quarotia.smoothdoors;

import com.quarotia.smoothdoors.config.SddConfigManager;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry-point do mod Smooth Double Doors.
 *
 * <p>Common-side: carrega o config. O resto (renderização) acontece em
 * {@link SmoothDoubleDoorsClient}.</p>
 */
public class SmoothDoubleDoors implements ModInitializer {
    /** Identificador do mod. */
    public static final String MOD_ID = "smooth-double-doors";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Loaded in the common entry point, so the config is in place on both sides before
        // anything else runs.
        SddConfigManager.load();
        LOGGER.info("Smooth Double Doors loaded");
    }
}
