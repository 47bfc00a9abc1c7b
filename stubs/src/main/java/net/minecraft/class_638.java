// Stand-in for Minecraft, not its code: the client's world.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() {
        super(true);
    }

    /** Asks the world renderer to mesh the block's section again. */
    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        class_310.method_1551().field_1769.method_8570(this, pos, oldState, newState, flags);
    }
}
