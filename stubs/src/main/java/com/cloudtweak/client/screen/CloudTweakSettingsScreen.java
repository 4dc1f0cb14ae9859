package com.cloudtweak.client.screen;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Stand-in for CloudTweak's settings screen: a panel title, one row per slot colour and a
 * Defaults button.
 */
public class CloudTweakSettingsScreen {
	private static final class_327 TEXT_RENDERER = new class_327();

	public void render(class_332 context) {
		drawPanel(context);
		drawColorRow(context, "Blue", 30);
		drawColorRow(context, "Gold", 42);
		drawSmallButton(context, 10, 60);
	}

	private void drawPanel(class_332 context) {
		context.method_51439(TEXT_RENDERER, class_2561.method_43470("Slot Colors"), 10, 10, 0xFFFFFFFF, false);
	}

	private void drawColorRow(class_332 context, String colorName, int y) {
		context.method_51439(TEXT_RENDERER, class_2561.method_43470(colorName), 10, y, 0xFFFFFFFF, false);
	}

	private void drawSmallButton(class_332 context, int x, int y) {
		context.method_51439(TEXT_RENDERER, class_2561.method_43470("Defaults"), x, y, 0xFFFFFFFF, false);
	}
}
