// Stand-in for Minecraft 1.21.5's TooltipType (class_1836); not the real class.
package net.minecraft;

public interface class_1836 {
    class_1836 field_41070 = new class_1836() {};
}
