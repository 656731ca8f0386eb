/*
 * Defines a single-level enchantment for scythes, plus a check limiting it to stacks whose item is
 * a ScytheItem. Its supported and primary sets come from one item tag. It has weight 3, a fixed
 * enchanting cost range of 20 to 50, anvil cost 2, an empty exclusive set and no components.
 */
package com.yourname.longsword.enchantment;

import com.yourname.longsword.item.ScytheItem;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_3489;
import net.minecraft.class_6885;
import net.minecraft.class_7923;
import net.minecraft.class_9274;
import net.minecraft.class_9323;

public class FeastEnchantment {

    private FeastEnchantment() {}

    /**
     * Builds a new definition on each call; the constant costs give the same 20 to 50 window every
     * time.
     */
    public static class_1887 create() {
        return new class_1887(
                class_2561.method_43471("enchantment.vanillaplusweapons.feast"),
                class_1887.method_58443(
                        class_7923.field_41178.method_40260(class_3489.field_48305),
                        class_7923.field_41178.method_40260(class_3489.field_48305),
                        3, 1,
                        class_1887.method_58440(20),
                        class_1887.method_58440(50),
                        2,
                        new class_9274[] { class_9274.field_49217 }
                ),
                class_6885.method_40246(),
                class_9323.field_49584
        );
    }

    /**
     * True only when the stack's item is a ScytheItem or a subclass of it.
     */
    public static boolean canApply(class_1799 stack) {
        return stack.method_7909() instanceof ScytheItem;
    }
}
