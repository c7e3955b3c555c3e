// Stand-in for Minecraft 1.21.5's FlyingItemEntityRenderer (class_953), and EntityRenderer; not the real classes.
package net.minecraft;

public class class_953<T extends class_1297> {
    public class_953(class_5617.class_5618 context) {}
}
