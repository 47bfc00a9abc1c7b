// Stand-in for Minecraft, not its code: the camera, at the world's origin.
package net.minecraft;

public class class_4184 {
    private final class_243 pos = new class_243(0, 0, 0);

    public class_243 method_19326() {
        return pos;
    }
}
