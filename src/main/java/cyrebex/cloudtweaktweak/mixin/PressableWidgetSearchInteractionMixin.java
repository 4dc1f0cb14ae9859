/*
 * Takes over presses on box slots while a PC search session is active. A press inside a result's
 * jump icon, with nothing grabbed, performs the jump through SearchResultJumpSupport. In a pasture
 * PC, any other press sends the slot's Pokémon through the configuration's select override, using
 * its original position. Outside a pasture PC, the original press handling runs.
 */
package cyrebex.cloudtweaktweak.mixin;

import com.cloudtweak.client.pcsearch.PcSearchResultEntry;
import com.cloudtweak.client.pcsearch.PcSearchSession;
import com.cobblemon.mod.common.api.storage.StorePosition;
import com.cobblemon.mod.common.client.gui.pasture.PasturePCGUIConfiguration;
import com.cobblemon.mod.common.client.gui.pc.BoxStorageSlot;
import com.cobblemon.mod.common.client.gui.pc.PCGUI;
import com.cobblemon.mod.common.client.gui.pc.StorageWidget;
import com.cobblemon.mod.common.pokemon.Pokemon;

import cyrebex.cloudtweaktweak.pcsearch.SearchResultBoxSlot;
import cyrebex.cloudtweaktweak.pcsearch.SearchResultJumpSupport;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import net.minecraft.class_4264;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The mixin is applied to class_4264, so this hook runs for all its instances. The instanceof
 * check below limits the work to objects that implement SearchResultBoxSlot.
 */
@Mixin(class_4264.class)
public abstract class PressableWidgetSearchInteractionMixin {
    @Inject(method = "method_25348(DD)V", at = @At("HEAD"), cancellable = true, require = 1)
    private void cloudTweakTweak$handleSearchResultPress(double mouseX, double mouseY, CallbackInfo ci) {
        if (!PcSearchSession.isActive() || !(this instanceof SearchResultBoxSlot resultSlot)) {
            return;
        }

        BoxStorageSlot slot = resultSlot.cloudTweakTweak$getBoxStorageSlot();
        StorageWidget storageWidget = resultSlot.cloudTweakTweak$getStorageWidget();
        // The jump is skipped while a slot is grabbed, so the press then falls through to the
        // checks below.
        if (storageWidget.getGrabbedSlot() == null && SearchResultJumpSupport.isInsideIcon(slot, mouseX, mouseY)) {
            SearchResultJumpSupport.handleJumpClick(storageWidget, slot);
            ci.cancel();
            return;
        }

        PCGUI pcGui = storageWidget.getPcGui();
        if (!(pcGui.getConfiguration() instanceof PasturePCGUIConfiguration)) {
            return;
        }

        // The entry and Pokémon are looked up by the slot's visual position. The entry carries the
        // original position used below.
        PcSearchResultEntry entry = PcSearchSession.entryAtVisualPosition(slot.getPosition());
        Pokemon pokemon = PcSearchSession.pokemonAtVisualPosition(slot.getPosition());
        if (entry == null || entry.originalPosition() == null || pokemon == null) {
            // If anything is missing, a refresh is requested and the press is cancelled without
            // selecting anything.
            PcSearchSession.requestRefresh();
            ci.cancel();
            return;
        }

        Function3<PCGUI, StorePosition, Pokemon, Unit> selectOverride = pcGui.getConfiguration().getSelectOverride();
        // With no select override, the press is cancelled and nothing is selected.
        if (selectOverride == null) {
            ci.cancel();
            return;
        }

        // The release confirmation is hidden before selecting. The override receives the entry's
        // original position, not the slot's visual one.
        storageWidget.setDisplayConfirmRelease(false);
        selectOverride.invoke(pcGui, entry.originalPosition(), pokemon);
        ci.cancel();
    }

}
