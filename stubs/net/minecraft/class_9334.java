// Stand-in for Minecraft 1.21.5's DataComponentTypes (class_9334), each one a ComponentType; not the real classes.
package net.minecraft;

public final class class_9334<T> {
    public static final class_9334<class_9279> field_49628 = new class_9334<>();
}
