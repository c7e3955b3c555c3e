package mirilor.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2392;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3966;

import mirilor.Pokeball;
import mirilor.item.PokeballItem;

/**
 * Entity representing a thrown Pokeball.
 *
 * <p>This entity extends {@link class_3857} and is responsible for:
 * <ul>
 *   <li>Flying through the world when thrown by a player</li>
 *   <li>Capturing living entities upon impact (except players)</li>
 *   <li>Emitting particles and sounds, and spawning an item entity
 *       containing the captured data when a mob is captured</li>
 * </ul>
 */
public class PokeballEntity extends class_3857 {

    /**
     * Static entity type constructor used by the registry.
     *
     * @param entityType The entity type (injected).
     * @param world      The world the entity exists in.
     */
    public PokeballEntity(class_1299<? extends class_3857> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Player-based constructor (used when thrown by a player).
     *
     * @param world The world the entity is spawned in.
     * @param owner The player throwing the Pokeball.
     */
    public PokeballEntity(class_1937 world, class_1309 owner) {
        // Starts at the owner's position with y lowered by 0.1.
        super(Pokeball.POKEBALL_ENTITY_TYPE, world);
        this.method_7432(owner);
        this.method_5814(
                owner.method_23317(),
                owner.method_23320() - 0.1,
                owner.method_23321()
        );
    }

    /**
     * Manual coordinate constructor.
     */
    public PokeballEntity(class_1937 world, double x, double y, double z) {
        super(Pokeball.POKEBALL_ENTITY_TYPE, world);
        this.method_5814(x, y, z);
    }

    /**
     * Provides the item used for rendering/particles.
     */
    @Override
    protected class_1792 method_16942() {
        // Null until the common initializer runs. Pokeballs are only created after that.
        return Pokeball.POKEBALL_ITEM;
    }

    /**
     * Returns the particle effect parameters to show when the pokeball
     * breaks (based on its item type).
     */
    private class_2394 getParticleParameters() {
        // An empty stack falls back to a fixed particle; otherwise the particles are built from
        // the stack.
        class_1799 itemStack = this.method_7495();
        return itemStack.method_7960()
                ? class_2398.field_11230
                : new class_2392(class_2398.field_11218, itemStack);
    }

    /**
     * Handles entity events (used to trigger particles).
     */
    @Override
    public void method_5711(byte status) {
        // Status 3 is the byte sent from method_7488 on impact. The two values must stay in step.
        if (status == 3) {
            class_2394 particleEffect = this.getParticleParameters();

            // Eight particles at the same point with no motion, in the world that handles the
            // status (in the game, the client's).
            for (int i = 0; i < 8; ++i) {
                this.method_37908().method_8406(
                        particleEffect,       // particle type
                        this.method_23317(),  // x
                        this.method_23318(),  // y
                        this.method_23321(),  // z
                        0.0, 0.0, 0.0         // velocity x, y, z (no motion)
                );
            }
        }
    }

    /**
     * Called when the pokeball hits an entity.
     */
    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // Super runs first. Capture happens only off the client and never for class_1657
        // instances, which the class docs call players.
        super.method_7454(entityHitResult);

        class_1297 hitEntity = entityHitResult.method_17782();
        class_1937 world = this.method_37908();

        if (!world.field_9236 && hitEntity instanceof class_1309 living && !(hitEntity instanceof class_1657)) {
            this.captureEntity(living);
        }
    }

    /**
     * Called whenever the pokeball collides with anything.
     */
    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);

        if (!this.method_37908().field_9236) {
            // Every collision, with an entity or a block, removes the ball. A throw that captures
            // nothing leaves no item behind.
            this.method_37908().method_8421(this, (byte) 3); // particle impact
            this.method_31472();
        }
    }

    /**
     * Captures the provided living entity:
     * <ul>
     *   <li>Creates a captured Pokeball item stack</li>
     *   <li>Spawns it as an item entity in the world</li>
     *   <li>Plays capture sound</li>
     *   <li>Removes the captured mob</li>
     * </ul>
     *
     * @param entity The entity to capture.
     */
    private void captureEntity(class_1309 entity) {
        // The captured item is a new stack, so nothing on the thrown stack carries over to it.
        class_1937 world = this.method_37908();

        // Create captured Pokeball item stack
        class_1799 capturedPokeball = PokeballItem.createWithCapturedEntity(entity);

        // Spawn the pokeball item entity in the world
        class_1542 itemEntity = new class_1542(
                world,
                entity.method_23317(),
                entity.method_23318(),
                entity.method_23321(),
                capturedPokeball
        );
        itemEntity.method_6988();
        // The item is spawned at the captured mob's position, not the ball's.
        world.method_8649(itemEntity);

        // Play capture sound
        world.method_43128(
                null,
                entity.method_23317(),
                entity.method_23318(),
                entity.method_23321(),
                class_3417.field_14627,
                class_3419.field_15254,
                0.8F,
                1.0F + (world.method_8409().method_43057() - world.method_8409().method_43057()) * 0.4F
        );

        // Remove the original captured entity
        entity.method_31472();

        // Logged at info level once per capture.
        Pokeball.LOGGER.info("Captured entity: " + entity.method_5864().toString());
    }
}
