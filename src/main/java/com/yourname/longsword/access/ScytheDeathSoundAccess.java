package com.yourname.longsword.access;

/**
 * Implemented on living entities by LivingEntityMixin: a one-shot flag for the eerie scythe death sound.
 */
public interface ScytheDeathSoundAccess {
    void vanillaplusweapons$setEerieScytheDeathSound(boolean enabled);

    boolean vanillaplusweapons$consumeEerieScytheDeathSound();
}
