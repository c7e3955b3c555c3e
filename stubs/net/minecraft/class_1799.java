// Stand-in for Minecraft 1.21.5's ItemStack (class_1799) and ComponentHolder; not the real classes.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);
    private final class_1792 item;
    private final Map<class_9334<?>, Object> components = new HashMap<>();
    int count;

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() { return item; }
    public int method_7947() { return count; }
    public boolean method_7960() { return item == null || count <= 0; }
    public void method_7934(int amount) { count -= amount; }

    /**
     * Copies an empty stack too, where Minecraft returns EMPTY.
     */
    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    /**
     * There are no item default components here, unlike Minecraft.
     */
    public <T> T method_58695(class_9334<T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
    public <T> T method_57379(class_9334<T> type, T value) { return (T) components.put(type, value); }
    public <T> T method_57381(class_9334<T> type) { return (T) components.remove(type); }
}
