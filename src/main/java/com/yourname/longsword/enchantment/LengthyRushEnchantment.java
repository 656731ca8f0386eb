/*
 * Defines a three-level enchantment for dash swords, plus a check that asks WeaponTypeHelper which
 * stacks qualify. Its supported and primary sets come from one item tag. It has weight 5, anvil
 * cost 2, an empty exclusive set and no components, and both enchanting costs rise with level.
 */
package com.yourname.longsword.enchantment;

import com.yourname.longsword.WeaponTypeHelper;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_3489;
import net.minecraft.class_6885;
import net.minecraft.class_7923;
import net.minecraft.class_9274;
import net.minecraft.class_9323;

public class LengthyRushEnchantment {

    private LengthyRushEnchantment() {}

    /**
     * Each cost is base plus 11 per level above the first: level 1 needs 12 to 22, and level 3
     * needs 12+22=34 to 22+22=44.
     */
    public static class_1887 create() {
        return new class_1887(
                class_2561.method_43471("enchantment.vanillaplusweapons.lengthy_rush"),
                class_1887.method_58443(
                        class_7923.field_41178.method_40260(class_3489.field_48305),
                        class_7923.field_41178.method_40260(class_3489.field_48305),
                        5, 3,
                        new class_1887.class_9426(12, 11),
                        new class_1887.class_9426(22, 11),
                        2,
                        new class_9274[] { class_9274.field_49217 }
                ),
                class_6885.method_40246(),
                class_9323.field_49584
        );
    }

    /**
     * Delegates entirely to WeaponTypeHelper.isDashSword, so what counts as a dash sword is
     * decided there.
     */
    public static boolean canApply(class_1799 stack) {
        return WeaponTypeHelper.isDashSword(stack);
    }
}
