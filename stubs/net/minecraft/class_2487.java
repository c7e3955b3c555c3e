// Stand-in for Minecraft 1.21.5's NbtCompound (class_2487) and NbtElement; not the real classes.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2487 {
    private final Map<String, Object> entries = new HashMap<>();

    public boolean method_10545(String key) { return entries.containsKey(key); }
    public void method_10551(String key) { entries.remove(key); }
    public boolean method_33133() { return entries.isEmpty(); }
    public Set<String> getKeys() { return entries.keySet(); }
    public void method_10582(String key, String value) { entries.put(key, value); }
    public void putFloat(String key, float value) { entries.put(key, value); }
    /**
     * Gives null when the replaced value wasn't a compound; Minecraft returns whatever element was
     * there.
     */
    public class_2487 method_10566(String key, class_2487 value) { return entries.put(key, value) instanceof class_2487 old ? old : null; }
    public Optional<String> method_10558(String key) { return get(key, String.class); }
    public Optional<class_2487> method_10562(String key) { return get(key, class_2487.class); }
    public Optional<Float> getFloat(String key) { return get(key, Float.class); }

    private <T> Optional<T> get(String key, Class<T> type) {
        Object value = entries.get(key);
        return type.isInstance(value) ? Optional.of(type.cast(value)) : Optional.empty();
    }

    public class_2487 copy() {
        class_2487 copy = new class_2487();
        entries.forEach((key, value) -> copy.entries.put(key, value instanceof class_2487 nested ? nested.copy() : value));
        return copy;
    }
}
