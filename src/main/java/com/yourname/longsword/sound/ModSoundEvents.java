/*
 * Queues custom sound events in an Architectury DeferredRegister under the vanillaplusweapons
 * namespace for registry key class_7924.field_41225. BACKSTAB is queued when the class
 * initialises, and the public register() must then run to attach the queue before the supplier can
 * be resolved.
 */
package com.yourname.longsword.sound;

import com.yourname.longsword.LongSwordMod;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7924;

/**
 * Registers custom sound events used by VanillaPlus Weapons.
 */
public final class ModSoundEvents {
    private static final DeferredRegister<class_3414> SOUND_EVENTS = DeferredRegister.create(
            "vanillaplusweapons",
            class_7924.field_41225
    );

    /**
     * Static fields initialise in source order, so SOUND_EVENTS must stay above this line or the
     * private register would use a null register.
     */
    public static final RegistrySupplier<class_3414> BACKSTAB = register("backstab");

    private ModSoundEvents() {
    }

    public static void register() {
        LongSwordMod.LOGGER.info("Registering Mod Sound Events for {}", "vanillaplusweapons");
        SOUND_EVENTS.register();
    }

    private static RegistrySupplier<class_3414> register(String name) {
        class_2960 id = class_2960.method_60655("vanillaplusweapons", name);
        // The lambda defers creating the class_3414 until registration runs. The id joins the
        // namespace and name, so "backstab" becomes vanillaplusweapons:backstab.
        return SOUND_EVENTS.register(name, () -> class_3414.method_47908(id));
    }
}
