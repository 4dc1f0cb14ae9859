package net.minecraft;

import java.util.IllegalFormatException;

/**
 * Stand-in for Minecraft's I18n: the selected language's text for a key, with the arguments filled
 * in by String.format.
 */
public final class class_1074 {
	private class_1074() {
	}

	public static String method_4662(String key, Object... arguments) {
		String text = class_2477.method_10517().method_48307(key);
		try {
			return String.format(text, arguments);
		} catch (IllegalFormatException exception) {
			return "Format error: " + text;
		}
	}
}
