/*
 * Checks the mod's config file through the game's own start and reload path. TestGame either
 * starts the game or writes cloudtweaktweak.json and reloads resources. Each test then reads the
 * file back from disk with Gson and reads the live values through CloudTweakTweakConfig. All tests
 * share one working directory and one started game, so each test writes the whole file it needs
 * before the reload it checks.
 */
package cyrebex.cloudtweaktweak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import cyrebex.cloudtweaktweak.config.CloudTweakTweakConfig;

import org.junit.jupiter.api.Test;

/**
 * Jobs 1 to 3: the config file as the entrypoint and the reload listener handle it.
 */
class ConfigTest {
	/**
	 * Parses the file again on each call, so every assertion sees what the last start or reload
	 * left on disk.
	 */
	private static JsonObject configOnDisk() throws IOException {
		return JsonParser.parseString(Files.readString(TestGame.CONFIG)).getAsJsonObject();
	}

	/**
	 * Calls start rather than ensureStarted, so the config and options.txt are deleted and the
	 * startup path runs even if another test already started the game. The defaults expected are
	 * 1.5 and 1.0.
	 */
	@Test
	void firstStartCreatesDefaultConfigAndLogsInitialized() throws IOException {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Redirects System.err with autoflush so the startup log lines land in the buffer. The
		// finally restores the old stream even when start throws, so later tests keep their
		// output.
		System.setErr(new PrintStream(log, true));
		try {
			TestGame.start();
		} finally {
			System.setErr(err);
		}
		assertEquals(1.5f, configOnDisk().get("pcManagerTextScale").getAsFloat());
		assertEquals(1.0f, configOnDisk().get("otInfoPanelTextScale").getAsFloat());
		// The log::toString supplier makes a failed assertion print the captured output.
		assertTrue(log.toString().contains("Created CloudTweakTweak config"), log::toString);
		assertTrue(log.toString().contains("CloudTweakTweak initialized"), log::toString);
	}

	@Test
	void editReachesGameOnResourceReload() throws IOException {
		TestGame.reloadWithConfig("{\"pcManagerTextScale\": 2.5, \"otInfoPanelTextScale\": 0.9}");
		assertEquals(2.5f, CloudTweakTweakConfig.pcManagerTextScale());
		assertEquals(0.9f, CloudTweakTweakConfig.otInfoPanelTextScale());
	}

	/**
	 * The expected repairs show clamping to 0.5 at the low end and 5.0 at the high end: 7.0
	 * becomes 5.0 and 0.1 becomes 0.5. NaN and a missing key both fall back to the default 1.0.
	 * The repaired values must also be written back to the file.
	 */
	@Test
	void outOfRangeNanAndMissingValuesAreRepairedOnDisk() throws IOException {
		TestGame.reloadWithConfig("{\"pcManagerTextScale\": 7.0, \"otInfoPanelTextScale\": NaN}");
		assertEquals(5.0f, configOnDisk().get("pcManagerTextScale").getAsFloat());
		assertEquals(1.0f, configOnDisk().get("otInfoPanelTextScale").getAsFloat());
		// The game must see the same clamped value as the file, not the raw 7.0.
		assertEquals(5.0f, CloudTweakTweakConfig.pcManagerTextScale());

		TestGame.reloadWithConfig("{\"pcManagerTextScale\": 0.1}");
		assertEquals(0.5f, configOnDisk().get("pcManagerTextScale").getAsFloat());
		assertEquals(1.0f, configOnDisk().get("otInfoPanelTextScale").getAsFloat());
	}

	@Test
	void unreadableFileIsMovedAsideAndDefaultsWritten() throws IOException {
		// Deletes broken copies from earlier runs first, because the check below demands exactly
		// one.
		try (var old = Files.list(Path.of("config"))) {
			for (Path path : old.filter(path -> path.getFileName().toString().contains(".broken-")).toList()) {
				Files.delete(path);
			}
		}
		TestGame.reloadWithConfig("{ this is not json");
		List<Path> broken;
		try (var files = Files.list(Path.of("config"))) {
			// The backup name is the config name, then .broken-, then a stamp of eight digits, a
			// dash and six digits.
			broken = files.filter(path -> path.getFileName().toString().matches("cloudtweaktweak\\.json\\.broken-\\d{8}-\\d{6}")).toList();
		}
		assertEquals(1, broken.size());
		// The backup must hold the unreadable text unchanged, while the main file and the game
		// fall back to the default 1.5.
		assertEquals("{ this is not json", Files.readString(broken.get(0)));
		assertEquals(1.5f, configOnDisk().get("pcManagerTextScale").getAsFloat());
		assertEquals(1.5f, CloudTweakTweakConfig.pcManagerTextScale());
	}
}
