// Stand-in for Minecraft 1.21.5's SoundCategory (class_3419); not the real class.
package net.minecraft;

public enum class_3419 {
    field_15245, field_15254
}
