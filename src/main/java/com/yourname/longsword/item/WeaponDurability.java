package com.yourname.longsword.item;

import net.minecraft.class_1832;

/**
 * Durability per weapon kind from the base material's: longswords 3/2, scythes 5/4, daggers 3/4, rounded,
 * at least 1. Iron's 250 gives 375, 313 and 188.
 */
public final class WeaponDurability {
    private WeaponDurability() {
    }

    public static int longsword(class_1832 base) {
        return scaled(base, 3.0 / 2.0);
    }

    public static int scythe(class_1832 base) {
        return scaled(base, 5.0 / 4.0);
    }

    public static int dagger(class_1832 base) {
        return scaled(base, 3.0 / 4.0);
    }

    private static int scaled(class_1832 base, double factor) {
        return Math.max(1, (int) Math.round(base.method_8025() * factor));
    }
}
