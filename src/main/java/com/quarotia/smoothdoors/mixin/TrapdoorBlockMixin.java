/*
 * After a trapdoor's method_55766 or method_9612 finishes, this rereads the trapdoor at pos and
 * asks ConnectedUtil for a paired trapdoor. It then gives that mate the same field_12537 value.
 * Both handlers stop early when world.field_9236 is set, when connectTrapdoors is off, or while
 * SyncGuard.isIn() is true, and the method_9612 path also needs redstoneDoubleTrapdoors. Every
 * mate update runs inside SyncGuard.run.
 */
package com.quarotia.smoothdoors.mixin;

import com.quarotia.smoothdoors.config.SddConfigManager;
import com.quarotia.smoothdoors.util.ConnectedUtil;
import com.quarotia.smoothdoors.util.SyncGuard;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2533;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3965;
import net.minecraft.class_9904;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2533.class)
public class TrapdoorBlockMixin {
    @Inject(method = "method_55766", at = @At("TAIL"))
    private void sdd$onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        if (world.field_9236) return;
        if (!SddConfigManager.get().connectTrapdoors) return;
        // This check comes before any lookup, and every mate update in this class is wrapped in
        // SyncGuard.run.
        if (SyncGuard.isIn()) return;

        // The state parameter predates the original method's changes, so the trapdoor is read
        // again here at TAIL.
        class_2680 now = world.method_8320(pos);
        if (!now.method_28498(class_2741.field_12537)) return;
        boolean openNow = now.method_11654(class_2741.field_12537);
        class_2338 mate = ConnectedUtil.findPairedTrapdoor(world, pos, now);
        if (mate == null) return;
        SyncGuard.run(() -> ConnectedUtil.setTrapdoorOpen(world, mate, openNow));
    }

    @Inject(method = "method_9612", at = @At("TAIL"))
    private void sdd$neighborUpdate(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, @Nullable class_9904 wireOrientation, boolean notify, CallbackInfo ci) {
        if (world.field_9236) return;
        if (!SddConfigManager.get().connectTrapdoors) return;
        // Mirroring from method_9612 needs both connectTrapdoors and redstoneDoubleTrapdoors to be
        // on.
        if (!SddConfigManager.get().redstoneDoubleTrapdoors) return;
        if (SyncGuard.isIn()) return;
        class_2680 now = world.method_8320(pos);
        if (!now.method_28498(class_2741.field_12537)) return;
        boolean openNow = now.method_11654(class_2741.field_12537);
        class_2338 mate = ConnectedUtil.findPairedTrapdoor(world, pos, now);
        if (mate == null) return;
        SyncGuard.run(() -> ConnectedUtil.setTrapdoorOpen(world, mate, openNow));
    }
}
