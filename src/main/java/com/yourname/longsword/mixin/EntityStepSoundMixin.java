/*
 * Scales the volume passed to method_5783 inside class_1297's method_5712 to 35 percent when the
 * entity is a class_1657 for which method_5715 is true and whose method_6047 stack holds a
 * DaggerItem; e.g. 1.0 becomes 0.35.
 */
package com.yourname.longsword.mixin;

import com.yourname.longsword.item.DaggerItem;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_1297.class)
public abstract class EntityStepSoundMixin {
    private static final float CROUCH_STEP_SOUND_MULTIPLIER = 0.35f;

    /**
     * Index 1 is the first float after the class_3414 argument, so only that value is rewritten
     * and the second float is untouched.
     */
    @ModifyArg(
        method = "method_5712",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_1297;method_5783(Lnet/minecraft/class_3414;FF)V"
        ),
        index = 1
    )
    private float vanillaplusweapons$quietDaggerCrouchSteps(float volume) {
        class_1297 self = (class_1297)(Object)this;
        if (!(self instanceof class_1657 player)) {
            return volume;
        }

        if (player.method_5715() && player.method_6047().method_7909() instanceof DaggerItem) {
            return volume * CROUCH_STEP_SOUND_MULTIPLIER;
        }

        return volume;
    }
}
