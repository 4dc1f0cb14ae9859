/*
 * Client entry point that loads the text-scale config at startup. It also registers a synchronous
 * resource reload listener that loads the config again, so each resource reload re-reads the JSON
 * file and picks up edits made while the game runs.
 */
package cyrebex.cloudtweaktweak;

import cyrebex.cloudtweaktweak.config.CloudTweakTweakConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3300;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CloudTweakTweakClient implements ClientModInitializer {
	public static final String MOD_ID = "cloudtweaktweak";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * The identifier is built from the mod id and is what the reload listener reports from
	 * getFabricId.
	 */
	private static final class_2960 CLIENT_RESOURCE_RELOAD_LISTENER_ID = class_2960.method_60655(MOD_ID, "client_resource_reload");

	@Override
	public void onInitializeClient() {
		// Loading here means a missing file is created, or a bad one normalized, during startup
		// rather than at the first reload.
		CloudTweakTweakConfig.load();
		ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(new SimpleSynchronousResourceReloadListener() {
			@Override
			public class_2960 getFabricId() {
				return CLIENT_RESOURCE_RELOAD_LISTENER_ID;
			}

			@Override
			public void method_14491(class_3300 resourceManager) {
				CloudTweakTweakConfig.load();
			}
		});
		LOGGER.info("CloudTweakTweak initialized");
	}
}
