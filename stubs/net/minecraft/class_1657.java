// Stand-in for Minecraft 1.21.5's PlayerEntity (class_1657) and PlayerAbilities; not the real classes.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();
    private final Map<class_3468.class_3445<?>, Integer> stats = new HashMap<>();

    public class_1657(class_1937 world) { super(class_1299.PLAYER, world); }

    public class_1656 method_31549() { return abilities; }
    /**
     * Keeps counts here; in Minecraft only the server player's subclass records stats.
     */
    public void method_7259(class_3468.class_3445<?> stat) { stats.merge(stat, 1, Integer::sum); }
    public int getStat(class_3468.class_3445<?> stat) { return stats.getOrDefault(stat, 0); }

    public static class class_1656 {
        public boolean field_7477;
    }
}
