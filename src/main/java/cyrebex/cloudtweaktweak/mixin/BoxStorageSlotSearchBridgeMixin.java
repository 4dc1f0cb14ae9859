/*
 * Lets code that holds only a SearchResultBoxSlot reach the Cobblemon BoxStorageSlot behind it and
 * the StorageWidget that owns that slot, by making BoxStorageSlot implement that interface.
 */
package cyrebex.cloudtweaktweak.mixin;

import com.cobblemon.mod.common.client.gui.pc.BoxStorageSlot;
import com.cobblemon.mod.common.client.gui.pc.StorageWidget;

import cyrebex.cloudtweaktweak.pcsearch.SearchResultBoxSlot;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = BoxStorageSlot.class, remap = false)
public abstract class BoxStorageSlotSearchBridgeMixin implements SearchResultBoxSlot {
    @Shadow
    @Final
    private StorageWidget parent;

    @Override
    public BoxStorageSlot cloudTweakTweak$getBoxStorageSlot() {
        // The cast goes through Object because the mixin class is not a BoxStorageSlot at compile
        // time. At run time this is the slot itself.
        return (BoxStorageSlot) (Object) this;
    }

    @Override
    public StorageWidget cloudTweakTweak$getStorageWidget() {
        return this.parent;
    }
}
