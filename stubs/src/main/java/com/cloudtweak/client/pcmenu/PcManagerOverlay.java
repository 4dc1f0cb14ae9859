package com.cloudtweak.client.pcmenu;

import com.cobblemon.mod.common.client.gui.pc.PCGUI;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_332;

/**
 * Stand-in for CloudTweak's PC manager panel beside the PC: its texture, a few labels, and the
 * tooltip of the tips button at 300,100 (20 by 12) while the mouse is over it.
 */
public final class PcManagerOverlay {
	private static final class_2960 PANEL_TEXTURE = class_2960.method_60655("cloudtweak", "textures/gui/pc_manager.png");

	private PcManagerOverlay() {
	}

	public static void render(PCGUI pcGui, class_332 context, int mouseX, int mouseY) {
		drawMainPanelTexture(context);
		PcOverlayDraw.drawText(context, "Sort Range", 10, 30, 0xFFFFFFFF, 1f);
		PcOverlayDraw.drawBubbleText(context, "Highlight Slots: OFF", 10, 50, 0xFFFFFFFF, 1f);
		PcOverlayDraw.drawCenteredBubbleText(context, "Moved 3, left 2", 177, 70, 0xFFFFFFFF, 1f);
		if (mouseX >= 300 && mouseX < 320 && mouseY >= 100 && mouseY < 112) {
			PcTooltipRenderer.render(context, mouseX, mouseY, new PcTooltipRenderer.TooltipInfo(mouseX + 10, mouseY + 10, "Tips", List.of("Click to turn tips off.", "Shown as is")));
		}
	}

	public static void drawMainPanelTexture(class_332 context) {
		context.method_25293(PANEL_TEXTURE, 0, 0, 354, 120, 0f, 0f, 354, 120, 354, 120);
	}
}
