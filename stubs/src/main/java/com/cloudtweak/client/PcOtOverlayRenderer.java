package com.cloudtweak.client;

import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Stand-in for CloudTweak's OT info panel: the original trainer, fitted to the panel, and the
 * gender of the Pokemon shown in the PC.
 */
public final class PcOtOverlayRenderer {
	public static final int PANEL_WIDTH = 90;
	private static final class_327 TEXT_RENDERER = new class_327();

	private PcOtOverlayRenderer() {
	}

	public static void render(class_332 context, Pokemon pokemon, int x, int y) {
		int end = drawTextAndReturnEnd(context, "OT:", x, y, 0xFFAAAAAA);
		drawText(context, fitTextToWidth(pokemon.originalTrainerName(), PANEL_WIDTH - (end - x) - 2), end + 2, y, 0xFFFFFFFF);
		end = drawTextAndReturnEnd(context, "Gender:", x, y + 10, 0xFFAAAAAA);
		drawText(context, pokemon.gender().name(), end + 2, y + 10, 0xFFFFFFFF);
	}

	public static void drawText(class_332 context, String text, int x, int y, int color) {
		context.method_51439(TEXT_RENDERER, class_2561.method_43470(text), x, y, color, false);
	}

	public static int drawTextAndReturnEnd(class_332 context, String text, int x, int y, int color) {
		drawText(context, text, x, y, color);
		return x + TEXT_RENDERER.method_1727(text);
	}

	/**
	 * Cuts the text and adds "..." until it is at most maxWidth wide.
	 */
	public static String fitTextToWidth(String text, int maxWidth) {
		if (TEXT_RENDERER.method_1727(text) <= maxWidth) {
			return text;
		}
		String cut = text;
		while (!cut.isEmpty() && TEXT_RENDERER.method_1727(cut + "...") > maxWidth) {
			cut = cut.substring(0, cut.length() - 1);
		}
		return cut + "...";
	}

	private static void drawScaledTexture(class_332 context, class_2960 texture, int x, int y, int width, int height, int textureWidth, int textureHeight) {
		context.method_25293(texture, x, y, width, height, 0f, 0f, textureWidth, textureHeight, textureWidth, textureHeight);
	}
}
