/*
 * Sword item whose attack damage and speed come from constructor values rather than the tier,
 * exposed as two attribute modifiers.
 */
package com.yourname.longsword.item;

import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9285;

public class DaggerItem extends class_1829 {
    private final float attackDamageModifier;
    private final float attackSpeed;

    public DaggerItem(class_1832 toolMaterial, double attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, settings);
        // The player's base attack damage of 1 is already included
        this.attackDamageModifier = (float)(attackDamage - 1.0D);
        this.attackSpeed = attackSpeed;
    }

    /**
     * Both modifiers use the item's shared base ids, the same operation and the same slot group.
     * An iron dagger built with 4.0 damage and -2.0 speed therefore adds 3.0 damage and -2.0
     * speed.
     */
    public class_9285 method_7844() {
        class_9285.class_9286 builder = class_9285.method_57480();
        builder.method_57487(class_5134.field_23721, new class_1322(class_1792.field_8006, this.attackDamageModifier, class_1322.class_1323.field_6328), class_9274.field_49217);
        builder.method_57487(class_5134.field_23723, new class_1322(class_1792.field_8001, this.attackSpeed, class_1322.class_1323.field_6328), class_9274.field_49217);
        return builder.method_57486();
    }
}
