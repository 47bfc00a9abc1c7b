/*
 * Cancels three methods of class_778 at their start whenever SddAnimator.shouldHideInChunk says
 * the block at the given position and state should be hidden, so nothing is drawn for it through
 * any of these paths. All three injections use the same check and ignore the world, parts, pose
 * stack, consumer, side flag and light arguments.
 */
package com.quarotia.smoothdoors.mixin.client;

import com.quarotia.smoothdoors.client.anim.SddAnimator;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10889;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_778;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_778.class)
public class BlockModelRendererMixin {

    /**
     * Because of require = 0, Mixin skips this injection instead of failing if it cannot find the
     * target descriptor; the same holds for the two injections below.
     */
    @Inject(
        method = "method_3374(Lnet/minecraft/class_1920;Ljava/util/List;Lnet/minecraft/class_2680;Lnet/minecraft/class_2338;Lnet/minecraft/class_4587;Lnet/minecraft/class_4588;ZI)V",
        at = @At("HEAD"),
        cancellable = true,
        require = 0
    )
    private void sdd$render(
        class_1920 world,
        List<class_10889> parts,
        class_2680 state,
        class_2338 pos,
        class_4587 poseStack,
        class_4588 consumer,
        boolean checkSides,
        int light,
        CallbackInfo ci
    ) {
        // Cancelling at HEAD skips the whole method body, so none of the parts are emitted for
        // this position; when the check is false the method runs unchanged.
        if (SddAnimator.shouldHideInChunk(pos, state)) {
            ci.cancel();
        }
    }

    @Inject(
        method = "method_3361(Lnet/minecraft/class_1920;Ljava/util/List;Lnet/minecraft/class_2680;Lnet/minecraft/class_2338;Lnet/minecraft/class_4587;Lnet/minecraft/class_4588;ZI)V",
        at = @At("HEAD"),
        cancellable = true,
        require = 0
    )
    private void sdd$renderSmooth(
        class_1920 world,
        List<class_10889> parts,
        class_2680 state,
        class_2338 pos,
        class_4587 poseStack,
        class_4588 consumer,
        boolean checkSides,
        int light,
        CallbackInfo ci
    ) {
        if (SddAnimator.shouldHideInChunk(pos, state)) {
            ci.cancel();
        }
    }

    /**
     * The third variant has the same argument list and the same hide rule, so a block hidden
     * through one path is hidden through all three.
     */
    @Inject(
        method = "method_3373(Lnet/minecraft/class_1920;Ljava/util/List;Lnet/minecraft/class_2680;Lnet/minecraft/class_2338;Lnet/minecraft/class_4587;Lnet/minecraft/class_4588;ZI)V",
        at = @At("HEAD"),
        cancellable = true,
        require = 0
    )
    private void sdd$renderFlat(
        class_1920 world,
        List<class_10889> parts,
        class_2680 state,
        class_2338 pos,
        class_4587 poseStack,
        class_4588 consumer,
        boolean checkSides,
        int light,
        CallbackInfo ci
    ) {
        if (SddAnimator.shouldHideInChunk(pos, state)) {
            ci.cancel();
        }
    }
}
