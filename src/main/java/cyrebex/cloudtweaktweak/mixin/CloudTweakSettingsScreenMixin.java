/*
 * Passes each String that drawPanel, drawColorRow and drawSmallButton hand to
 * class_2561.method_43470 through CloudTweakLocalization.localize first, so the settings screen
 * shows the localized form of those labels.
 */
package cyrebex.cloudtweaktweak.mixin;

import com.cloudtweak.client.screen.CloudTweakSettingsScreen;

import cyrebex.cloudtweaktweak.localization.CloudTweakLocalization;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(value = CloudTweakSettingsScreen.class, remap = false)
public abstract class CloudTweakSettingsScreenMixin {
    /**
     * Index 0 is the String argument of the method_43470 call. The call target is remapped, while
     * the three method names in CloudTweakSettingsScreen are used as written.
     */
    @ModifyArg(
            method = {"drawPanel", "drawColorRow", "drawSmallButton"},
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_2561;method_43470(Ljava/lang/String;)Lnet/minecraft/class_5250;",
                    remap = true
            ),
            index = 0,
            remap = false
    )
    private String cloudTweakTweak$localizeLiteralArgument(String text) {
        return CloudTweakLocalization.localize(text);
    }
}
