/*
 * Classifies stacks by testing their item against a fixed set of six item constants. isDashSword
 * applies the same test, so the dash accepts exactly these items.
 */
package com.yourname.longsword;

import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public final class WeaponTypeHelper {
    private static final Set<class_1792> VANILLA_SWORDS = Set.of(
        class_1802.field_8091,
        class_1802.field_8528,
        class_1802.field_8371,
        class_1802.field_8845,
        class_1802.field_8802,
        class_1802.field_22022
    );

    private WeaponTypeHelper() {
    }

    public static boolean isVanillaSword(class_1799 stack) {
        return VANILLA_SWORDS.contains(stack.method_7909());
    }

    public static boolean isDashSword(class_1799 stack) {
        return isVanillaSword(stack);
    }
}
