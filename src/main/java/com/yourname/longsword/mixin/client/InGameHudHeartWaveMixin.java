/*
 * Changes the argument at index 5 of the renderHealthBar call inside class_329.method_1760. A
 * value of 0 or more passes through unchanged, so 3 stays 3. A negative value such as -1 is
 * replaced by LongSwordClient.getLifestealHeartWaveIndex for the current class_310 instance.
 */
package com.yourname.longsword.mixin.client;

import com.yourname.longsword.LongSwordClient;

import net.minecraft.class_310;
import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_329.class)
public abstract class InGameHudHeartWaveMixin {
    @ModifyArg(
            method = "method_1760",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_329;renderHealthBar(Lnet/minecraft/class_332;Lnet/minecraft/class_1657;IIIIFIIIZ)V"
            ),
            index = 5
    )
    private int vanillaplusweapons$useSingleLifestealHeartWave(int regenerationHeartIndex) {
        if (regenerationHeartIndex >= 0) {
            return regenerationHeartIndex;
        }

        return LongSwordClient.getLifestealHeartWaveIndex(class_310.method_1551());
    }
}
