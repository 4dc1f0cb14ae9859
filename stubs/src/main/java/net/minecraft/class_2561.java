package net.minecraft;

/**
 * Stand-in for Minecraft's Text: a literal string, or a translation key with arguments that is
 * resolved in the selected language when read.
 */
public interface class_2561 {
	static class_5250 method_43470(String text) {
		return new class_5250(text, null);
	}

	static class_5250 method_43469(String key, Object... arguments) {
		return new class_5250(key, arguments);
	}

	String getString();
}
