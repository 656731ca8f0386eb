// Stand-in for Minecraft's entity attributes.
package net.minecraft;

public final class class_5134 {
    public static final class_1320 MAX_HEALTH = new class_1320("max_health", 20.0);
    /**
     * The game's default speed is 0.7, and damage 2.0.
     */
    public static final class_1320 field_23719 = new class_1320("movement_speed", 0.1);
    public static final class_1320 field_23721 = new class_1320("attack_damage", 1.0);
    public static final class_1320 field_23723 = new class_1320("attack_speed", 4.0);
    public static final class_1320 field_23724 = new class_1320("armor", 0.0);
    public static final class_1320 field_23725 = new class_1320("armor_toughness", 0.0);

    private class_5134() {
    }
}
