/*
 * Draws the search result jump icon on box slots after they render, while a PC search session is
 * active. The icon appears only when no slot is grabbed and the session has an entry at the slot's
 * visual position. Its offset, size and depth come from SearchResultJumpSupport, and it is drawn
 * through PcOtOverlayRendererInvoker.
 */
package cyrebex.cloudtweaktweak.mixin;

import com.cloudtweak.client.pcsearch.PcSearchSession;
import com.cobblemon.mod.common.client.gui.pc.BoxStorageSlot;
import com.cobblemon.mod.common.client.gui.pc.StorageSlot;

import cyrebex.cloudtweaktweak.pcsearch.SearchResultBoxSlot;
import cyrebex.cloudtweaktweak.pcsearch.SearchResultJumpSupport;

import net.minecraft.class_2960;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = StorageSlot.class, remap = false)
public abstract class StorageSlotSearchJumpRenderMixin {
    /**
     * The texture lives in the cloudtweaktweak namespace and is created once and shared by every
     * slot.
     */
    @Unique
    private static final class_2960 cloudTweakTweak$SEARCH_RESULT_JUMP_TEXTURE = class_2960.method_60655(
            "cloudtweaktweak",
            "textures/gui/search_result_jump.png"
    );

    @Inject(method = "renderSlot", at = @At("TAIL"), require = 1, remap = false)
    private void cloudTweakTweak$renderSearchResultJumpIcon(
            class_332 context,
            int posX,
            int posY,
            float partialTicks,
            CallbackInfo ci
    ) {
        // Slots that do not implement SearchResultBoxSlot get no icon.
        if (!PcSearchSession.isActive() || !(this instanceof SearchResultBoxSlot resultSlot)) {
            return;
        }

        if (resultSlot.cloudTweakTweak$getStorageWidget().getGrabbedSlot() != null) {
            return;
        }

        BoxStorageSlot slot = resultSlot.cloudTweakTweak$getBoxStorageSlot();
        if (PcSearchSession.entryAtVisualPosition(slot.getPosition()) == null) {
            return;
        }

        context.method_51448().method_22903();
        try {
            // Only the third coordinate is shifted, by ICON_Z, before drawing. The icon is
            // ICON_SIZE square, and 8 by 8 is passed as the texture size.
            context.method_51448().method_46416(0f, 0f, SearchResultJumpSupport.ICON_Z);
            PcOtOverlayRendererInvoker.cloudTweakTweak$drawScaledTexture(
                    context,
                    cloudTweakTweak$SEARCH_RESULT_JUMP_TEXTURE,
                    posX + SearchResultJumpSupport.ICON_OFFSET_X,
                    posY + SearchResultJumpSupport.ICON_OFFSET_Y,
                    SearchResultJumpSupport.ICON_SIZE,
                    SearchResultJumpSupport.ICON_SIZE,
                    8,
                    8
            );
        } finally {
            // The finally block runs method_22909 even if drawing throws, so the earlier
            // method_22903 is always matched.
            context.method_51448().method_22909();
        }
    }

}
