// Stand-in for Minecraft, not its code: the server's world, whose changes reach the client's world.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    /** Sends the change to the client's world, as the network would. */
    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        class_638 client = class_310.method_1551().field_1687;
        if (client != null) client.method_8652(pos, newState, 2);
    }
}
