// Stand-in for Minecraft's registry keys.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.ofRegistry("item");
    public static final class_5321<class_2378<class_3414>> field_41225 = class_5321.ofRegistry("sound_event");
    public static final class_5321<class_2378<class_1887>> field_41265 = class_5321.ofRegistry("enchantment");
    public static final class_5321<class_2378<class_2396<?>>> field_41210 = class_5321.ofRegistry("particle_type");
    public static final class_5321<class_2378<class_1761>> ITEM_GROUP = class_5321.ofRegistry("item_group");

    private class_7924() {
    }
}
