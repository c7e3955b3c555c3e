// Stand-in for Minecraft 1.21.5's EntityHitResult (class_3966); not the real class.
package net.minecraft;

public class class_3966 extends class_239 {
    private final class_1297 entity;

    public class_3966(class_1297 entity) { this.entity = entity; }

    public class_1297 method_17782() { return entity; }
}
