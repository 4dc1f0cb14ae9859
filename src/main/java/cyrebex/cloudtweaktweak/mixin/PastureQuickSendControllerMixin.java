/*
 * Routes the first String parameter of PastureQuickSendController.message through
 * CloudTweakLocalization.localize before the method body runs, so the messages it sends are
 * localized.
 */
package cyrebex.cloudtweaktweak.mixin;

import com.cloudtweak.client.pasture.PastureQuickSendController;

import cyrebex.cloudtweaktweak.localization.CloudTweakLocalization;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = PastureQuickSendController.class, remap = false)
public abstract class PastureQuickSendControllerMixin {
    /**
     * HEAD with argsOnly and ordinal 0 rewrites the first String argument itself, so the rest of
     * message sees only the localized text.
     */
    @ModifyVariable(
            method = "message",
            at = @At("HEAD"),
            argsOnly = true,
            ordinal = 0,
            remap = false
    )
    private static String cloudTweakTweak$localizeChatMessage(String text) {
        return CloudTweakLocalization.localize(text);
    }
}
