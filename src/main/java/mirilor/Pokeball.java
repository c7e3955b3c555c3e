package mirilor;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import mirilor.entity.PokeballEntity;
import mirilor.item.PokeballItem;

/**
 * Common entry point. The entity type below is registered as soon as this class loads, but
 * POKEBALL_ITEM stays null until onInitialize assigns it, so reading the item earlier yields null.
 */
public class Pokeball implements ModInitializer {
    /**
     * Namespace for every registry id, the logger and the tag strings in TamedMobManager. Changing
     * it means tags already written onto mobs no longer match.
     */
    public static final String MOD_ID = "pokeball-xungz6cb";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Item
    public static class_1792 POKEBALL_ITEM;

    // Entity type key
    public static final class_5321<class_1299<?>> POKEBALL_ENTITY_TYPE_KEY =
            class_5321.method_29179(class_7924.field_41266, class_2960.method_60655(MOD_ID, "mirilor"));

    // Entity type (Fabric)
    public static final class_1299<PokeballEntity> POKEBALL_ENTITY_TYPE =
            class_2378.method_39197(
                    class_7923.field_41177,
                    POKEBALL_ENTITY_TYPE_KEY,
                    FabricEntityTypeBuilder.<PokeballEntity>create(class_1311.field_17715, PokeballEntity::new)
                            .dimensions(class_4048.method_18385(0.25f, 0.25f))
                            .trackRangeBlocks(4)
                            .trackedUpdateRate(10)
                            .build(POKEBALL_ENTITY_TYPE_KEY)
            );

    /**
     * The tick handler is hooked before the item exists; it reads only entity tags, never the item
     * field.
     */
    @Override
    public void onInitialize() {
        // Init tamed-mob follow/defend manager
        TamedMobManager.init();

        LOGGER.info("Initializing Pokeball Mod!");

        // Register item (settings carry the registry key)
        class_2960 itemId = class_2960.method_60655(MOD_ID, "mirilor");
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

        // The factory is applied only after the settings carry the key, so the item is built with
        // its key already bound. Stack size 16 applies to empty and captured balls alike.
        POKEBALL_ITEM = registerItem(
                itemKey,
                PokeballItem::new,
                new class_1792.class_1793()
                        .method_63686(itemKey)
                        .method_7889(16)
        );

        // Creative tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register(entries -> entries.method_45421(POKEBALL_ITEM));
    }

    private static <T extends class_1792> T registerItem(
            class_5321<class_1792> key,
            Function<class_1792.class_1793, T> factory,
            class_1792.class_1793 settings
    ) {
        // Bind settings to its registry key
        class_1792.class_1793 finalSettings = settings.method_63686(key);
        T item = factory.apply(finalSettings);
        // Returns the registered instance, which is the value POKEBALL_ITEM must hold.
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
