package com.cloudtweak.client.pcmenu;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Stand-in for CloudTweak's tooltip: its title, then one line of text per row.
 */
public final class PcTooltipRenderer {
	private static final class_327 TEXT_RENDERER = new class_327();

	private PcTooltipRenderer() {
	}

	public static void render(class_332 context, int mouseX, int mouseY, TooltipInfo tooltip) {
		context.method_51439(TEXT_RENDERER, class_2561.method_43470(tooltip.title()), tooltip.x(), tooltip.y(), 0xFFFFFFFF, true);
		for (int line = 0; line < tooltip.lines().size(); line++) {
			context.method_51439(TEXT_RENDERER, class_2561.method_43470(tooltip.lines().get(line)), tooltip.x(), tooltip.y() + 10 * (line + 1), 0xFFC0C0C0, true);
		}
	}

	public record TooltipInfo(int x, int y, String title, List<String> lines) {
	}
}
