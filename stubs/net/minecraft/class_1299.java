// Stand-in for Minecraft 1.21.5's EntityType (class_1299); not the real class.
package net.minecraft;

import java.util.Optional;

public class class_1299<T extends class_1297> {
    /**
     * Only these four vanilla types exist, so any other vanilla id finds nothing.
     */
    public static final class_1299<class_1308> PIG = register("pig", class_1308::new, 0.9f, 0.9f, "Pig");
    public static final class_1299<class_1308> ZOMBIE = register("zombie", class_1308::new, 0.6f, 1.95f, "Zombie");
    public static final class_1299<class_1657> PLAYER = register("player", null, 0.6f, 1.8f, "Player");
    public static final class_1299<class_1542> ITEM = register("item", null, 0.25f, 0.25f, "Item");

    private final class_4049<T> factory;
    private final class_4048 dimensions;
    private final String name;

    public class_1299(class_4049<T> factory, class_4048 dimensions, String name) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.name = name;
    }

    private static <T extends class_1297> class_1299<T> register(String path, class_4049<T> factory, float width, float height, String name) {
        class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("minecraft", path));
        return class_2378.method_39197(class_7923.field_41177, key, new class_1299<>(factory, class_4048.method_18385(width, height), name));
    }

    public static class_2960 method_5890(class_1299<?> type) { return class_7923.field_41177.getId(type); }

    public static Optional<class_1299<?>> method_5898(String id) {
        return Optional.ofNullable(class_7923.field_41177.get(class_2960.parse(id)));
    }

    // No factory: the type cannot be made this way, as with players.
    public T method_5883(class_1937 world, class_3730 reason) { return factory == null ? null : factory.create(this, world); }
    public class_4048 getDimensions() { return dimensions; }

    // Vanilla types carry their display name; the others are named through the lang files.
    public class_2561 method_5897() {
        class_2960 id = method_5890(this);
        // Vanilla names are fixed English literals here, while Minecraft gives every type a
        // translatable name.
        return name != null ? class_2561.literal(name) : class_2561.method_43471("entity." + id.namespace() + "." + id.path());
    }

    @Override
    public String toString() { return String.valueOf(method_5890(this)); }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
