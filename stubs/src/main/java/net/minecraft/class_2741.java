// Stand-in for Minecraft, not its code: the block state properties the mod reads.
package net.minecraft;

public final class class_2741 {
    public static final class_2769<class_2350> field_12481 = new class_2769<>("facing");
    public static final class_2769<class_2760> field_12518 = new class_2769<>("half");
    public static final class_2769<class_2750> field_12520 = new class_2769<>("hinge");
    public static final class_2769<class_2756> field_12533 = new class_2769<>("half");
    public static final class_2769<Boolean> field_12537 = new class_2769<>("open");

    private class_2741() {}
}
