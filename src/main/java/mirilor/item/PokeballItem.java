package mirilor.item;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3730;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import mirilor.Pokeball;
import mirilor.TamedMobManager;
import mirilor.entity.PokeballEntity;

/**
 * Pokeball item class.
 *
 * <p>Handles:
 * <ul>
 *   <li>Using the pokeball to throw it as an entity</li>
 *   <li>Using a captured pokeball to release the entity in the world</li>
 *   <li>Storing captured entity data inside an item {@link class_9279}</li>
 * </ul>
 */
public class PokeballItem extends class_1792 {

    /**
     * Both keys live in one custom-data compound. The presence of CapturedEntity alone decides
     * whether a stack counts as captured.
     */
    private static final String CAPTURED_ENTITY_KEY = "CapturedEntity";

    /**
     * Key under which the captured entity's type id is stored.
     */
    private static final String ENTITY_TYPE_KEY = "EntityType";

    /**
     * Settings arrive from registerItem already bound to the item key.
     */
    public PokeballItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Called when the player right-clicks with the pokeball.
     *
     * If the item is empty, the player throws the Pokeball entity.
     * If the item is captured, right-click should instead release it on a block.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        if (hasCapturedEntity(stack)) {
            // Captured pokeballs are meant to be placed, NOT thrown.
            // Allow the default item use behavior (block placement).
            return class_1269.field_5811;
        }

        // --- Empty pokeball: throw the Pokeball entity ---
        // Sound effect when throwing
        world.method_43128(
                null,
                user.method_23317(),
                user.method_23318(),
                user.method_23321(),
                class_3417.field_14873,
                class_3419.field_15254,
                0.5F,
                0.4F / (world.method_8409().method_43057() * 0.4F + 0.8F)
        );

        // The throw sound plays on both sides, but only the server creates and spawns the entity.
        if (!world.field_9236) {
            PokeballEntity pokeballEntity = new PokeballEntity(world, user);

            // Make thrown entity render/behave like the player's item stack
            pokeballEntity.method_16940(stack);

            // Launch the pokeball based on player's look direction
            pokeballEntity.method_24919(
                    user,
                    user.method_36455(),
                    user.method_36454(),
                    0.0F,
                    1.5F,
                    1.0F
            );

            world.method_8649(pokeballEntity);
        }

        // The statistic and the decrement run on client and server alike. Creative mode skips only
        // the decrement.
        user.method_7259(class_3468.field_15372.method_14956(this));

        // Consume 1 item unless in creative mode
        if (!user.method_31549().field_7477) {
            stack.method_7934(1);
        }

        return class_1269.field_5812;
    }

    /**
     * Called when the player uses the pokeball on a block.
     *
     * If the item contains a captured entity, spawns it at the clicked location.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        // Release happens on a block face, so an empty ball passes here and is thrown through
        // method_7836.
        class_1937 world = context.method_8045();
        class_1799 stack = context.method_8041();

        if (!hasCapturedEntity(stack)) {
            // Empty pokeballs cannot be placed like blocks.
            // Let the "use" method handle throwing instead.
            return class_1269.field_5811;
        }

        // --- Captured pokeball: release the entity ---
        if (!world.field_9236) {
            class_2338 blockPos = context.method_8037();
            class_2350 direction = context.method_8038();
            // The mob appears in the block next to the clicked face, not inside the clicked block.
            class_2338 spawnPos = blockPos.method_10093(direction);

            // Spawn the captured entity with correct data
            class_1297 spawnedEntity = this.spawnCapturedEntity((class_3218) world, stack, spawnPos);

            // When spawning fails nothing is tamed and the stored data stays on the stack, so the
            // mob is not lost.
            if (spawnedEntity != null) {
                // Tag the spawned entity to the placing player
                class_1657 player = context.method_8036();
                if (player != null) {
                    // The released mob is tagged to this player and starts following and defending
                    // from the next world tick.
                    TamedMobManager.tame(spawnedEntity, player);
                }
                // Release sound
                world.method_8396(
                        null,
                        spawnPos,
                        class_3417.field_15219,
                        class_3419.field_15245,
                        1.0F,
                        1.0F
                );

                // Remove captured data from the Pokeball
                removeCapturedEntity(stack);

                return class_1269.field_5812;
            }
        }

        return class_1269.field_5812;
    }

    /**
     * Used to make the item glow when captured.
     */
    @Override
    public boolean method_7886(class_1799 stack) {
        // Captured stacks render with the glint.
        return hasCapturedEntity(stack);
    }

    /**
     * Adds information shown in the item's tooltip.
     *
     * Shows:
     * <ul>
     *   <li>The name of the captured entity (if present)</li>
     *   <li>Usage instructions</li>
     * </ul>
     */
    @Override
    public void method_67187(
            class_1799 stack,
            class_1792.class_9635 context,
            class_10712 displayComponent,
            Consumer<class_2561> textConsumer,
            class_1836 type
    ) {
        // Super runs first so the base tooltip lines appear above these.
        super.method_67187(stack, context, displayComponent, textConsumer, type);

        if (hasCapturedEntity(stack)) {
            class_9279 nbtComponent =
                    stack.method_58695(class_9334.field_49628, class_9279.field_49302);
            class_2487 nbt = nbtComponent.method_57461();

            // If the stored type id is missing or unknown, no contains or usage lines are added.
            Optional<String> entityTypeString = nbt.method_10558(ENTITY_TYPE_KEY);
            if (entityTypeString.isPresent()) {
                Optional<class_1299<?>> optionalEntityType =
                        class_1299.method_5898(entityTypeString.get());
                if (optionalEntityType.isPresent()) {
                    class_1299<?> entityType = optionalEntityType.get();
                    class_2561 entityName = entityType.method_5897();

                    textConsumer.accept(
                            class_2561.method_43471(
                                            "item.pokeball-xungz6cb.mirilor.tooltip.contains"
                                    ).method_10852(entityName)
                                    .method_27692(class_124.field_1075)
                    );

                    textConsumer.accept(
                            class_2561.method_43471(
                                            "item.pokeball-xungz6cb.mirilor.tooltip.usage"
                                    )
                                    .method_27692(class_124.field_1080)
                    );
                }
            }
        } else {
            textConsumer.accept(
                    class_2561.method_43471(
                                    "item.pokeball-xungz6cb.mirilor.tooltip.empty"
                            )
                            .method_27692(class_124.field_1054)
            );

            textConsumer.accept(
                    class_2561.method_43471(
                                    "item.pokeball-xungz6cb.mirilor.tooltip.throw"
                            )
                            .method_27692(class_124.field_1080)
            );
        }
    }

    /**
     * Checks whether the item contains captured entity NBT data.
     */
    public static boolean hasCapturedEntity(class_1799 stack) {
        class_9279 nbtComponent =
                stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = nbtComponent.method_57461();
        // Checks the key only. An empty compound stored under it still counts as captured.
        return nbt.method_10545(CAPTURED_ENTITY_KEY);
    }

    /**
     * Creates a Pokeball item stack containing the provided entity's NBT data.
     */
    public static class_1799 createWithCapturedEntity(class_1297 entity) {
        // Always produces a single ball, whatever the stack size of the thrown one.
        class_1799 stack = new class_1799(Pokeball.POKEBALL_ITEM);
        class_2487 nbt = new class_2487();

        // Save the entity type and its NBT
        class_2960 entityTypeId = class_1299.method_5890(entity.method_5864());
        nbt.method_10582(ENTITY_TYPE_KEY, entityTypeId.toString());

        class_2487 entityData = new class_2487();
        // This saved data is what method_5651 reads back on release.
        entity.method_5647(entityData);
        nbt.method_10566(CAPTURED_ENTITY_KEY, entityData);

        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return stack;
    }

    /**
     * Removes all captured entity NBT from the Pokeball item.
     */
    public static void removeCapturedEntity(class_1799 stack) {
        class_9279 nbtComponent =
                stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = nbtComponent.method_57461();

        // Only the two capture keys go. Any other custom data on the stack is kept.
        nbt.method_10551(CAPTURED_ENTITY_KEY);
        nbt.method_10551(ENTITY_TYPE_KEY);

        // When nothing else is left, the component is removed entirely, leaving the stack with no
        // custom-data component.
        if (nbt.method_33133()) {
            stack.method_57381(class_9334.field_49628);
        } else {
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        }
    }

    /**
     * Spawns the entity stored inside a captured Pokeball at the given position.
     *
     * @param world The server world to spawn into.
     * @param stack The captured Pokeball stack.
     * @param pos   The spawn position.
     * @return The spawned entity, or null if spawning failed.
     */
    private class_1297 spawnCapturedEntity(class_3218 world, class_1799 stack, class_2338 pos) {
        class_9279 nbtComponent =
                stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = nbtComponent.method_57461();

        // Release needs both keys.
        if (!nbt.method_10545(CAPTURED_ENTITY_KEY) || !nbt.method_10545(ENTITY_TYPE_KEY)) {
            return null;
        }

        try {
            Optional<String> entityTypeString = nbt.method_10558(ENTITY_TYPE_KEY);
            if (entityTypeString.isEmpty()) {
                return null;
            }

            Optional<class_1299<?>> optionalEntityType =
                    class_1299.method_5898(entityTypeString.get());
            if (optionalEntityType.isEmpty()) {
                return null;
            }

            class_1299<?> entityType = optionalEntityType.get();
            // Returns null when the type cannot be instantiated, which is treated as a failed
            // release.
            class_1297 entity = entityType.method_5883(world, class_3730.field_16465);

            if (entity == null) {
                return null;
            }

            Optional<class_2487> entityDataOpt = nbt.method_10562(CAPTURED_ENTITY_KEY);
            if (entityDataOpt.isPresent()) {
                class_2487 entityData = entityDataOpt.get();
                // Stored data is applied before the move below, so the spawn position overrides
                // any position in the data. Rotation is taken from the entity itself.
                entity.method_5651(entityData);
            }

            class_243 spawnVec = class_243.method_24955(pos);
            entity.method_5808(
                    spawnVec.field_1352,
                    spawnVec.field_1351,
                    spawnVec.field_1350,
                    entity.method_36454(),
                    entity.method_36455()
            );

            world.method_8649(entity);
            return entity;
        } catch (Exception e) {
            Pokeball.LOGGER.error("Failed to spawn captured entity", e);
            return null;
        }
    }
}
