/*
 * Builds new ChargeLongswordItem and ScytheItem instances from the given material and settings,
 * plus damage and speed for the scythe. This is where PlatformItemFactory's calls end, and each
 * call creates a fresh item.
 */
package com.yourname.longsword.platform.fabric;

import com.yourname.longsword.item.ChargeLongswordItem;
import com.yourname.longsword.item.ScytheItem;

import net.minecraft.class_1792;
import net.minecraft.class_1832;

public final class PlatformItemFactoryImpl {
    private PlatformItemFactoryImpl() {
    }

    public static ChargeLongswordItem createLongsword(class_1832 material, class_1792.class_1793 settings) {
        return new ChargeLongswordItem(material, settings);
    }

    public static ScytheItem createScythe(class_1832 material, double attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        return new ScytheItem(material, attackDamage, attackSpeed, settings);
    }
}
