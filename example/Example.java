// The host's part: starts the mod as Fabric Loader does, then plays on the stand-in world as a player would.
import java.util.ArrayList;
import java.util.List;

import mirilor.item.PokeballItem;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

/**
 * Runs the mod's entrypoints like a loader and checks what they registered: the item, the entity
 * type, the Tools tab entry, the tick listeners and the renderer. It then plays one round on a
 * flat stub world. A player throws the item at a summoned mob, and the world ticks until no
 * projectile is left. The player takes any dropped stack and uses it on the ground, then checks
 * whether the released mob follows the player and turns on an attacker.
 */
public class Example {
    public static void main(String[] args) {
        // Defaults to a pig 5 blocks away; a second argument that is not a number makes
        // parseDouble throw NumberFormatException.
        String mobId = args.length > 0 ? args[0] : "minecraft:pig";
        double distance = args.length > 1 ? Double.parseDouble(args[1]) : 5;

        // Main entrypoints run before client ones, so registrations already exist when the client
        // side looks them up.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        // The item and the entity type are looked up under this one shared identifier.
        class_2960 id = class_2960.method_60655("pokeball-xungz6cb", "mirilor");
        class_1792 item = class_7923.field_41178.get(id);
        class_1299<?> ballType = class_7923.field_41177.get(id);
        // Firing the Tools tab event into a fresh collector shows whether a listener added the
        // item.
        ItemGroupEvents.FabricItemGroupEntries tools = new ItemGroupEvents.FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools);
        System.out.printf("registered: item %s (max stack %d, in Tools tab: %b), entity type %s, %d world tick listener(s), renderer %s%n",
                class_7923.field_41178.getId(item), item.method_7882(), tools.added.contains(item), class_1299.method_5890(ballType),
                ServerTickEvents.END_WORLD_TICK.listeners().size(),
                EntityRendererRegistry.get(ballType).create(new class_5617.class_5618()).getClass().getSimpleName());

        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world);
        world.method_8649(player);
        // An unknown id gives an empty Optional and so null, which the check below reports.
        class_1297 mob = class_1299.method_5898(mobId).map(type -> type.method_5883(world, class_3730.field_16465)).orElse(null);
        // The pattern also rejects entities that exist but are not living, since only those have
        // health to lower.
        if (!(mob instanceof class_1309 target)) {
            System.out.println("cannot summon " + mobId);
            return;
        }
        // The player stays at the origin, so the mob stands straight along +z at the given
        // distance.
        target.method_5814(0, 0, distance);
        world.method_8649(target);
        player.setStackInHand(class_1268.field_5808, new class_1799(item, 2));
        System.out.println("empty ball: " + tooltip(player.method_5998(class_1268.field_5808)));

        // The released mob's health is printed later and can be compared with this lowered value.
        target.method_6033(target.method_6032() - 3);
        // The mob stands straight ahead: look down at its middle.
        double up = target.method_5864().getDimensions().height() / 2 - player.method_23320();
        // Example: mob height 0.9 and eye height 1.62 give up = 0.45 − 1.62 = −1.17; atan2(−1.17,
        // 5) ≈ −13.2°, so the pitch is 13.2 (positive looks down), with yaw 0 facing +z.
        player.method_5808(0, 0, 0, 0, (float) -Math.toDegrees(Math.atan2(up, distance)));
        class_1269 thrown = item.method_7836(world, player, class_1268.field_5808);
        System.out.printf("throw at %s %.1f blocks away: %s, %d ball(s) left, used %d time(s)%n", mobId, distance, thrown,
                player.method_5998(class_1268.field_5808).method_7947(), player.getStat(class_3468.field_15372.method_14956(item)));
        int ticks = 0;
        // The 200-tick cap keeps a projectile that never lands from looping forever.
        while (ticks < 200 && any(world, class_3857.class) != null) {
            world.tick();
            ticks++;
        }
        System.out.println("ball gone after " + ticks + " tick(s); mob still there: " + target.method_5805());
        System.out.println("played: " + String.join("; ", world.played));

        // any returns the first match in spawn order.
        class_1542 drop = any(world, class_1542.class);
        if (drop == null) {
            System.out.println("nothing was captured");
            return;
        }
        // Removing the item entity and putting its stack in hand stands in for a pickup.
        class_1799 ball = drop.method_6983();
        drop.method_31472();
        player.setStackInHand(class_1268.field_5808, ball);
        System.out.println("captured ball: " + tooltip(ball) + " (glint: " + item.method_7886(ball) + ")");

        // The ground is solid below y = 0, so this targets the top face of the ground block under
        // (2, 0, 0).
        class_1269 used = item.method_7884(new class_1838(world, player, ball, new class_2338(2, -1, 0), class_2350.field_11036));
        class_1308 released = any(world, class_1308.class);
        System.out.printf("release on a block: %s, %s at (%.1f, %.1f, %.1f) with health %.1f, tags %s, ball empty: %b%n", used,
                released.method_5864(), released.method_23317(), released.method_23318(), released.method_23321(),
                released.method_6032(), released.method_5752(), !PokeballItem.hasCapturedEntity(ball));

        // Moves the player 10 blocks along x; the two printed distances show whether the mob
        // closed the gap.
        player.method_5814(released.method_23317() + 10, 0, released.method_23321());
        float before = released.method_5739(player);
        for (int i = 0; i < 20; i++) world.tick();
        System.out.printf("owner moved away: the mob was %.1f blocks from the player, 20 ticks later %.1f%n", before, released.method_5739(player));

        class_1308 zombie = class_1299.ZOMBIE.method_5883(world, class_3730.field_16465);
        zombie.method_5814(player.method_23317(), 0, player.method_23321() + 3);
        world.method_8649(zombie);
        // Marks the zombie as the player's attacker; one tick later the released mob's target is
        // printed.
        player.method_6015(zombie);
        world.tick();
        System.out.println("a zombie attacks the player: the mob now targets " + released.method_5968().method_5864());
    }

    /**
     * Collects each tooltip line through the callback and joins them with " / ".
     */
    private static String tooltip(class_1799 stack) {
        List<String> lines = new ArrayList<>();
        stack.method_7909().method_67187(stack, class_1792.class_9635.field_51353, class_10712.field_56318,
                text -> lines.add(text.getString()), class_1836.field_41070);
        return String.join(" / ", lines);
    }

    /**
     * Scans a snapshot of the world's entities and returns the first instance of the type, or null
     * if there is none.
     */
    private static <T> T any(class_3218 world, Class<T> type) {
        for (class_1297 entity : world.method_27909()) {
            if (type.isInstance(entity)) return type.cast(entity);
        }
        return null;
    }
}
