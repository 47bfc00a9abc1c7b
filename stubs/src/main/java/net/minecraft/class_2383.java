// Stand-in for Minecraft, not its code: a block that faces one of the four horizontal directions.
package net.minecraft;

import java.util.Map;

public abstract class class_2383 extends class_2248 {
    public static final class_2769<class_2350> field_11177 = class_2741.field_12481;

    protected class_2383(String name, Map<class_2769<?>, Comparable<?>> properties) {
        super(name, properties);
    }
}
