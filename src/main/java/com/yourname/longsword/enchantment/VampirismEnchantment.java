/*
 * Defines a four-level enchantment for scythes, plus a check limiting it to stacks whose item is a
 * ScytheItem. Its supported and primary sets come from one item tag. It has weight 5, anvil cost
 * 2, an empty exclusive set and no components, and both enchanting costs rise with level.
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

public class VampirismEnchantment {

    private VampirismEnchantment() {}

    /**
     * Each cost is base plus 10 per level above the first: level 1 needs 5 to 15, and level 4
     * needs 5+30=35 to 15+30=45.
     */
    public static class_1887 create() {
        return new class_1887(
                class_2561.method_43471("enchantment.vanillaplusweapons.vampirism"),
                class_1887.method_58443(
                        class_7923.field_41178.method_40260(class_3489.field_48305),
                        class_7923.field_41178.method_40260(class_3489.field_48305),
                        5, 4,
                        new class_1887.class_9426(5, 10),
                        new class_1887.class_9426(15, 10),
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
