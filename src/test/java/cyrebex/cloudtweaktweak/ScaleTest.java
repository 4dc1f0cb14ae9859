/*
 * Checks how the two configured text scales reach drawn text, using the scale, position and size
 * the draw context records for each call. Each test rewrites the config and reloads first, because
 * both scales are read from the loaded config.
 */
package cyrebex.cloudtweaktweak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cloudtweak.client.PcOtOverlayRenderer;
import com.cloudtweak.client.pcmenu.PcOverlayDraw;

import java.io.IOException;

import net.minecraft.class_327;
import net.minecraft.class_332;

import org.junit.jupiter.api.Test;

/**
 * Jobs 9 and 10: the two text scales of the config as the drawn text shows them.
 */
class ScaleTest {
	private static final class_327 TEXT_RENDERER = new class_327();

	/**
	 * Passed scales are expected to be multiplied by pcManagerTextScale: 0.5 × 2.0 gives 1.0 and 1
	 * × 2.0 gives 2.0. The centred text's middle must still fall on centerX 100, so its offset has
	 * to use the scaled width.
	 */
	@Test
	void pcManagerScaleMultipliesScaleAndCentresOnScaledWidth() throws IOException {
		TestGame.reloadWithConfig("{\"pcManagerTextScale\": 2.0, \"otInfoPanelTextScale\": 1.0}");
		class_332 context = new class_332();
		PcOverlayDraw.drawText(context, "abc", 10, 30, 0, 0.5f);
		PcOverlayDraw.drawCenteredBubbleText(context, "abcd", 100, 0, 0, 1f);
		assertEquals(1f, context.drawn.get(0).scale());
		class_332.Drawn centred = context.drawn.get(1);
		assertEquals(2f, centred.scale());
		assertEquals(100f, centred.x() + centred.width() / 2);
	}

	/**
	 * At 0.8, "abcde" is 30 wide and must end at 10 + round(24) = 34, drawn 24 by 6.4 from the
	 * given corner. The fitted name may measure up to 125 unscaled, which is 100 / 0.8. At 1.0 the
	 * end is 10 + 30 = 40.
	 */
	@Test
	void otPanelScaleDrawsFromCornerFitsAndReturnsScaledEnd() throws IOException {
		TestGame.reloadWithConfig("{\"pcManagerTextScale\": 1.5, \"otInfoPanelTextScale\": 0.8}");
		class_332 context = new class_332();
		assertEquals(10 + Math.round(30 * 0.8f), PcOtOverlayRenderer.drawTextAndReturnEnd(context, "abcde", 10, 20, 0));
		assertEquals(new class_332.Drawn("text", "abcde", 10f, 20f, 30 * 0.8f, 8 * 0.8f, 0.8f), context.drawn.get(0));
		int fitted = TEXT_RENDERER.method_1727(PcOtOverlayRenderer.fitTextToWidth("abcdefghijklmnopqrstuvwxyz", 100));
		assertTrue(fitted > 100 && fitted <= 125, "fitted width " + fitted);

		TestGame.reloadWithConfig("{\"pcManagerTextScale\": 1.5, \"otInfoPanelTextScale\": 1.0}");
		assertEquals(40, PcOtOverlayRenderer.drawTextAndReturnEnd(context, "abcde", 10, 20, 0));
		assertEquals(1f, context.drawn.get(1).scale());
	}
}
