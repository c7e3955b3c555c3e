// Stand-in for Minecraft 1.21.5's Formatting (class_124); not the real class.
package net.minecraft;

public enum class_124 {
    field_1054, field_1075, field_1080
}
