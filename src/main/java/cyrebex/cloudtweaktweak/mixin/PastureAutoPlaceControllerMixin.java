/*
 * Swaps two fixed English strings inside PastureAutoPlaceController.tick, a failure reason and a
 * failure chat message, for the result of CloudTweakLocalization.localize.
 */
package cyrebex.cloudtweaktweak.mixin;

import com.cloudtweak.client.pasture.PastureAutoPlaceController;

import cyrebex.cloudtweaktweak.localization.CloudTweakLocalization;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(value = PastureAutoPlaceController.class, remap = false)
public abstract class PastureAutoPlaceControllerMixin {
    /**
     * Replaces the literal "Could not start" in tick. The handler receives that literal and
     * returns the localized text in its place.
     */
    @ModifyConstant(
            method = "tick",
            constant = @Constant(stringValue = "Could not start"),
            remap = false
    )
    private static String cloudTweakTweak$localizeFailureReason(String text) {
        return CloudTweakLocalization.localize(text);
    }

    @ModifyConstant(
            method = "tick",
            constant = @Constant(stringValue = "CloudTweak: Auto pasture could not start."),
            remap = false
    )
    private static String cloudTweakTweak$localizeFailureMessage(String text) {
        return CloudTweakLocalization.localize(text);
    }
}
