// Stand-in for Minecraft 1.21.5's ServerWorld (class_3218); not the real class. The ground is flat: all below y = 0 is solid.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class class_3218 extends class_1937 {
    private final List<class_1297> entities = new ArrayList<>();

    /**
     * This stub always adds the entity and returns true, unlike Minecraft, which refuses a
     * duplicate UUID.
     */
    @Override
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public Iterable<class_1297> method_27909() { return List.copyOf(entities); }

    public class_1657 method_18470(UUID uuid) {
        for (class_1297 entity : entities) {
            if (entity instanceof class_1657 player && entity.method_5667().equals(uuid)) return player;
        }
        return null;
    }

    public void tick() {
        for (class_1297 entity : method_27909()) {
            if (!entity.removed) entity.method_5773();
        }
        entities.removeIf(entity -> entity.removed);
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }
}
