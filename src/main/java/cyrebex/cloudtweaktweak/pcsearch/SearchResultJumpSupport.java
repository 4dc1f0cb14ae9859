/*
 * Handles clicks on a small icon area of PC storage slots during a search, moving the view to the
 * box where the shown Pokémon is stored. isInsideIcon hit-tests a mouse point against the icon
 * square, visibleEntry finds the search entry shown at a slot while a search session is active,
 * and handleJumpClick uses that entry to check the target and switch boxes.
 */
package cyrebex.cloudtweaktweak.pcsearch;

import com.cloudtweak.client.pcsearch.PcSearchResultEntry;
import com.cloudtweak.client.pcsearch.PcSearchSession;
import com.cobblemon.mod.common.api.storage.pc.PCPosition;
import com.cobblemon.mod.common.api.storage.pc.search.Search;
import com.cobblemon.mod.common.client.gui.pc.BoxStorageSlot;
import com.cobblemon.mod.common.client.gui.pc.FilterWidget;
import com.cobblemon.mod.common.client.gui.pc.PCGUI;
import com.cobblemon.mod.common.client.gui.pc.StorageWidget;

import cyrebex.cloudtweaktweak.mixin.PCGUIAccessor;

public final class SearchResultJumpSupport {
    public static final int ICON_OFFSET_X = 1;
    public static final int ICON_OFFSET_Y = 20;
    public static final int ICON_SIZE = 4;
    public static final float ICON_Z = 1500f;

    private SearchResultJumpSupport() {
    }

    /**
     * Bounds are half-open: if method_46426 returns 100, x from 101 up to but not including 105
     * hits.
     */
    public static boolean isInsideIcon(BoxStorageSlot slot, double mouseX, double mouseY) {
        int iconX = slot.method_46426() + ICON_OFFSET_X;
        int iconY = slot.method_46427() + ICON_OFFSET_Y;
        return mouseX >= iconX && mouseX < iconX + ICON_SIZE && mouseY >= iconY && mouseY < iconY + ICON_SIZE;
    }

    /**
     * Returns null when no search session is active, or when no entry sits at the slot's position.
     */
    public static PcSearchResultEntry visibleEntry(BoxStorageSlot slot) {
        if (!PcSearchSession.isActive()) {
            return null;
        }
        return PcSearchSession.entryAtVisualPosition(slot.getPosition());
    }

    /**
     * Each failed check requests a session refresh and returns without changing the box.
     */
    public static void handleJumpClick(StorageWidget storageWidget, BoxStorageSlot slot) {
        PcSearchResultEntry resultEntry = visibleEntry(slot);
        if (resultEntry == null) {
            PcSearchSession.requestRefresh();
            return;
        }

        if (PcSearchSession.pokemonAtVisualPosition(slot.getPosition()) == null) {
            PcSearchSession.requestRefresh();
            return;
        }

        PCPosition originalPosition = resultEntry.originalPosition();
        if (originalPosition == null) {
            PcSearchSession.requestRefresh();
            return;
        }

        PCGUI pcGui = storageWidget.getPcGui();
        int targetBox = originalPosition.getBox();
        int maxBoxes = pcGui.getPc().getBoxes().size();
        // With 30 boxes, a targetBox of 29 passes and 30 is rejected.
        if (targetBox < 0 || targetBox >= maxBoxes) {
            PcSearchSession.requestRefresh();
            return;
        }

        // Clears the filter text, the current search and the global search before setBox, so the
        // target box is shown unfiltered.
        FilterWidget filterWidget = ((PCGUIAccessor) pcGui).cloudTweakTweak$getFilterWidget();
        filterWidget.method_25365(false);
        filterWidget.method_1852("");
        pcGui.setSearch(Search.Companion.getDEFAULT());
        PcSearchSession.clearGlobalSearch();
        storageWidget.setDisplayConfirmRelease(false);
        storageWidget.resetSelected();
        storageWidget.setBox(targetBox);

    }
}
