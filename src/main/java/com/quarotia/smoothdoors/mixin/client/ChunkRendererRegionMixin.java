/*
 * Makes class_853.method_8320 return the default state of class_2246.field_10124 at any position
 * SddAnimator.isAnimatingAt flags, so code that reads blocks through this region sees that
 * replacement instead of the stored block.
 */
package com.quarotia.smoothdoors.mixin.client;

import com.quarotia.smoothdoors.client.anim.SddAnimator;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_853;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_853.class)
public class ChunkRendererRegionMixin {

    @Inject(method = "method_8320", at = @At("HEAD"), cancellable = true)
    private void sdd$getBlockState(class_2338 pos, CallbackInfoReturnable<class_2680> cir) {
        if (SddAnimator.isAnimatingAt(pos)) {
            // Setting the return value at HEAD means the real lookup never runs for animating
            // positions; all other positions fall through to it.
            cir.setReturnValue(class_2246.field_10124.method_9564());
            cir.cancel();
        }
    }
}
