/*
 * Holds two text scale factors, read from a JSON file in the Fabric config directory, behind
 * static getters. load reads the file with Gson into boxed fields, replaces missing or non-finite
 * numbers with defaults, clamps each to its range, and publishes the result as one immutable
 * record in a volatile field. When sanitizing changed anything, it also rewrites the file. A
 * missing file is created with defaults. An unreadable one is moved aside under a timestamped name
 * and replaced by defaults, or left in place if the move fails. Getters may be called before load
 * and then return the defaults.
 */
package cyrebex.cloudtweaktweak.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import cyrebex.cloudtweaktweak.CloudTweakTweakClient;

import net.fabricmc.loader.api.FabricLoader;

public final class CloudTweakTweakConfig {
	public static final float DEFAULT_PC_MANAGER_TEXT_SCALE = 1.5F;
	public static final float DEFAULT_OT_INFO_PANEL_TEXT_SCALE = 1.0F;

	private static final float MIN_PC_MANAGER_TEXT_SCALE = 0.5F;
	private static final float MAX_PC_MANAGER_TEXT_SCALE = 5.0F;
	private static final float MIN_OT_INFO_PANEL_TEXT_SCALE = 0.75F;
	private static final float MAX_OT_INFO_PANEL_TEXT_SCALE = 1.1F;
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("cloudtweaktweak.json");
	private static final DateTimeFormatter BROKEN_FILE_TIMESTAMP = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss");

	/**
	 * The record is replaced whole on each load and never mutated, so a reader on another thread
	 * sees both scales from the same load; until load runs, this initializer supplies the
	 * defaults.
	 */
	private static volatile Values values = new Values(DEFAULT_PC_MANAGER_TEXT_SCALE, DEFAULT_OT_INFO_PANEL_TEXT_SCALE);

	private CloudTweakTweakConfig() {
	}

	public static void load() {
		if (Files.notExists(CONFIG_PATH)) {
			values = defaults();
			write(values);
			CloudTweakTweakClient.LOGGER.info("Created CloudTweakTweak config at {}", CONFIG_PATH);
			return;
		}

		try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
			RawValues raw = GSON.fromJson(reader, RawValues.class);
			Values loaded = sanitize(raw);
			values = loaded;
			// Gson returns null for an empty document, and sanitize can change values; e.g. a
			// stored pcManagerTextScale of 10 is clamped to 5.0, matches fails, and the file is
			// rewritten with 5.0.
			if (raw == null || !loaded.matches(raw)) {
				write(loaded);
				CloudTweakTweakClient.LOGGER.warn("Normalized invalid or missing CloudTweakTweak config values in {}", CONFIG_PATH);
			}
		} catch (IOException | JsonParseException exception) {
			Path backup = backupBrokenConfig();
			values = defaults();
			// Defaults are written to disk only after the bad file was moved away, so a file that
			// could not be backed up is never overwritten.
			if (backup != null) {
				write(values);
				CloudTweakTweakClient.LOGGER.error("Could not read {}. The invalid file was moved to {} and defaults were restored.", CONFIG_PATH, backup, exception);
			} else {
				CloudTweakTweakClient.LOGGER.error("Could not read {} and could not create a backup. Defaults are active in memory; the original file was not overwritten.", CONFIG_PATH, exception);
			}
		}
		CloudTweakTweakClient.LOGGER.info("Loaded CloudTweakTweak text scales: pcManager={}, otInfoPanel={}", values.pcManagerTextScale(), values.otInfoPanelTextScale());
	}

	public static float pcManagerTextScale() {
		return values.pcManagerTextScale();
	}

	public static float otInfoPanelTextScale() {
		return values.otInfoPanelTextScale();
	}

	/**
	 * Multiplies a caller's scale by the configured factor, e.g. 2.0 with the default 1.5 gives
	 * 3.0.
	 */
	public static float scalePcManagerText(float originalScale) {
		return originalScale * pcManagerTextScale();
	}

	private static Values defaults() {
		return new Values(DEFAULT_PC_MANAGER_TEXT_SCALE, DEFAULT_OT_INFO_PANEL_TEXT_SCALE);
	}

	private static Values sanitize(RawValues raw) {
		if (raw == null) {
			return defaults();
		}
		// A missing field, NaN or infinity falls back to the default before clamping; e.g. an
		// otInfoPanelTextScale of 0.5 becomes 0.75, and 2 becomes 1.1.
		float managerScale = finiteOrDefault(raw.pcManagerTextScale, DEFAULT_PC_MANAGER_TEXT_SCALE);
		float infoScale = finiteOrDefault(raw.otInfoPanelTextScale, DEFAULT_OT_INFO_PANEL_TEXT_SCALE);
		return new Values(clamp(managerScale, MIN_PC_MANAGER_TEXT_SCALE, MAX_PC_MANAGER_TEXT_SCALE), clamp(infoScale, MIN_OT_INFO_PANEL_TEXT_SCALE, MAX_OT_INFO_PANEL_TEXT_SCALE));
	}

	private static float finiteOrDefault(Float value, float fallback) {
		return value == null || !Float.isFinite(value) ? fallback : value;
	}

	private static float clamp(float value, float minimum, float maximum) {
		return Math.max(minimum, Math.min(maximum, value));
	}

	/**
	 * I/O errors are logged and swallowed, so load still finishes with the in-memory values even
	 * when the file cannot be saved.
	 */
	private static void write(Values current) {
		try {
			Files.createDirectories(CONFIG_PATH.getParent());
			try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
				GSON.toJson(RawValues.from(current), writer);
			}
		} catch (IOException exception) {
			CloudTweakTweakClient.LOGGER.error("Could not write CloudTweakTweak config to {}", CONFIG_PATH, exception);
		}
	}

	private static Path backupBrokenConfig() {
		String timestamp = LocalDateTime.now().format(BROKEN_FILE_TIMESTAMP);
		// The timestamp has one-second resolution and REPLACE_EXISTING is set, so two failed loads
		// in the same second leave only the later backup.
		Path backup = CONFIG_PATH.resolveSibling("cloudtweaktweak.json.broken-" + timestamp);
		try {
			Files.move(CONFIG_PATH, backup, StandardCopyOption.REPLACE_EXISTING);
			return backup;
		} catch (IOException exception) {
			CloudTweakTweakClient.LOGGER.error("Could not back up invalid CloudTweakTweak config {}", CONFIG_PATH, exception);
			return null;
		}
	}

	/**
	 * The boxed Float fields stay null when a key is absent from the JSON, which lets sanitize and
	 * matches tell a missing value apart from zero.
	 */
	private static final class RawValues {
		private Float pcManagerTextScale;
		private Float otInfoPanelTextScale;

		private static RawValues from(Values values) {
			RawValues raw = new RawValues();
			raw.pcManagerTextScale = values.pcManagerTextScale();
			raw.otInfoPanelTextScale = values.otInfoPanelTextScale();
			return raw;
		}
	}

	private record Values(float pcManagerTextScale, float otInfoPanelTextScale) {
		/**
		 * This is true only when both fields were present and Float.compare finds them equal to
		 * the sanitized values; any null, clamp or default substitution makes it false and
		 * triggers a rewrite.
		 */
		private boolean matches(RawValues raw) {
			return raw.pcManagerTextScale != null
				&& raw.otInfoPanelTextScale != null
				&& Float.compare(pcManagerTextScale, raw.pcManagerTextScale) == 0
				&& Float.compare(otInfoPanelTextScale, raw.otInfoPanelTextScale) == 0;
		}
	}
}
