/*
 * Localizes and rescales text drawn through CloudTweak's PcOverlayDraw helpers. In each of the
 * four drawing methods the first String argument is localized. drawText and drawBubbleText also
 * pass their first float through CloudTweakTweakConfig.scalePcManagerText. The centered variants
 * instead have the float they give to Math.round rescaled by the same config method.
 */
package cyrebex.cloudtweaktweak.mixin;

import com.cloudtweak.client.pcmenu.PcOverlayDraw;

import cyrebex.cloudtweaktweak.config.CloudTweakTweakConfig;
import cyrebex.cloudtweaktweak.localization.CloudTweakLocalization;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = PcOverlayDraw.class, remap = false)
public abstract class PcOverlayDrawMixin {
    @ModifyVariable(
            method = {"drawText", "drawBubbleText", "drawCenteredText", "drawCenteredBubbleText"},
            at = @At("HEAD"),
            argsOnly = true,
            ordinal = 0,
            remap = false
    )
    private static String cloudTweakTweak$localizeOverlayText(String text) {
        return CloudTweakLocalization.localize(text);
    }

    /**
     * ordinal 0 selects the first float parameter, which the handler names scale. The configured
     * value replaces it before the method body uses it.
     */
    @ModifyVariable(
            method = {"drawText", "drawBubbleText"},
            at = @At("HEAD"),
            argsOnly = true,
            ordinal = 0,
            remap = false
    )
    private static float cloudTweakTweak$scaleDirectOverlayText(float scale) {
        return CloudTweakTweakConfig.scalePcManagerText(scale);
    }

    /**
     * The centered methods are hooked at their Math.round(float) call rather than at a parameter.
     * Index 0 is the float being rounded, which the handler names originalWidth.
     */
    @ModifyArg(
            method = {"drawCenteredText", "drawCenteredBubbleText"},
            at = @At(
                    value = "INVOKE",
                    target = "Ljava/lang/Math;round(F)I"
            ),
            index = 0,
            remap = false
    )
    private static float cloudTweakTweak$scaleCenteredOverlayWidth(float originalWidth) {
        return CloudTweakTweakConfig.scalePcManagerText(originalWidth);
    }
}
