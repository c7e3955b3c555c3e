// Stand-in for Minecraft 1.21.5's Entity (class_1297); not the real class.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private final Set<String> commandTags = new LinkedHashSet<>();
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = new class_243(0, 0, 0);
    boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    public UUID method_5667() { return uuid; }
    public String method_5845() { return uuid.toString(); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public double method_23320() { return y + type.getDimensions().height() * 0.85; }
    public class_243 getPos() { return new class_243(x, y, z); }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float method_5739(class_1297 other) { return (float) other.getPos().subtract(getPos()).length(); }
    public boolean method_5805() { return !removed; }
    public void method_31472() { removed = true; }
    public void method_5773() {}
    public void method_5711(byte status) {}
    public Set<String> method_5752() { return commandTags; }
    /**
     * No limit here; Minecraft refuses new tags once an entity has 1024.
     */
    public boolean method_5780(String tag) { return commandTags.add(tag); }
    public boolean method_5738(String tag) { return commandTags.remove(tag); }

    /**
     * Only command tags are saved, as a compound of empty strings; Minecraft also writes position,
     * motion, UUID and more, and keeps Tags as a list of strings.
     */
    public class_2487 method_5647(class_2487 nbt) {
        class_2487 tags = new class_2487();
        commandTags.forEach(tag -> tags.method_10582(tag, ""));
        nbt.method_10566("Tags", tags);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        commandTags.clear();
        nbt.method_10562("Tags").ifPresent(tags -> commandTags.addAll(tags.getKeys()));
    }
}
