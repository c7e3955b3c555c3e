// Stand-in for Minecraft 1.21.5's ItemEntity (class_1542); not the real class.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;
    public int pickupDelay;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.ITEM, world);
        method_5814(x, y, z);
        this.stack = stack;
    }

    public void method_6988() { pickupDelay = 10; }
    public class_1799 method_6983() { return stack; }
}
