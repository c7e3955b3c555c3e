// Stand-in for Minecraft 1.21.5's Vec3d (class_243); not the real class.
package net.minecraft;

public class class_243 {
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public static class_243 method_24955(class_2338 pos) {
        return new class_243(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
    }

    public class_243 add(class_243 other) { return new class_243(field_1352 + other.field_1352, field_1351 + other.field_1351, field_1350 + other.field_1350); }
    public class_243 subtract(class_243 other) { return add(other.multiply(-1)); }
    public class_243 multiply(double factor) { return new class_243(field_1352 * factor, field_1351 * factor, field_1350 * factor); }
    public double length() { return Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350); }
}
