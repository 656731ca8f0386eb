/*
 * Declares the mod's eighteen weapons as deferred registry entries: longswords, scythes and
 * daggers, each in six tiers. Each base tier is wrapped in DurabilityOverrideTier with a
 * durability for that weapon type. Longswords and scythes are created through PlatformItemFactory,
 * while daggers are constructed directly. No item is created until register() runs, and
 * getCombatTabItems resolves the entries in a fixed order for the item group.
 */
package com.yourname.longsword.item;

import com.yourname.longsword.LongSwordMod;
import com.yourname.longsword.platform.PlatformItemFactory;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_1832;
import net.minecraft.class_1834;
import net.minecraft.class_7924;

public final class ModItems {
    /**
     * Entries collect here under the vanillaplusweapons namespace and enter the item registry only
     * when ITEMS.register() runs inside register().
     */
    private static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create("vanillaplusweapons", class_7924.field_41197);

    /**
     * Shared by every scythe and passed to PlatformItemFactory alongside each tier's damage.
     */
    private static final float SCYTHE_ATTACK_SPEED = -3.05F;
    private static final double WOODEN_SCYTHE_DAMAGE = 4.0D;
    private static final double STONE_SCYTHE_DAMAGE = 6.0D;
    private static final double IRON_SCYTHE_DAMAGE = 7.5D;
    private static final double GOLDEN_SCYTHE_DAMAGE = 4.0D;
    private static final double DIAMOND_SCYTHE_DAMAGE = 9.0D;
    private static final double NETHERITE_SCYTHE_DAMAGE = 10.0D;

    private static final float DAGGER_ATTACK_SPEED = -2.0F;
    /**
     * Dagger damage totals that include the player's base of 1, which DaggerItem subtracts, so a
     * stone dagger adds 2.
     */
    private static final double WOODEN_DAGGER_DAMAGE = 2.0D;
    private static final double STONE_DAGGER_DAMAGE = 3.0D;
    private static final double IRON_DAGGER_DAMAGE = 4.0D;
    private static final double GOLDEN_DAGGER_DAMAGE = 2.0D;
    private static final double DIAMOND_DAGGER_DAMAGE = 5.0D;
    private static final double NETHERITE_DAGGER_DAMAGE = 6.0D;

    /**
     * Longswords get only a wrapped tier and settings, and their creation is left to
     * PlatformItemFactory.
     */
    public static final RegistrySupplier<class_1792> WOODEN_LONGSWORD = registerItem("wooden_longsword", () -> PlatformItemFactory.createLongsword(longswordMaterial(class_1834.field_8922), new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> STONE_LONGSWORD = registerItem("stone_longsword", () -> PlatformItemFactory.createLongsword(longswordMaterial(class_1834.field_8927), new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> IRON_LONGSWORD = registerItem("iron_longsword", () -> PlatformItemFactory.createLongsword(longswordMaterial(class_1834.field_8923), new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> GOLDEN_LONGSWORD = registerItem("golden_longsword", () -> PlatformItemFactory.createLongsword(longswordMaterial(class_1834.field_8929), new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> DIAMOND_LONGSWORD = registerItem("diamond_longsword", () -> PlatformItemFactory.createLongsword(longswordMaterial(class_1834.field_8930), new class_1792.class_1793()));
    /**
     * Only the netherite entries call method_24359 on their settings.
     */
    public static final RegistrySupplier<class_1792> NETHERITE_LONGSWORD = registerItem("netherite_longsword", () -> PlatformItemFactory.createLongsword(longswordMaterial(class_1834.field_22033), new class_1792.class_1793().method_24359()));

    /**
     * Scythes pass explicit damage and the shared speed in addition to their wrapped tier.
     */
    public static final RegistrySupplier<class_1792> WOODEN_SCYTHE = registerItem("wooden_scythe", () -> PlatformItemFactory.createScythe(scytheMaterial(class_1834.field_8922), WOODEN_SCYTHE_DAMAGE, SCYTHE_ATTACK_SPEED, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> STONE_SCYTHE = registerItem("stone_scythe", () -> PlatformItemFactory.createScythe(scytheMaterial(class_1834.field_8927), STONE_SCYTHE_DAMAGE, SCYTHE_ATTACK_SPEED, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> IRON_SCYTHE = registerItem("iron_scythe", () -> PlatformItemFactory.createScythe(scytheMaterial(class_1834.field_8923), IRON_SCYTHE_DAMAGE, SCYTHE_ATTACK_SPEED, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> GOLDEN_SCYTHE = registerItem("golden_scythe", () -> PlatformItemFactory.createScythe(scytheMaterial(class_1834.field_8929), GOLDEN_SCYTHE_DAMAGE, SCYTHE_ATTACK_SPEED, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> DIAMOND_SCYTHE = registerItem("diamond_scythe", () -> PlatformItemFactory.createScythe(scytheMaterial(class_1834.field_8930), DIAMOND_SCYTHE_DAMAGE, SCYTHE_ATTACK_SPEED, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> NETHERITE_SCYTHE = registerItem("netherite_scythe", () -> PlatformItemFactory.createScythe(scytheMaterial(class_1834.field_22033), NETHERITE_SCYTHE_DAMAGE, SCYTHE_ATTACK_SPEED, new class_1792.class_1793().method_24359()));

    /**
     * Daggers are built as DaggerItem directly rather than through the platform factory.
     */
    public static final RegistrySupplier<class_1792> WOODEN_DAGGER = registerItem("wooden_dagger", () -> new DaggerItem(daggerMaterial(class_1834.field_8922), WOODEN_DAGGER_DAMAGE, DAGGER_ATTACK_SPEED, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> STONE_DAGGER = registerItem("stone_dagger", () -> new DaggerItem(daggerMaterial(class_1834.field_8927), STONE_DAGGER_DAMAGE, DAGGER_ATTACK_SPEED, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> IRON_DAGGER = registerItem("iron_dagger", () -> new DaggerItem(daggerMaterial(class_1834.field_8923), IRON_DAGGER_DAMAGE, DAGGER_ATTACK_SPEED, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> GOLDEN_DAGGER = registerItem("golden_dagger", () -> new DaggerItem(daggerMaterial(class_1834.field_8929), GOLDEN_DAGGER_DAMAGE, DAGGER_ATTACK_SPEED, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> DIAMOND_DAGGER = registerItem("diamond_dagger", () -> new DaggerItem(daggerMaterial(class_1834.field_8930), DIAMOND_DAGGER_DAMAGE, DAGGER_ATTACK_SPEED, new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> NETHERITE_DAGGER = registerItem("netherite_dagger", () -> new DaggerItem(daggerMaterial(class_1834.field_22033), NETHERITE_DAGGER_DAMAGE, DAGGER_ATTACK_SPEED, new class_1792.class_1793().method_24359()));

    /**
     * This order is the order getCombatTabItems returns, and so the order the Fabric entry point
     * appends them to the item group.
     */
    private static final List<RegistrySupplier<class_1792>> COMBAT_TAB_ITEMS = List.of(
        WOODEN_LONGSWORD, STONE_LONGSWORD, IRON_LONGSWORD, GOLDEN_LONGSWORD, DIAMOND_LONGSWORD, NETHERITE_LONGSWORD,
        WOODEN_SCYTHE, STONE_SCYTHE, IRON_SCYTHE, GOLDEN_SCYTHE, DIAMOND_SCYTHE, NETHERITE_SCYTHE,
        WOODEN_DAGGER, STONE_DAGGER, IRON_DAGGER, GOLDEN_DAGGER, DIAMOND_DAGGER, NETHERITE_DAGGER
    );

    private ModItems() {}

    /**
     * Returns the supplier right away. The factory lambda runs only when the deferred register
     * itself is registered.
     */
    private static RegistrySupplier<class_1792> registerItem(String name, Supplier<class_1792> itemFactory) { return ITEMS.register(name, itemFactory); }
    /**
     * Each helper builds a new wrapper per item, keeping every other value of the base tier but
     * taking durability from WeaponDurability for that weapon type.
     */
    private static class_1832 scytheMaterial(class_1832 base) { return new DurabilityOverrideTier(base, WeaponDurability.scythe(base)); }
    private static class_1832 longswordMaterial(class_1832 base) { return new DurabilityOverrideTier(base, WeaponDurability.longsword(base)); }
    private static class_1832 daggerMaterial(class_1832 base) { return new DurabilityOverrideTier(base, WeaponDurability.dagger(base)); }

    /**
     * Must run before any supplier's get() is called, since the items exist only after this
     * registration.
     */
    public static void register() {
        LongSwordMod.LOGGER.info("Registering Mod Items for {}", "vanillaplusweapons");
        ITEMS.register();
    }

    /**
     * Calls get() on every entry each time and returns a new list in COMBAT_TAB_ITEMS order, so it
     * needs registration to have finished.
     */
    public static List<class_1792> getCombatTabItems() { return COMBAT_TAB_ITEMS.stream().map(RegistrySupplier::get).toList(); }
}
