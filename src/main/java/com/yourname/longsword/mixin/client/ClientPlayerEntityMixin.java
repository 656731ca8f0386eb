/*
 * Replaces the 0.2F float constant in class_746.method_6007 with 0.97F while SwordBlockHandler
 * reports the client's player as sword blocking; in every other case the original value is
 * returned.
 */
package com.yourname.longsword.mixin.client;

import com.yourname.longsword.SwordBlockHandler;

import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(class_746.class)
public abstract class ClientPlayerEntityMixin {

    @ModifyConstant(
            method = "method_6007",
            constant = @Constant(floatValue = 0.2F)
    )
    private float vanillaplusweapons$softenSwordBlockInputSlowdown(float original) {
        // The player comes from the class_310 singleton's field_1724, not from the mixin target,
        // and a null player falls through to the original constant.
        class_746 player = class_310.method_1551().field_1724;
        if (player != null && SwordBlockHandler.isSwordBlocking(player)) {
            return 0.97F;
        }

        return original;
    }
}
