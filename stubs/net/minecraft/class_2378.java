// Stand-in for Minecraft 1.21.5's Registry (class_2378) and DefaultedRegistry; not the real classes.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new HashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        if (registry.byId.putIfAbsent(key.value(), entry) != null) {
            throw new IllegalStateException("Duplicate registration for " + key.value());
        }
        // Registering the same entry twice just overwrites its id; Minecraft refuses it.
        registry.ids.put(entry, key.value());
        return entry;
    }

    public T get(class_2960 id) { return byId.get(id); }
    public class_2960 getId(T entry) { return ids.get(entry); }
}
