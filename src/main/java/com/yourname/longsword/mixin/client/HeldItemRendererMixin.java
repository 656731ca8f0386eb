/*
 * Adds extra pose-stack transforms in renderPlayerItem directly after its call to
 * class_759.method_3224. They apply only while SwordBlockHandler reports sword blocking, and only
 * to the hand being rendered that matches player.method_6058(). One translation and three
 * rotations follow, each scaled by a side sign so the pose mirrors between the two hands.
 */
package com.yourname.longsword.mixin.client;

import com.yourname.longsword.SwordBlockHandler;

import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;

import org.joml.Quaternionf;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class)
public abstract class HeldItemRendererMixin {
    @Inject(
            method = "renderPlayerItem",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_759;method_3224(Lnet/minecraft/class_4587;Lnet/minecraft/class_1306;F)V",
                    shift = At.Shift.AFTER
            )
    )
    private void vanillaplusweapons$angleFirstPersonSwordBlock(
            class_742 player,
            float tickDelta,
            float pitch,
            class_1268 hand,
            float swingProgress,
            class_1799 item,
            float equipProgress,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            CallbackInfo ci
    ) {
        // Returning early leaves the hand that is not returned by method_6058 in its normal pose
        // while the other hand blocks.
        if (!SwordBlockHandler.isSwordBlocking(player) || player.method_6058() != hand) {
            return;
        }

        // side is 1 when method_6068() equals field_6183 and -1 otherwise; rendering field_5810
        // flips it, so 1 becomes -1. This mirrors the X offset and the Y and Z rotations.
        int side = player.method_6068() == class_1306.field_6183 ? 1 : -1;
        if (hand == class_1268.field_5810) {
            side *= -1;
        }

        // Math.PI / 180 is about 0.01745, so the -48 degree X rotation becomes about -0.838
        // radians for Quaternionf.
        float degToRad = (float) (Math.PI / 180.0D);
        // Pull the sword across in front of the body and angle it diagonally.
        matrices.method_46416(side * -0.34F, 0.34F, 0.12F);
        // The rotations are applied after the translation in X, Y, Z order; quaternion rotations
        // don't commute, so changing that order changes the final angle.
        matrices.method_22907(new Quaternionf().rotationX(-48.0F * degToRad));
        matrices.method_22907(new Quaternionf().rotationY(side * 34.0F * degToRad));
        matrices.method_22907(new Quaternionf().rotationZ(side * -16.0F * degToRad));
    }
}
