/*
 * Collects the mod's eleven enchantments under one deferred register for the "vanillaplusweapons"
 * namespace. Each public field is created when the class loads by giving a name and a factory to
 * that register. register() then submits them all. entry() turns a supplier back into the
 * registered holder, which is needed to read levels on stacks.
 */
package com.yourname.longsword.enchantment;

import com.yourname.longsword.LongSwordMod;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.function.Supplier;

import net.minecraft.class_1887;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

public final class ModEnchantments {

    /**
     * Must be declared before the fields below, because their initializers call register on it and
     * static fields initialize in source order.
     */
    private static final DeferredRegister<class_1887> ENCHANTMENTS =
            DeferredRegister.create("vanillaplusweapons", class_7924.field_41265);

    /**
     * Only the name and factory are recorded here; the enchantment itself is built later through
     * the factory.
     */
    public static final RegistrySupplier<class_1887> BRAVE = register("brave", BraveEnchantment::create);
    public static final RegistrySupplier<class_1887> FEAST = register("feast", FeastEnchantment::create);
    public static final RegistrySupplier<class_1887> VAMPIRISM = register("vampirism", VampirismEnchantment::create);
    public static final RegistrySupplier<class_1887> GLEANER = register("gleaner", GleanerEnchantment::create);
    public static final RegistrySupplier<class_1887> WEIGHTY_SWORD = register("weighty_sword", WeightySwordEnchantment::create);
    public static final RegistrySupplier<class_1887> BOUNCY = register("bouncy", BouncyEnchantment::create);
    public static final RegistrySupplier<class_1887> PUNCTURING = register("puncturing", PuncturingEnchantment::create);
    public static final RegistrySupplier<class_1887> TRUESTAB = register("truestab", TruestabEnchantment::create);
    public static final RegistrySupplier<class_1887> CROUCHING_DEATH = register("crouching_death", CrouchingDeathEnchantment::create);
    public static final RegistrySupplier<class_1887> COLLISION_COURSE = register("collision_course", CollisionCourseEnchantment::create);
    public static final RegistrySupplier<class_1887> LENGTHY_RUSH = register("lengthy_rush", LengthyRushEnchantment::create);

    private ModEnchantments() {
    }

    /**
     * Loading this class runs all the field initializers above, so every entry is queued before
     * the register is submitted here.
     */
    public static void register() {
        LongSwordMod.LOGGER.info("Registering Mod Enchantments for {}", "vanillaplusweapons");
        ENCHANTMENTS.register();
    }

    /**
     * The entry the enchantment was registered under. A stack's levels are keyed by it, so a fresh
     * class_6880.method_40223 wrapper never finds them.
     */
    public static class_6880<class_1887> entry(RegistrySupplier<class_1887> enchantment) {
        // Looks the holder up by the supplier's id, so it gives the registered entry only after
        // registration has run.
        return ENCHANTMENTS.getRegistrar().getHolder(enchantment.getId());
    }

    /**
     * Overloads the public no-argument register(): this one queues a single entry, while the other
     * submits the whole register.
     */
    private static RegistrySupplier<class_1887> register(String name, Supplier<class_1887> factory) {
        return ENCHANTMENTS.register(name, factory);
    }
}
