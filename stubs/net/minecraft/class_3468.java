// Stand-in for Minecraft 1.21.5's Stats (class_3468), each one a StatType, and Stat; not the real classes.
package net.minecraft;

public record class_3468<T>(String id) {
    public static final class_3468<class_1792> field_15372 = new class_3468<>("used");

    public class_3445<T> method_14956(T value) { return new class_3445<>(this, value); }

    public record class_3445<T>(class_3468<T> type, T value) {}
}
