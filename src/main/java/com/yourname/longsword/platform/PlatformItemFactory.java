/*
 * Static factory entry points for the longsword and scythe items; each passes every argument
 * unchanged to the matching PlatformItemFactoryImpl method and returns its item. The
 * @ExpectPlatform annotations mark both methods as per-loader hooks resolved by Architectury.
 */
package com.yourname.longsword.platform;

import com.yourname.longsword.item.ChargeLongswordItem;
import com.yourname.longsword.item.ScytheItem;
import com.yourname.longsword.platform.fabric.PlatformItemFactoryImpl;

import dev.architectury.injectables.annotations.ExpectPlatform;

import net.minecraft.class_1792;
import net.minecraft.class_1832;

/**
 * Creates loader-specific item instances for shared weapon registrations.
 */
public final class PlatformItemFactory {
    /**
     * The private constructor prevents instances; callers use only the static methods.
     */
    private PlatformItemFactory() {
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static ChargeLongswordItem createLongsword(class_1832 material, class_1792.class_1793 settings) {
        return PlatformItemFactoryImpl.createLongsword(material, settings);
    }

    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static ScytheItem createScythe(class_1832 material, double attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        return PlatformItemFactoryImpl.createScythe(material, attackDamage, attackSpeed, settings);
    }
}
