package cyrebex.cloudtweaktweak;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

/**
 * Starts the stand-in game once in target/game, the tests' working directory, and sets what a
 * player would set there: the language in options.txt and the mod's config file, each followed by
 * a resource reload.
 */
final class TestGame {
	static final Path CONFIG = Path.of("config", "cloudtweaktweak.json");
	private static boolean started;

	private TestGame() {
	}

	static void start() throws IOException {
		Files.deleteIfExists(CONFIG);
		Files.deleteIfExists(Path.of("options.txt"));
		Main.startClient();
		started = true;
	}

	static void ensureStarted() throws IOException {
		if (!started) {
			start();
		}
	}

	static void selectLanguage(String code) throws IOException {
		ensureStarted();
		Files.writeString(Path.of("options.txt"), "lang:" + code + "\n");
		Main.reloadResources();
	}

	static void reloadWithConfig(String json) throws IOException {
		ensureStarted();
		Files.writeString(CONFIG, json);
		Main.reloadResources();
	}
}
