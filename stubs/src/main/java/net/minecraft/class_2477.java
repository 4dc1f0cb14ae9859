package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Stand-in for Minecraft's Language: en_us, then the language named by the lang: line of
 * options.txt, read from assets/NAMESPACE/lang/ of every class-path root on each reload. A missing
 * key comes back as the key.
 */
public final class class_2477 {
	private static final class_2477 INSTANCE = new class_2477();
	private volatile Map<String, String> translations = Map.of();

	private class_2477() {
	}

	public static class_2477 method_10517() {
		return INSTANCE;
	}

	public String method_48307(String key) {
		return translations.getOrDefault(key, key);
	}

	public static void reload() {
		try {
			Path options = Path.of("options.txt");
			// Options.txt is read again on every reload, so a change to its lang: line switches
			// the language at the next reload.
			String selected = Files.exists(options) ? Files.readAllLines(options).stream().filter(line -> line.startsWith("lang:")).map(line -> line.substring(5).trim()).findFirst().orElse("en_us") : "en_us";
			Map<String, String> loaded = new HashMap<>();
			for (String language : List.of("en_us", selected)) {
				// Only the assets folders on the class path are read, while Minecraft also loads
				// lang files from the resource packs the player enables.
				for (URL root : Collections.list(ClassLoader.getSystemResources("assets"))) {
					String url = root.toString();
					if (url.startsWith("jar:")) {
						try (FileSystem jar = FileSystems.newFileSystem(Path.of(new URI(url.substring(4, url.indexOf("!/")))))) {
							read(jar.getPath("/assets"), language, loaded);
						}
					} else {
						read(Path.of(root.toURI()), language, loaded);
					}
				}
			}
			INSTANCE.translations = loaded;
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		} catch (URISyntaxException exception) {
			throw new IllegalStateException(exception);
		}
	}

	private static void read(Path assets, String language, Map<String, String> into) throws IOException {
		try (Stream<Path> namespaces = Files.list(assets)) {
			for (Path file : namespaces.map(namespace -> namespace.resolve("lang/" + language + ".json")).filter(Files::exists).toList()) {
				try (Reader reader = Files.newBufferedReader(file)) {
					into.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
				}
			}
		}
	}
}
