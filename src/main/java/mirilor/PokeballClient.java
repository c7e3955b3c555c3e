package mirilor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_953;

/**
 * Client-side initializer for the Pokeball mod.
 *
 * <p>Registers the Pokeball entity renderer.
 */
@Environment(EnvType.CLIENT)
public class PokeballClient implements ClientModInitializer {

	/**
	 * Reading Pokeball.POKEBALL_ENTITY_TYPE here loads the common class, so the type is registered
	 * before the renderer is bound to it.
	 */
	@Override
	public void onInitializeClient() {
		// Client: register renderer for the throwable PokeballEntity
		EntityRendererRegistry.register(
				Pokeball.POKEBALL_ENTITY_TYPE,
				class_953::new
		);

		Pokeball.LOGGER.info("Pokeball Mod Client Initializer loaded.");
	}
}
