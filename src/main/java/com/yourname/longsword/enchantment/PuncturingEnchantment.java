/*
 * Defines a five-level enchantment for daggers, a check limiting it to DaggerItem stacks, and a
 * compatibility rule. Its supported and primary sets come from one item tag. It has weight 5,
 * anvil cost 2, an empty exclusive set, no components, and costs that rise with level.
 */
package com.yourname.longsword.enchantment;

import com.yourname.longsword.item.DaggerItem;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2561;
import net.minecraft.class_3489;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_7923;
import net.minecraft.class_9274;
import net.minecraft.class_9323;

public class PuncturingEnchantment {

    private PuncturingEnchantment() {}

    /**
     * Each cost is base plus 8 per level above the first: level 1 needs 10 to 30, and level 5
     * needs 10+32=42 to 30+32=62.
     */
    public static class_1887 create() {
        return new class_1887(
                class_2561.method_43471("enchantment.vanillaplusweapons.puncturing"),
                class_1887.method_58443(
                        class_7923.field_41178.method_40260(class_3489.field_48305),
                        class_7923.field_41178.method_40260(class_3489.field_48305),
                        5, 5,
                        new class_1887.class_9426(10, 8),
                        new class_1887.class_9426(30, 8),
                        2,
                        new class_9274[] { class_9274.field_49217 }
                ),
                class_6885.method_40246(),
                class_9323.field_49584
        );
    }

    /**
     * True only when the stack's item is a DaggerItem or a subclass of it.
     */
    public static boolean canApply(class_1799 stack) {
        return stack.method_7909() instanceof DaggerItem;
    }

    /**
     * False only when the other entry matches the key class_1893.field_9118; every other
     * enchantment counts as compatible. The exclusive set passed to the constructor is empty, so
     * this method is the only place such a pairing is refused.
     */
    public static boolean isCompatibleWith(class_6880<class_1887> other) {
        return !other.method_40225(class_1893.field_9118);
    }
}
