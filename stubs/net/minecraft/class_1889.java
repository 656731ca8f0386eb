// Stand-in for Minecraft's enchantment and level pair.
package net.minecraft;

public final class class_1889 {
    public final class_6880<class_1887> field_9093;
    public final int level;

    public class_1889(class_6880<class_1887> enchantment, int level) {
        this.field_9093 = enchantment;
        this.level = level;
    }
}
