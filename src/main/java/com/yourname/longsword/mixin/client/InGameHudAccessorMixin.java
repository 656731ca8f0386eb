/*
 * Mixin accessors that read class_329's int field_2042 and write its long heartJumpEndTick without
 * reflection.
 */
package com.yourname.longsword.mixin.client;

import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_329.class)
public interface InGameHudAccessorMixin {
    @Accessor("field_2042")
    int vanillaplusweapons$getTicks();

    @Accessor("heartJumpEndTick")
    void vanillaplusweapons$setHeartJumpEndTick(long tick);
}
