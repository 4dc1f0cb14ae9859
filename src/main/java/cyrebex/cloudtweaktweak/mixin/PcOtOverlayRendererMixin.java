/*
 * Localizes the info panel text drawn by PcOtOverlayRenderer and scales it by
 * CloudTweakTweakConfig.otInfoPanelTextScale. The text is localized on entry to drawText,
 * drawTextAndReturnEnd and fitTextToWidth. fitTextToWidth gets its width limit divided by the
 * scale, drawText draws at the scale, and the end x returned by drawTextAndReturnEnd is multiplied
 * by the scale. These three adjustments keep the widths the renderer works with in line with the
 * scaled drawing.
 */
package cyrebex.cloudtweaktweak.mixin;

import com.cloudtweak.client.PcOtOverlayRenderer;

import cyrebex.cloudtweaktweak.config.CloudTweakTweakConfig;
import cyrebex.cloudtweaktweak.localization.CloudTweakLocalization;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PcOtOverlayRenderer.class, remap = false)
public abstract class PcOtOverlayRendererMixin {
    @ModifyVariable(
            method = {"drawText", "drawTextAndReturnEnd", "fitTextToWidth"},
            at = @At("HEAD"),
            argsOnly = true,
            ordinal = 0,
            remap = false
    )
    private static String cloudTweakTweak$localizeInfoText(String text) {
        return CloudTweakLocalization.localize(text);
    }

    /**
     * Because the text is drawn at scale, dividing the limit lets it fill the same width on
     * screen. For example, maxWidth 100 at scale 0.75 becomes floor(133.3) = 133, and at scale
     * 1.25 it becomes 80. The result is never below 1.
     */
    @ModifyVariable(
            method = "fitTextToWidth",
            at = @At("HEAD"),
            argsOnly = true,
            ordinal = 0,
            remap = false
    )
    private static int cloudTweakTweak$adjustInfoTextFitWidth(int maxWidth) {
        float scale = CloudTweakTweakConfig.otInfoPanelTextScale();
        return Math.max(1, (int)Math.floor(maxWidth / scale));
    }

    @Redirect(
            method = "drawText",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_332;method_51439(Lnet/minecraft/class_327;Lnet/minecraft/class_2561;IIIZ)I",
                    remap = true
            ),
            remap = false
    )
    private static int cloudTweakTweak$drawScaledInfoText(class_332 context, class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        // A scale of exactly 1 makes the original call unchanged, with no extra matrix work.
        float scale = CloudTweakTweakConfig.otInfoPanelTextScale();
        if (Float.compare(scale, 1f) == 0) {
            return context.method_51439(textRenderer, text, x, y, color, shadow);
        }

        // The text is drawn at 0,0 between the method_22903 and method_22909 calls, after x, y are
        // passed to method_46416 and the scale to method_22905.
        class_4587 matrices = context.method_51448();
        matrices.method_22903();
        matrices.method_46416(x, y, 0f);
        matrices.method_22905(scale, scale, 1f);
        int unscaledEnd = context.method_51439(textRenderer, text, 0, 0, color, shadow);
        matrices.method_22909();
        // The inner call returns an end x measured from 0, so it is scaled and then offset by x.
        // For example, unscaledEnd 60 at scale 0.5 with x 20 returns 20 + 30 = 50.
        return x + Math.round(unscaledEnd * scale);
    }

    @Inject(method = "drawTextAndReturnEnd", at = @At("RETURN"), cancellable = true, remap = false)
    private static void cloudTweakTweak$adjustScaledInfoTextEnd(class_332 context, String text, int x, int y, int color, CallbackInfoReturnable<Integer> cir) {
        float scale = CloudTweakTweakConfig.otInfoPanelTextScale();
        if (Float.compare(scale, 1f) == 0) {
            return;
        }

        // The original end minus x gives the width before scaling. Clamping at 0 keeps an end left
        // of x from producing a negative width. For example, x 10, a returned 110 and scale 0.5
        // give 10 + 50 = 60.
        int unscaledWidth = Math.max(0, cir.getReturnValue() - x);
        cir.setReturnValue(x + Math.round(unscaledWidth * scale));
    }
}
