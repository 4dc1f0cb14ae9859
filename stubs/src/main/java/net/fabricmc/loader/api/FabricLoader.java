package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Fabric Loader's FabricLoader: the game directory is the working directory, and the
 * mods are the fabric.mod.json files on the class path.
 */
public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	private FabricLoader() {
	}

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		return Path.of("config").toAbsolutePath();
	}

	/**
	 * The fabric.mod.json of every mod on the class path.
	 */
	public List<JsonObject> mods() {
		List<JsonObject> mods = new ArrayList<>();
		try {
			for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					mods.add(JsonParser.parseReader(reader).getAsJsonObject());
				}
			}
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
		return mods;
	}

	/**
	 * Creates the classes named under entrypoints.KEY in every fabric.mod.json, in class path order.
	 */
	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		for (JsonObject mod : mods()) {
			if (mod.has("entrypoints") && mod.getAsJsonObject("entrypoints").has(key)) {
				for (var name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
					try {
						entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
					} catch (ReflectiveOperationException exception) {
						throw new IllegalStateException("Could not create entrypoint " + name, exception);
					}
				}
			}
		}
		return entrypoints;
	}
}
