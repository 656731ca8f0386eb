/*
 * Makes stacks that SwordBlockHandler accepts behave as held-use items: method_7836 starts using
 * the hand and returns its stack via class_1271.method_22428, while method_7853 and method_7881
 * report field_8949 and 72000. Every other item falls through to class_1792's own code, because
 * each injection sets a return value only when its check passes.
 */
package com.yourname.longsword.mixin;

import com.yourname.longsword.SwordBlockHandler;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1792.class)
public abstract class ItemMixin {
    @Inject(method = "method_7836", at = @At("HEAD"), cancellable = true)
    private void vanillaplusweapons$startSwordBlock(
        class_1937 world,
        class_1657 user,
        class_1268 hand,
        CallbackInfoReturnable<class_1271<class_1799>> cir
    ) {
        if (!SwordBlockHandler.canStartBlocking(user, hand)) {
            return;
        }

        class_1799 stack = user.method_5998(hand);
        // The hand is put in use before returning; setting the return value at HEAD cancels the
        // original method body.
        user.method_6019(hand);
        cir.setReturnValue(class_1271.method_22428(stack));
    }

    @Inject(method = "method_7853", at = @At("HEAD"), cancellable = true)
    private void vanillaplusweapons$getSwordBlockUseAction(class_1799 stack, CallbackInfoReturnable<class_1839> cir) {
        if (SwordBlockHandler.isBlockableSword(stack)) {
            cir.setReturnValue(class_1839.field_8949);
        }
    }

    @Inject(method = "method_7881", at = @At("HEAD"), cancellable = true)
    private void vanillaplusweapons$getSwordBlockUseTime(class_1799 stack, CallbackInfoReturnable<Integer> cir) {
        if (SwordBlockHandler.isBlockableSword(stack)) {
            cir.setReturnValue(72000);
        }
    }
}
