/*
 * Exercises the mod through its real entry points against the stub world: registration, the client
 * renderer, throwing, capture on impact, release, tooltip and glint, and the tamed-mob tick
 * behaviour from TamedMobManager. The entry points run once, when the class is first used.
 * Registries, the Tools tab event and the tick listener list are static and shared by every test.
 * JUnit makes a fresh instance for each test method, so each test gets its own world and player.
 * The helpers put stacks in the player's hand, aim, throw or release, and then read back entities,
 * item data and the world's played list.
 */
package mirilor;

import static mirilor.TamedMobManager.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import mirilor.entity.PokeballEntity;
import mirilor.item.PokeballItem;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

/**
 * Instance fields hold per-test state; only the mod's registrations carry over from one test to
 * the next.
 */
class PokeballTest {
    // The mod starts once a run, from fabric.mod.json, as the loader starts it.
    static {
        // Running the entry points twice would register a second world tick listener and break the
        // count of one asserted below.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    /**
     * Static initializers run in text order, so the static block above has filled the item
     * registry before this lookup.
     */
    static final class_1792 BALL = class_7923.field_41178.get(class_2960.method_60655(Pokeball.MOD_ID, "mirilor"));
    final class_3218 world = new class_3218();
    /**
     * Field initializers run in order, so the world exists before the player is placed at the
     * origin.
     */
    final class_1657 player = spawn(new class_1657(world), 0, 0);

    <T extends class_1297> T spawn(T entity, double x, double z) {
        entity.method_5814(x, 0, z);
        world.method_8649(entity);
        return entity;
    }

    /**
     * Creates the mob without adding it to the world; wrap it in spawn() when it must be there.
     */
    class_1308 mob(class_1299<class_1308> type) { return type.method_5883(world, class_3730.field_16465); }

    /**
     * With yaw 0 the look is along +z; pitch 0 is level, 90 straight down, and 12 aims down at a
     * pig 5 blocks ahead.
     */
    class_1269 throwBall(class_1799 stack, float pitch) {
        player.setStackInHand(class_1268.field_5808, stack);
        player.method_5808(0, 0, 0, 0, pitch);
        return BALL.method_7836(world, player, class_1268.field_5808);
    }

    class_1269 release(class_1799 stack) {
        // Targets the top face of block (2, -1, 0); a released mob lands at that block's centre
        // above it, (2.5, 0, 0.5).
        return BALL.method_7884(new class_1838(world, player, stack, new class_2338(2, -1, 0), class_2350.field_11036));
    }

    class_2487 data(class_1799 stack) { return stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461(); }

    /**
     * The edited compound is written back with method_57379, so the test does not depend on data()
     * handing out the live compound.
     */
    class_1799 withData(class_1799 stack, String key, String value) {
        class_2487 nbt = data(stack);
        nbt.method_10582(key, value);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return stack;
    }

    <T> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        world.method_27909().forEach(entity -> { if (type.isInstance(entity)) found.add(type.cast(entity)); });
        return found;
    }

    /**
     * Counts world events by prefix; one impact, for example, plays 8 "particle item" events.
     */
    long played(String prefix) { return world.played.stream().filter(event -> event.startsWith(prefix)).count(); }

    void tick(int times) {
        for (int i = 0; i < times; i++) world.tick();
    }

    List<String> tooltip(class_1799 stack) {
        List<String> lines = new ArrayList<>();
        BALL.method_67187(stack, class_1792.class_9635.field_51353, class_10712.field_56318, text -> lines.add(text.getString()), class_1836.field_41070);
        return lines;
    }

    @Test
    void commonStartRegistersItemTabAndTickHandler() {
        assertEquals(16, BALL.method_7882());
        assertSame(Pokeball.POKEBALL_ENTITY_TYPE, class_7923.field_41177.get(class_2960.method_60655(Pokeball.MOD_ID, "mirilor")));
        ItemGroupEvents.FabricItemGroupEntries tools = new ItemGroupEvents.FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools);
        // Exactly one item, the ball, is added to the Tools tab.
        assertEquals(List.of(BALL), tools.added);
        assertEquals(1, ServerTickEvents.END_WORLD_TICK.listeners().size());
    }

    @Test
    void clientStartBindsFlyingItemRenderer() {
        assertInstanceOf(class_953.class, EntityRendererRegistry.get(Pokeball.POKEBALL_ENTITY_TYPE).create(new class_5617.class_5618()));
    }

    @Test
    void throwSpawnsBallAlongTheLookAndUsesOneUp() {
        class_1799 stack = withData(new class_1799(BALL, 2), "Name", "mine");
        // Level throw with yaw 0: the ball starts 0.1 below eye height and moves 1.5 a tick along
        // +z. It copies the stack's custom data, and one of the two balls is used up.
        assertEquals(class_1269.field_5812, throwBall(stack, 0));
        PokeballEntity ball = all(PokeballEntity.class).get(0);
        assertEquals(player.method_23320() - 0.1, ball.method_23318(), 1e-9);
        assertEquals(1.5, ball.method_18798().field_1350, 1e-6);
        assertEquals("mine", data(ball.method_7495()).method_10558("Name").orElseThrow());
        assertEquals(1, stack.method_7947());
        assertEquals(1, player.getStat(class_3468.field_15372.method_14956(BALL)));
        assertEquals(1, played("entity.snowball.throw"));
    }

    @Test
    void capturedBallIsNotThrownAndCreativeKeepsTheBall() {
        class_1799 captured = PokeballItem.createWithCapturedEntity(mob(class_1299.PIG));
        // A ball that already holds a mob passes, so it is neither thrown nor consumed.
        assertEquals(class_1269.field_5811, throwBall(captured, 0));
        assertEquals(1, captured.method_7947());
        assertTrue(all(PokeballEntity.class).isEmpty());
        // In creative mode a ball is still thrown, but the stack keeps both balls.
        player.method_31549().field_7477 = true;
        class_1799 stack = new class_1799(BALL, 2);
        throwBall(stack, 0);
        assertEquals(2, stack.method_7947());
        assertEquals(1, all(PokeballEntity.class).size());
    }

    @Test
    void ballCapturesTheMobItHits() {
        class_1308 pig = spawn(mob(class_1299.PIG), 0, 5);
        // Health 12 is set so the saved value can be told apart from the default of 20.
        pig.method_6033(12);
        throwBall(new class_1799(BALL), 12);
        tick(10);
        // After the hit the pig is gone, and the player is the only living entity left; the drop
        // sits at z 5, where the pig stood.
        assertFalse(pig.method_5805());
        assertEquals(List.of(player), all(class_1309.class));
        class_1542 drop = all(class_1542.class).get(0);
        assertEquals(5, drop.method_23321());
        class_2487 nbt = data(drop.method_6983());
        assertEquals("minecraft:pig", nbt.method_10558("EntityType").orElseThrow());
        assertEquals(12, nbt.method_10562("CapturedEntity").orElseThrow().getFloat("Health").orElseThrow());
        assertEquals(1, played("entity.experience_orb.pickup"));
        assertEquals(8, played("particle item"));
        // The impact status is handled on the client, which is not a server world.
        class_1937 client = new class_1937() { public boolean method_8649(class_1297 entity) { return false; } };
        // Status 3 on a ball in a client world plays the same 8 item particles into that world's
        // own list.
        new PokeballEntity(client, 0, 0, 0).method_5711((byte) 3);
        assertEquals(8, client.played.size());
    }

    @Test
    void ballHittingAPlayerOrTheGroundCapturesNothing() {
        class_1657 other = spawn(new class_1657(world), 0, 5);
        throwBall(new class_1799(BALL), 12);
        // The pitch-12 ball hits the other player, and the pitch-90 ball hits the ground at the
        // thrower's feet.
        throwBall(new class_1799(BALL), 90);
        tick(10);
        assertTrue(other.method_5805());
        // Neither ball remains and no mob or item was added; 16 particles are 8 for each of the
        // two impacts.
        assertEquals(List.of(player, other), all(class_1297.class));
        assertEquals(16, played("particle item"));
    }

    @Test
    void releaseSpawnsTheMobBesideTheFaceTamedToTheNewOwner() {
        class_1308 pig = mob(class_1299.PIG);
        pig.method_6033(7);
        // The pig is tamed to a player who is not in the world, to show that release hands it to
        // the current player.
        tame(pig, new class_1657(world));
        class_1799 ball = withData(PokeballItem.createWithCapturedEntity(pig), "Other", "kept");
        assertEquals(class_1269.field_5812, release(ball));
        class_1308 released = all(class_1308.class).get(0);
        assertEquals(List.of(2.5, 0.0, 0.5), List.of(released.method_23317(), released.method_23318(), released.method_23321()));
        assertEquals(7, released.method_6032());
        // The old owner tag is replaced, so only TAMED_TAG and the new owner's tag are left, in
        // that order.
        assertEquals(List.of(TAMED_TAG, OWNER_TAG_PREFIX + player.method_5845()), new ArrayList<>(released.method_5752()));
        assertEquals(1, played("entity.chicken.egg"));
        // Release removes only the capture keys; unrelated custom data such as "Other" stays on
        // the ball.
        assertEquals(List.of("Other"), new ArrayList<>(data(ball).getKeys()));
        // The now empty ball passes on a second use.
        assertEquals(class_1269.field_5811, release(ball));
    }

    @Test
    void unknownOrUncreatableTypeSpawnsNothingAndKeepsTheData() {
        // An unknown id finds no type, and the player type has no factory, so neither can be
        // created.
        for (String type : List.of("minecraft:nothing", "minecraft:player")) {
            class_1799 ball = withData(PokeballItem.createWithCapturedEntity(mob(class_1299.PIG)), "EntityType", type);
            release(ball);
            // When nothing spawns, the capture data stays, so the mob is not lost.
            assertTrue(PokeballItem.hasCapturedEntity(ball));
        }
        assertEquals(List.of(player), all(class_1297.class));
    }

    @Test
    void tooltipAndGlintFollowTheCapture() {
        class_1799 empty = new class_1799(BALL);
        assertEquals(List.of("Empty", "Use to throw it at a mob"), tooltip(empty));
        assertFalse(BALL.method_7886(empty));
        class_1799 captured = PokeballItem.createWithCapturedEntity(mob(class_1299.PIG));
        assertEquals(List.of("Contains: Pig", "Use on a block to release it"), tooltip(captured));
        assertTrue(BALL.method_7886(captured));
    }

    @Test
    void tamedMobFollowsAndDefendsItsOwner() {
        class_1308 pig = spawn(mob(class_1299.PIG), 0, 0);
        tame(pig, player);
        player.method_5814(10, 0, 0);
        tick(10);
        // Starting 10 blocks away, the pig has closed to under 8 within 10 ticks.
        assertTrue(pig.method_5739(player) < 8);
        class_1308 zombie = spawn(mob(class_1299.ZOMBIE), 10, 3);
        player.method_6015(zombie);
        tick(1);
        // After the zombie attacks the owner, a single tick is enough for the pig to target it.
        assertSame(zombie, pig.method_5968());
    }

    @Test
    void onlyTamedMobsWithAReadableOwnerInTheWorldAreHandled() {
        class_1308 untamed = spawn(mob(class_1299.PIG), 0, 0), ownerless = spawn(mob(class_1299.PIG), 0, 0);
        class_1308 misnamed = spawn(mob(class_1299.PIG), 0, 0);
        // Has an owner tag but no TAMED_TAG, so it is not handled.
        untamed.method_5780(OWNER_TAG_PREFIX + player.method_5845());
        // Tamed, but its owner was never added to the world, so no owner is found.
        tame(ownerless, new class_1657(world));
        misnamed.method_5780(TAMED_TAG);
        // An owner tag that cannot be read comes first; the valid one after it is still used.
        misnamed.method_5780(OWNER_TAG_PREFIX + "nobody");
        misnamed.method_5780(OWNER_TAG_PREFIX + player.method_5845());
        player.method_5814(10, 0, 0);
        player.method_6015(spawn(mob(class_1299.ZOMBIE), 10, 3));
        tick(2);
        // Neither unhandled pig moved from x 0, nor took a target.
        assertEquals(List.of(0.0, 0.0), List.of(untamed.method_23317(), ownerless.method_23317()));
        assertNull(untamed.method_5968());
        assertNull(ownerless.method_5968());
        assertSame(player.method_6065(), misnamed.method_5968());
    }

    @Test
    void ownerIsNeverTargetedAndItsOwnTargetWins() {
        class_1308 pig = spawn(mob(class_1299.PIG), 0, 0);
        tame(pig, player);
        // The pig first targets its owner and has the owner as its attacker; one tick clears both.
        pig.method_5980(player);
        pig.method_6015(player);
        tick(1);
        assertNull(pig.method_5968());
        assertNull(pig.method_6065());
        class_1308 attacker = spawn(mob(class_1299.ZOMBIE), 2, 0), attacked = spawn(mob(class_1299.ZOMBIE), -2, 0);
        player.method_6015(attacker);
        // The owner is attacked by one zombie while attacking another; the owner's own target
        // wins.
        player.setAttacking(attacked);
        tick(1);
        assertSame(attacked, pig.method_5968());
    }
}
