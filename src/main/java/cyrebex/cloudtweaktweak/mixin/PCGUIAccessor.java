/*
 * Exposes the private filterWidget field of Cobblemon's PCGUI through a generated getter, reached
 * by casting a PCGUI to this interface.
 */
package cyrebex.cloudtweaktweak.mixin;

import com.cobblemon.mod.common.client.gui.pc.FilterWidget;
import com.cobblemon.mod.common.client.gui.pc.PCGUI;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = PCGUI.class, remap = false)
public interface PCGUIAccessor {
    @Accessor(value = "filterWidget", remap = false)
    FilterWidget cloudTweakTweak$getFilterWidget();
}
