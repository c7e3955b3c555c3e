// Stand-in for Minecraft 1.21.5's ActionResult (class_1269); not the real class.
package net.minecraft;

public enum class_1269 {
    field_5811, field_5812;

    @Override
    public String toString() { return this == field_5811 ? "PASS" : "SUCCESS"; }
}
