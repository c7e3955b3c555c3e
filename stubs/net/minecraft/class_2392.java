// Stand-in for Minecraft 1.21.5's ItemStackParticleEffect (class_2392); not the real class.
package net.minecraft;

public record class_2392(class_2398 type, class_1799 stack) implements class_2394 {
    @Override
    public String id() { return type.id(); }
}
