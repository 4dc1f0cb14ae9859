/*
 * Gives code outside Cobblemon's StorageWidget read access to its boxSlots list of BoxStorageSlot
 * entries through a Mixin accessor.
 */
package cyrebex.cloudtweaktweak.mixin;

import com.cobblemon.mod.common.client.gui.pc.BoxStorageSlot;
import com.cobblemon.mod.common.client.gui.pc.StorageWidget;

import java.util.ArrayList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = StorageWidget.class, remap = false)
public interface StorageWidgetAccessor {
    /**
     * remap = false keeps the field name as written.
     */
    @Accessor(value = "boxSlots", remap = false)
    ArrayList<BoxStorageSlot> cloudTweakTweak$getBoxSlots();
}
