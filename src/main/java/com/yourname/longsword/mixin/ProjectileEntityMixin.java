/*
 * Gives a player's sword block the chance to reflect a projectile before the projectile's hit on
 * an entity is handled. If SwordBlockHandler.tryReflectProjectile returns true, the rest of
 * method_7454 is cancelled, so the projectile's normal hit handling does not run. Hits on entities
 * that are not players go through unchanged.
 */
package com.yourname.longsword.mixin;

import com.yourname.longsword.SwordBlockHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1676.class)
public abstract class ProjectileEntityMixin {
    @Inject(method = "method_7454", at = @At("HEAD"), cancellable = true)
    private void vanillaplusweapons$reflectSwordBlockedProjectile(class_3966 entityHitResult, CallbackInfo ci) {
        if (entityHitResult.method_17782() instanceof class_1657 player) {
            if (SwordBlockHandler.tryReflectProjectile(player, (class_1676) (Object) this)) {
                ci.cancel();
            }
            return;
        }
    }
}
