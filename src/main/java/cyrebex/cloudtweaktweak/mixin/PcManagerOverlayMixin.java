/*
 * Draws localized headers over the main panel of CloudTweak's PC manager overlay after its texture
 * has been drawn. The three titles share one color, scale and y, and are centered at x 61, 177 and
 * 293, which are 116 apart. The calls go through PcOverlayDraw.drawCenteredText, so
 * PcOverlayDrawMixin's hooks also apply to them.
 */
package cyrebex.cloudtweaktweak.mixin;

import com.cloudtweak.client.pcmenu.PcManagerOverlay;
import com.cloudtweak.client.pcmenu.PcOverlayDraw;

import cyrebex.cloudtweaktweak.localization.CloudTweakLocalization;

import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = PcManagerOverlay.class, remap = false)
public abstract class PcManagerOverlayMixin {
    @Unique private static final int cloudTweakTweak$HEADER_TEXT_COLOR = 0xFFF5F7F8;
    @Unique private static final float cloudTweakTweak$HEADER_TEXT_SCALE = 0.74f;
    @Unique private static final int cloudTweakTweak$HEADER_Y = 9;

    /**
     * TAIL runs after the panel texture is drawn, so the titles are painted on top of it.
     */
    @Inject(method = "drawMainPanelTexture", at = @At("TAIL"), remap = false)
    private static void cloudTweakTweak$drawLocalizedPanelTitles(class_332 context, CallbackInfo ci) {
        PcOverlayDraw.drawCenteredText(context, CloudTweakLocalization.localize("MULTI SELECT"), 61, cloudTweakTweak$HEADER_Y, cloudTweakTweak$HEADER_TEXT_COLOR, cloudTweakTweak$HEADER_TEXT_SCALE);
        PcOverlayDraw.drawCenteredText(context, CloudTweakLocalization.localize("SORT"), 177, cloudTweakTweak$HEADER_Y, cloudTweakTweak$HEADER_TEXT_COLOR, cloudTweakTweak$HEADER_TEXT_SCALE);
        PcOverlayDraw.drawCenteredText(context, CloudTweakLocalization.localize("BOX RANGE"), 293, cloudTweakTweak$HEADER_Y, cloudTweakTweak$HEADER_TEXT_COLOR, cloudTweakTweak$HEADER_TEXT_SCALE);
    }
}
