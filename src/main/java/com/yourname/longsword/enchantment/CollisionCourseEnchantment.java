/*
 * Defines a single-level enchantment for dash swords, plus a check that asks WeaponTypeHelper
 * which stacks qualify. Its supported and primary sets come from one item tag. It has weight 3, a
 * fixed enchanting cost range of 18 to 48, anvil cost 2, an empty exclusive set and no components.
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

public class CollisionCourseEnchantment {

    private CollisionCourseEnchantment() {}

    /**
     * Builds a new definition on each call; with one level, the constant costs are the only costs.
     */
    public static class_1887 create() {
        return new class_1887(
                class_2561.method_43471("enchantment.vanillaplusweapons.collision_course"),
                class_1887.method_58443(
                        class_7923.field_41178.method_40260(class_3489.field_48305),
                        class_7923.field_41178.method_40260(class_3489.field_48305),
                        3, 1,
                        class_1887.method_58440(18),
                        class_1887.method_58440(48),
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
