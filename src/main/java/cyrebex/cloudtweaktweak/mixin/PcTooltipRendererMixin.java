/*
 * Localizes the title and each line of every tooltip passed to PcTooltipRenderer.render, by
 * replacing its TooltipInfo argument with a rebuilt copy.
 */
package cyrebex.cloudtweaktweak.mixin;

import com.cloudtweak.client.pcmenu.PcTooltipRenderer;

import java.util.List;

import cyrebex.cloudtweaktweak.localization.CloudTweakLocalization;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = PcTooltipRenderer.class, remap = false)
public abstract class PcTooltipRendererMixin {
    @ModifyVariable(
            method = "render",
            at = @At("HEAD"),
            argsOnly = true,
            ordinal = 0,
            remap = false
    )
    private static PcTooltipRenderer.TooltipInfo cloudTweakTweak$localizeTooltip(PcTooltipRenderer.TooltipInfo tooltip) {
        // A null tooltip is passed on unchanged.
        if (tooltip == null) {
            return null;
        }

        // toList keeps the original order and gives one localized string per original line, in an
        // unmodifiable list.
        List<String> lines = tooltip.lines().stream()
                .map(CloudTweakLocalization::localize)
                .toList();
        // TooltipInfo is rebuilt rather than changed, and x and y are carried over as they are.
        return new PcTooltipRenderer.TooltipInfo(
                tooltip.x(),
                tooltip.y(),
                CloudTweakLocalization.localize(tooltip.title()),
                lines
        );
    }
}
