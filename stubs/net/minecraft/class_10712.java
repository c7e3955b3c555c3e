// Stand-in for Minecraft 1.21.5's TooltipDisplayComponent (class_10712); not the real class.
package net.minecraft;

public final class class_10712 {
    public static final class_10712 field_56318 = new class_10712();
}
