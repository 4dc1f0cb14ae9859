package net.minecraft;

/**
 * Stand-in for Minecraft's TextRenderer: every character is 6 pixels wide.
 */
public final class class_327 {
	public static final int CHARACTER_WIDTH = 6;

	public int method_1727(String text) {
		return text.length() * CHARACTER_WIDTH;
	}
}
