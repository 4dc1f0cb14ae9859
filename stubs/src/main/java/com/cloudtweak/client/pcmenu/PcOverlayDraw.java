package com.cloudtweak.client.pcmenu;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;

/**
 * Stand-in for CloudTweak's PC manager text drawing: text at a scale from its top-left corner, or
 * centred on its scaled width.
 */
public final class PcOverlayDraw {
	private static final class_327 TEXT_RENDERER = new class_327();

	private PcOverlayDraw() {
	}

	public static void drawText(class_332 context, String text, int x, int y, int color, float scale) {
		draw(context, text, x, y, color, scale, false);
	}

	public static void drawBubbleText(class_332 context, String text, int x, int y, int color, float scale) {
		draw(context, text, x, y, color, scale, true);
	}

	public static void drawCenteredText(class_332 context, String text, int centerX, int y, int color, float scale) {
		int width = Math.round(TEXT_RENDERER.method_1727(text) * scale);
		drawText(context, text, centerX - width / 2, y, color, scale);
	}

	public static void drawCenteredBubbleText(class_332 context, String text, int centerX, int y, int color, float scale) {
		int width = Math.round(TEXT_RENDERER.method_1727(text) * scale);
		drawBubbleText(context, text, centerX - width / 2, y, color, scale);
	}

	private static void draw(class_332 context, String text, int x, int y, int color, float scale, boolean shadow) {
		class_4587 matrices = context.method_51448();
		matrices.method_22903();
		matrices.method_46416(x, y, 0f);
		matrices.method_22905(scale, scale, 1f);
		context.method_51439(TEXT_RENDERER, class_2561.method_43470(text), 0, 0, color, shadow);
		matrices.method_22909();
	}
}
