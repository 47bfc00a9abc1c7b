/*
 * After a door's method_55766 or method_9612 finishes, this reads the door's current state at its
 * lower half and asks ConnectedUtil for a paired door. It then sets that mate to the same
 * field_12537 value. Both handlers stop early when world.field_9236 is set, when connectDoors is
 * off, or while SyncGuard.isIn() is true, and the method_9612 path also needs redstoneDoubleDoors.
 * Every mate update runs inside SyncGuard.run.
 */
package com.quarotia.smoothdoors.mixin;

import com.quarotia.smoothdoors.config.SddConfigManager;
import com.quarotia.smoothdoors.util.ConnectedUtil;
import com.quarotia.smoothdoors.util.SyncGuard;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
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

@Mixin(class_2323.class)
public class DoorBlockMixin {
    @Inject(method = "method_55766", at = @At("TAIL"))
    private void sdd$onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        if (world.field_9236) return;
        if (!SddConfigManager.get().connectDoors) return;
        // This check comes before any lookup, and every mate update in this class is wrapped in
        // SyncGuard.run.
        if (SyncGuard.isIn()) return;

        class_2338 lower = ConnectedUtil.getDoorLowerPos(pos, state);
        // The state parameter is the one passed in before the original method ran, so the world is
        // read again at TAIL to get what that method left.
        class_2680 lowerNow = world.method_8320(lower);
        // If the block at lower has no field_12537, the handler returns without touching any other
        // block.
        if (!lowerNow.method_28498(class_2741.field_12537)) return;
        boolean openNow = lowerNow.method_11654(class_2741.field_12537);
        class_2338 mateLower = ConnectedUtil.findPairedDoorLower(world, lower, lowerNow);
        if (mateLower == null) return;
        SyncGuard.run(() -> ConnectedUtil.setDoorOpen(world, mateLower, openNow));
    }

    @Inject(method = "method_9612", at = @At("TAIL"))
    private void sdd$neighborUpdate(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, @Nullable class_9904 wireOrientation, boolean notify, CallbackInfo ci) {
        if (world.field_9236) return;
        if (!SddConfigManager.get().connectDoors) return;
        // Mirroring from method_9612 needs both connectDoors and redstoneDoubleDoors to be on.
        if (!SddConfigManager.get().redstoneDoubleDoors) return;
        if (SyncGuard.isIn()) return;
        class_2338 lower = ConnectedUtil.getDoorLowerPos(pos, state);
        class_2680 lowerNow = world.method_8320(lower);
        if (!lowerNow.method_28498(class_2741.field_12537)) return;
        boolean openNow = lowerNow.method_11654(class_2741.field_12537);
        class_2338 mateLower = ConnectedUtil.findPairedDoorLower(world, lower, lowerNow);
        if (mateLower == null) return;
        SyncGuard.run(() -> ConnectedUtil.setDoorOpen(world, mateLower, openNow));
    }
}
