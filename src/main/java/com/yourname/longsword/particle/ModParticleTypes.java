/*
 * Declares the mod's particle types on a deferred register keyed by the mod id. register must run,
 * as LongSwordMod.init does, before the BACKSTAB_THRUST supplier is used.
 */
package com.yourname.longsword.particle;

import com.yourname.longsword.LongSwordMod;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_2396;
import net.minecraft.class_2400;
import net.minecraft.class_7924;

/**
 * Registers the particle types; the client pairs each with its factory.
 */
public final class ModParticleTypes {
    private static final DeferredRegister<class_2396<?>> PARTICLE_TYPES = DeferredRegister.create("vanillaplusweapons", class_7924.field_41210);

    public static final RegistrySupplier<class_2400> BACKSTAB_THRUST = PARTICLE_TYPES.register("backstab_thrust", class_2400::new);

    private ModParticleTypes() {
    }

    public static void register() {
        LongSwordMod.LOGGER.info("Registering Mod Particle Types for {}", "vanillaplusweapons");
        // Submits every entry declared on the deferred register in one call.
        PARTICLE_TYPES.register();
    }
}
