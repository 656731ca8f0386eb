// Stand-in for Minecraft's vanilla tool materials.
package net.minecraft;

/**
 * The repair ingredient is always a tag named after the material, while Minecraft repairs most of
 * these tools with a single item, such as an iron ingot.
 */
public enum class_1834 implements class_1832 {
    field_8922("wooden", 59, 2.0F, 0.0F, 15),
    field_8927("stone", 131, 4.0F, 1.0F, 5),
    field_8923("iron", 250, 6.0F, 2.0F, 14),
    field_8929("gold", 32, 12.0F, 0.0F, 22),
    field_8930("diamond", 1561, 8.0F, 3.0F, 10),
    field_22033("netherite", 2031, 9.0F, 4.0F, 15);

    private final String name;
    private final int durability;
    private final float miningSpeed;
    private final float attackDamage;
    private final int enchantability;

    class_1834(String name, int durability, float miningSpeed, float attackDamage, int enchantability) {
        this.name = name;
        this.durability = durability;
        this.miningSpeed = miningSpeed;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
    }

    @Override
    public int method_8025() {
        return this.durability;
    }

    @Override
    public float method_8027() {
        return this.miningSpeed;
    }

    @Override
    public float method_8028() {
        return this.attackDamage;
    }

    @Override
    public int method_8026() {
        return this.enchantability;
    }

    @Override
    public class_1856 method_8023() {
        return new class_1856(new class_6862<>(class_7924.field_41197, class_2960.method_60655("minecraft", this.name + "_tool_materials")));
    }

    @Override
    public class_6862<class_2248> method_58419() {
        return new class_6862<>(class_5321.ofRegistry("block"), class_2960.method_60655("minecraft", "incorrect_for_" + this.name + "_tool"));
    }
}
