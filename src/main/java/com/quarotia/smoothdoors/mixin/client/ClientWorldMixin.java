/*
 * Forwards each call of class_638.method_8413 to SddAnimator.onBlockUpdate with the position and
 * the old and new states, so the animator can react to block changes.
 */
package com.quarotia.smoothdoors.mixin.client;

import com.quarotia.smoothdoors.client.anim.SddAnimator;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_638.class)
public class ClientWorldMixin {

    /**
     * Injected at TAIL, so the animator is told only after the original method body has finished;
     * the flags argument is not passed on.
     */
    @Inject(method = "method_8413", at = @At("TAIL"))
    private void sdd$updateListeners(class_2338 pos, class_2680 oldState, class_2680 newState, int flags, CallbackInfo ci) {
        SddAnimator.onBlockUpdate(pos, oldState, newState);
    }
}
