// Stand-in for Minecraft 1.21.5's Direction (class_2350); not the real class.
package net.minecraft;

public enum class_2350 {
    field_11036(0, 1, 0);

    final int x, y, z;

    class_2350(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
