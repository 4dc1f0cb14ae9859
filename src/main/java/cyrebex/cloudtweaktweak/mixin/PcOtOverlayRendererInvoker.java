/*
 * Gives outside code a static handle on PcOtOverlayRenderer's drawScaledTexture, which the search
 * jump icon uses to draw its texture.
 */
package cyrebex.cloudtweaktweak.mixin;

import com.cloudtweak.client.PcOtOverlayRenderer;

import net.minecraft.class_2960;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(value = PcOtOverlayRenderer.class, remap = false)
public interface PcOtOverlayRendererInvoker {
    @Invoker(value = "drawScaledTexture", remap = false)
    static void cloudTweakTweak$drawScaledTexture(
            class_332 context,
            class_2960 texture,
            int x,
            int y,
            int width,
            int height,
            int textureWidth,
            int textureHeight
    ) {
        // Mixin replaces this body with a call to drawScaledTexture. The error is thrown only if
        // that replacement did not take place.
        throw new AssertionError("Mixin invoker was not transformed");
    }
}
