// Stand-in for Minecraft's vanilla enchantment keys.
package net.minecraft;

public final class class_1893 {
    public static final class_5321<class_1887> field_9118 = class_5321.of(class_7924.field_41265, class_2960.method_60655("minecraft", "sharpness"));

    private class_1893() {
    }
}
