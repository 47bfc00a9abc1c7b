// Stand-in for Minecraft, not its code: an axis-aligned box.
package net.minecraft;

public class class_238 {
    public final double field_1323; // min x
    public final double field_1322; // min y
    public final double field_1321; // min z
    public final double field_1320; // max x
    public final double field_1325; // max y
    public final double field_1324; // max z

    public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.field_1323 = minX;
        this.field_1322 = minY;
        this.field_1321 = minZ;
        this.field_1320 = maxX;
        this.field_1325 = maxY;
        this.field_1324 = maxZ;
    }
}
