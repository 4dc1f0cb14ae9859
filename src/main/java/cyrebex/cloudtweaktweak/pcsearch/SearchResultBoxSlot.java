/*
 * Lets code fetch a BoxStorageSlot and a StorageWidget from an implementing object through two
 * getters.
 */
package cyrebex.cloudtweaktweak.pcsearch;

import com.cobblemon.mod.common.client.gui.pc.BoxStorageSlot;
import com.cobblemon.mod.common.client.gui.pc.StorageWidget;

public interface SearchResultBoxSlot {
    BoxStorageSlot cloudTweakTweak$getBoxStorageSlot();
    StorageWidget cloudTweakTweak$getStorageWidget();
}
