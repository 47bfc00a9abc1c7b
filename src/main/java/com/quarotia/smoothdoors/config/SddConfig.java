/*
 * Holds the mod's settings as public mutable fields. By default only doors are paired; trapdoor
 * and fence gate pairing start off, while all three animations start on at speed 1.0.
 */
package com.quarotia.smoothdoors.config;

/**
 * Configuration for Smooth Double Doors.
 */
public class SddConfig {
    public boolean connectDoors = true;
    public boolean redstoneDoubleDoors = true;

    public boolean connectTrapdoors = false;
    public boolean redstoneDoubleTrapdoors = false;

    public boolean connectFenceGates = false;
    public boolean redstoneDoubleFenceGates = false;

    // Animation settings
    public boolean animateDoors = true;
    public boolean animateTrapdoors = true;
    public boolean animateFenceGates = true;
    // Speed controls (1.0 = default)
    public float doorSpeed = 1.0f;
    public float trapdoorSpeed = 1.0f;
    public float fenceGateSpeed = 1.0f;
}
