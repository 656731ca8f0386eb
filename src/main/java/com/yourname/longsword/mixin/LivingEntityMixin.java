/*
 * Adds a one-shot flag to every class_1309 that, when set, makes one sound call in method_5643
 * play at 0.55 times its volume and 0.42 times its pitch, e.g. 1.0 and 1.0 become 0.55 and 0.42.
 * Other code sets the flag through ScytheDeathSoundAccess, and reading it clears it, so it alters
 * one sound only.
 */
package com.yourname.longsword.mixin;

import com.yourname.longsword.access.ScytheDeathSoundAccess;

import net.minecraft.class_1309;
import net.minecraft.class_3414;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.Slice;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin implements ScytheDeathSoundAccess {
    private static final float SCYTHE_DEATH_SOUND_VOLUME_MULTIPLIER = 0.55f;
    private static final float SCYTHE_DEATH_SOUND_PITCH_MULTIPLIER = 0.42f;

    /**
     * Starts false and stays set per entity until consumed; setting it twice before one sound
     * still alters only that one sound.
     */
    @Unique
    private boolean vanillaplusweapons$eerieScytheDeathSound;

    @Override
    public void vanillaplusweapons$setEerieScytheDeathSound(boolean enabled) {
        this.vanillaplusweapons$eerieScytheDeathSound = enabled;
    }

    @Override
    public boolean vanillaplusweapons$consumeEerieScytheDeathSound() {
        // Read then cleared, so later calls return false until the flag is set again.
        boolean enabled = this.vanillaplusweapons$eerieScytheDeathSound;
        this.vanillaplusweapons$eerieScytheDeathSound = false;
        return enabled;
    }

    /**
     * The slice limits the redirect to method_5783 calls between the method_6002 call and the
     * method_6078 call, leaving other method_5783 calls in method_5643 untouched.
     */
    @Redirect(
        method = "method_5643",
        slice = @Slice(
            from = @At(
                value = "INVOKE",
                target = "Lnet/minecraft/class_1309;method_6002()Lnet/minecraft/class_3414;"
            ),
            to = @At(
                value = "INVOKE",
                target = "Lnet/minecraft/class_1309;method_6078(Lnet/minecraft/class_1282;)V"
            )
        ),
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_1309;method_5783(Lnet/minecraft/class_3414;FF)V"
        )
    )
    private void vanillaplusweapons$playEerieScytheDeathSound(
        class_1309 livingEntity,
        class_3414 sound,
        float volume,
        float pitch
    ) {
        // Unflagged entities replay the original call with unchanged arguments.
        if (!this.vanillaplusweapons$consumeEerieScytheDeathSound()) {
            livingEntity.method_5783(sound, volume, pitch);
            return;
        }

        livingEntity.method_5783(
            sound,
            volume * SCYTHE_DEATH_SOUND_VOLUME_MULTIPLIER,
            pitch * SCYTHE_DEATH_SOUND_PITCH_MULTIPLIER
        );
    }
}
