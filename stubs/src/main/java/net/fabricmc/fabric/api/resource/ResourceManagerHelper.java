package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_3264;
import net.minecraft.class_3300;

/**
 * Stand-in for Fabric API's ResourceManagerHelper: one list of reload listeners per resource type,
 * run in order by reload.
 */
public final class ResourceManagerHelper {
	private static final Map<class_3264, ResourceManagerHelper> HELPERS = new EnumMap<>(class_3264.class);
	private final List<SimpleSynchronousResourceReloadListener> listeners = new ArrayList<>();

	private ResourceManagerHelper() {
	}

	public static ResourceManagerHelper get(class_3264 type) {
		return HELPERS.computeIfAbsent(type, unused -> new ResourceManagerHelper());
	}

	public void registerReloadListener(SimpleSynchronousResourceReloadListener listener) {
		// Adds a listener even when its getFabricId repeats, while Fabric API skips an id it
		// already registered.
		listeners.add(listener);
	}

	public void reload(class_3300 resourceManager) {
		listeners.forEach(listener -> listener.method_14491(resourceManager));
	}
}
