// Stand-in for Minecraft 1.21.5's EntityRendererFactory (class_5617) and its Context; not the real classes.
package net.minecraft;

public interface class_5617<T extends class_1297> {
    class_953<T> create(class_5618 context);

    class class_5618 {}
}
