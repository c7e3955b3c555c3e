// Stand-in for Minecraft 1.21.5's SoundEvents (class_3417), each one a SoundEvent; not the real classes.
package net.minecraft;

public record class_3417(String id) {
    public static final class_3417 field_14627 = new class_3417("entity.experience_orb.pickup");
    public static final class_3417 field_14873 = new class_3417("entity.snowball.throw");
    public static final class_3417 field_15219 = new class_3417("entity.chicken.egg");
}
