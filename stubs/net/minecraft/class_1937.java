// Stand-in for Minecraft 1.21.5's World (class_1937), with WorldAccess, EntityView and Random; not the real classes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class class_1937 {
    public final boolean field_9236 = false;
    // What was played, "event (x, y, z)", in order: the host's stand-in for the client that hears and sees it.
    public final List<String> played = new ArrayList<>();
    private final class_5819 random = new class_5819();

    public abstract boolean method_8649(class_1297 entity);

    public class_5819 method_8409() { return random; }
    public void method_8421(class_1297 entity, byte status) { entity.method_5711(status); }

    public void method_43128(class_1657 player, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
        play(sound.id(), x, y, z);
    }

    public void method_8396(class_1657 player, class_2338 pos, class_3417 sound, class_3419 category, float volume, float pitch) {
        method_43128(player, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        play("particle " + particle.id(), x, y, z);
    }

    void play(String event, double x, double y, double z) {
        played.add(String.format("%s (%.2f, %.2f, %.2f)", event, x, y, z));
    }

    public static class class_5819 extends Random {
        public float method_43057() { return nextFloat(); }
    }
}
