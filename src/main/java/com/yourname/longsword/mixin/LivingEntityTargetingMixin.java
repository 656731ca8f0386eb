/*
 * Cuts the value returned by class_1309's method_18390 to 55 percent when the entity it runs on is
 * a class_1657, the argument is a class_1588, and DaggerSneakHandler.isSneakingWithCrouchingDeath
 * is true for that player; e.g. 0.8 becomes 0.44.
 */
package com.yourname.longsword.mixin;

import com.yourname.longsword.DaggerSneakHandler;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityTargetingMixin {
    private static final double CROUCHING_DEATH_DETECTION_MULTIPLIER = 0.55;

    @Inject(method = "method_18390", at = @At("RETURN"), cancellable = true)
    private void vanillaplusweapons$reduceMobDetection(class_1297 entity, CallbackInfoReturnable<Double> cir) {
        class_1309 self = (class_1309)(Object)this;
        if (!(self instanceof class_1657 player)) {
            return;
        }

        if (entity instanceof class_1588 && DaggerSneakHandler.isSneakingWithCrouchingDeath(player)) {
            // Multiplies the already-computed return value, so the reduction applies on top of
            // whatever the original method produced.
            cir.setReturnValue(cir.getReturnValue() * CROUCHING_DEATH_DETECTION_MULTIPLIER);
        }
    }
}
