/*
 * Shows a tooltip naming the stored box of a search result when the mouse is over that result's
 * jump icon in the PC. It runs after PcManagerOverlay.render finishes, only while a search session
 * is active and no slot is grabbed. It scans the storage widget's box slots for the one under the
 * cursor.
 */
package cyrebex.cloudtweaktweak.mixin;

import com.cloudtweak.client.pcmenu.PcManagerOverlay;
import com.cloudtweak.client.pcmenu.PcTooltipRenderer;
import com.cloudtweak.client.pcsearch.PcSearchResultEntry;
import com.cloudtweak.client.pcsearch.PcSearchSession;
import com.cobblemon.mod.common.client.gui.pc.BoxStorageSlot;
import com.cobblemon.mod.common.client.gui.pc.PCGUI;

import java.util.List;

import cyrebex.cloudtweaktweak.pcsearch.SearchResultJumpSupport;

import net.minecraft.class_2561;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * require = 1 makes mixin application fail if render cannot be injected, rather than silently
 * dropping the tooltip.
 */
@Mixin(value = PcManagerOverlay.class, priority = 900, remap = false)
public abstract class PcManagerOverlaySearchJumpTooltipMixin {
    @Inject(method = "render", at = @At("TAIL"), require = 1, remap = false)
    private static void cloudTweakTweak$renderSearchResultJumpTooltip(PCGUI pcGui, class_332 context, int mouseX, int mouseY, CallbackInfo ci) {
        if (!PcSearchSession.isActive()) {
            return;
        }

        // No tooltip appears while a slot is grabbed. The jump icon is also skipped in that case.
        if (pcGui.getStorage().getGrabbedSlot() != null) {
            return;
        }

        for (BoxStorageSlot slot : ((StorageWidgetAccessor)pcGui.getStorage()).cloudTweakTweak$getBoxSlots()) {
            if (!SearchResultJumpSupport.isInsideIcon(slot, mouseX, mouseY)) {
                continue;
            }

            PcSearchResultEntry entry = SearchResultJumpSupport.visibleEntry(slot);
            // The first slot under the cursor decides the result. If it has no entry or no Pokémon
            // at its visual position, the scan stops without a tooltip and does not check further
            // slots.
            if (entry == null || PcSearchSession.pokemonAtVisualPosition(slot.getPosition()) == null) {
                return;
            }

            // getBox() + 1 shows the box index counted from one, so a result stored in box 0 is
            // labeled 1.
            String title = class_2561.method_43469(
                    "cloudtweaktweak.search_result_jump",
                    entry.originalPosition().getBox() + 1
            ).getString();
            // The tooltip is placed 10 pixels right and 10 pixels down from the cursor and has no
            // extra lines. Its title also passes through PcTooltipRendererMixin's localize step.
            PcTooltipRenderer.render(
                    context,
                    mouseX,
                    mouseY,
                    new PcTooltipRenderer.TooltipInfo(mouseX + 10, mouseY + 10, title, List.of())
            );
            return;
        }
    }
}
