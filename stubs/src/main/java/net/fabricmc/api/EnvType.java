// Stand-in for Fabric Loader's API, not its code: the two sides of the game.
package net.fabricmc.api;

public enum EnvType { CLIENT, SERVER }
