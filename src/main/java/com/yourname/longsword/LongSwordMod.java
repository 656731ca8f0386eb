/*
 * Runs the mod's one-time common setup. init loads the settings file, then registers enchantments,
 * items, sounds and particle types, and finally the server-side receivers, in that order.
 */
package com.yourname.longsword;

import com.yourname.longsword.enchantment.ModEnchantments;
import com.yourname.longsword.item.ModItems;
import com.yourname.longsword.particle.ModParticleTypes;
import com.yourname.longsword.sound.ModSoundEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared setup for every loader: settings first, then the registries, then the dash receiver.
 */
public final class LongSwordMod {
    /**
     * Shared logger under the mod id; ModConfig reports unreadable or malformed settings through
     * it, and ModParticleTypes logs its registration.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("vanillaplusweapons");

    private LongSwordMod() {
    }

    public static void init() {
        ModConfig.load();
        ModEnchantments.register();
        ModItems.register();
        ModSoundEvents.register();
        ModParticleTypes.register();
        LongSwordNetworking.registerServerReceivers();
    }
}
