// Stand-in for Minecraft 1.21.5's LivingEntity (class_1309); not the real class.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private float health = 20;
    private class_1309 attacker, attacking;

    public class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    public class_1799 method_5998(class_1268 hand) { return hands.getOrDefault(hand, class_1799.EMPTY); }
    public void setStackInHand(class_1268 hand, class_1799 stack) { hands.put(hand, stack); }
    public float method_6032() { return health; }
    /**
     * Not clamped here; Minecraft keeps health between zero and the maximum.
     */
    public void method_6033(float health) { this.health = health; }
    public class_1309 method_6065() { return attacker; }
    /**
     * Kept until it is replaced; Minecraft forgets an attacker after a while.
     */
    public void method_6015(class_1309 attacker) { this.attacker = attacker; }
    public class_1309 method_6052() { return attacking; }
    public void setAttacking(class_1309 attacking) { this.attacking = attacking; }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0; }

    @Override
    public class_2487 method_5647(class_2487 nbt) {
        super.method_5647(nbt).putFloat("Health", health);
        return nbt;
    }

    @Override
    public void method_5651(class_2487 nbt) {
        super.method_5651(nbt);
        nbt.getFloat("Health").ifPresent(saved -> health = saved);
    }
}
