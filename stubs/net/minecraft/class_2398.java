// Stand-in for Minecraft 1.21.5's ParticleTypes (class_2398), each one a ParticleType; not the real classes.
package net.minecraft;

public record class_2398(String id) implements class_2394 {
    public static final class_2398 field_11218 = new class_2398("item");
    public static final class_2398 field_11230 = new class_2398("item_snowball");
}
