/*
 * Defines an enchantment meant for charge longswords, plus a check limiting it to that item type.
 * Its supported and primary sets come from one item tag. It has weight 5, up to three levels,
 * constant costs of 10 and 25, anvil cost 2, an empty exclusive set and no components.
 */
package com.yourname.longsword.enchantment;

import com.yourname.longsword.item.ChargeLongswordItem;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_3489;
import net.minecraft.class_6885;
import net.minecraft.class_7923;
import net.minecraft.class_9274;
import net.minecraft.class_9323;

public class BraveEnchantment {

    private BraveEnchantment() {}

    /**
     * Because both costs are constant, levels 1, 2 and 3 all share the 10 to 25 enchanting range.
     */
    public static class_1887 create() {
        return new class_1887(
                class_2561.method_43471("enchantment.vanillaplusweapons.brave"),
                class_1887.method_58443(
                        class_7923.field_41178.method_40260(class_3489.field_48305),
                        class_7923.field_41178.method_40260(class_3489.field_48305),
                        5, 3,
                        class_1887.method_58440(10),
                        class_1887.method_58440(25),
                        2,
                        new class_9274[] { class_9274.field_49217 }
                ),
                class_6885.method_40246(),
                class_9323.field_49584
        );
    }

    /**
     * True only when the stack's item is a ChargeLongswordItem or a subclass of it.
     */
    public static boolean canApply(class_1799 stack) {
        return stack.method_7909() instanceof ChargeLongswordItem;
    }
}
