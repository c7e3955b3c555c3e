/*
 * Keeps mobs marked by tame near their owner and fighting on the owner's side. tame stores a tamed
 * tag and one owner-UUID tag on the mob; these tags are the only state. After each world tick,
 * onWorldTick scans every entity in that world, reads the tags back, looks up the owner by UUID in
 * the same world, and steers the mob. init must run for this per-tick pass to happen.
 */
package mirilor;

import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

public final class TamedMobManager {
    private TamedMobManager() {}

    public static void init() {
        ServerTickEvents.END_WORLD_TICK.register(TamedMobManager::onWorldTick);
    }

    public static final String TAMED_TAG = Pokeball.MOD_ID + ":tamed";
    public static final String OWNER_TAG_PREFIX = Pokeball.MOD_ID + ":owner=";

    private static void onWorldTick(class_3218 world) {
        for (class_1297 e : world.method_27909()) {
            if (!(e instanceof class_1308 mob)) continue;

            Set<String> tags = mob.method_5752();
            // This cheap tag check comes first, so untamed mobs skip the UUID parse.
            if (tags == null || tags.isEmpty() || !tags.contains(TAMED_TAG)) continue;

            Optional<UUID> ownerId = getOwnerUuid(tags);
            if (ownerId.isEmpty()) continue;

            class_1309 owner = world.method_18470(ownerId.get());
            // If the owner is not found in this world, the mob is left untouched this tick.
            if (owner == null) continue;

            // If mob targets owner -> drop it
            if (mob.method_5968() == owner) mob.method_5980(null);
            if (mob.method_6065() == owner) mob.method_6015(null);

            // Follow owner if too far
            double dist = mob.method_5739(owner);
            // The follow order is re-issued every tick while the mob is more than 2.5 blocks away;
            // 1.2 is the navigation speed multiplier.
            if (dist > 2.5) mob.method_5942().method_6335(owner, 1.2);

            // Defend owner
            var ownersAttacker = owner.method_6065();
            if (ownersAttacker != null && ownersAttacker.method_5805()
                    && ownersAttacker != mob && ownersAttacker != owner) {
                mob.method_5980(ownersAttacker);
            }

            // This runs after the attacker check, so when both exist the owner's own target wins
            // because it is set last.
            var ownersTarget = owner.method_6052();
            if (ownersTarget != null && ownersTarget.method_5805()
                    && ownersTarget != mob && ownersTarget != owner) {
                mob.method_5980(ownersTarget);
            }
        }
    }

    /** Call this when a captured mob is released */
    public static void tame(class_1297 entity, class_1309 owner) {
        if (!(entity instanceof class_1308 mob) || owner == null) return;

        // Clear current AI state
        mob.method_5971();

        // Mark as tamed + owner UUID
        mob.method_5780(TAMED_TAG);

        // Remove old owner tags then set new one
        for (String t : mob.method_5752().toArray(new String[0])) {
            // This loops over an array copy so that removing tags does not modify the set being
            // iterated. It leaves a single owner tag, which matters because getOwnerUuid takes the
            // first one that parses.
            if (t.startsWith(OWNER_TAG_PREFIX)) mob.method_5738(t);
        }
        mob.method_5780(OWNER_TAG_PREFIX + owner.method_5845());
    }

    private static Optional<UUID> getOwnerUuid(Set<String> tags) {
        for (String t : tags) {
            if (!t.startsWith(OWNER_TAG_PREFIX)) continue;
            try {
                // A tag whose suffix is not a valid UUID is skipped, and the search continues.
                return Optional.of(UUID.fromString(t.substring(OWNER_TAG_PREFIX.length())));
            } catch (IllegalArgumentException ignored) {
            }
        }
        return Optional.empty();
    }
}
