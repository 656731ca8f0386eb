// Stand-in for Minecraft's item enchantments component: enchantment levels on a stack, keyed by registry entry.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_9304 {
    private final Map<class_6880<class_1887>, Integer> levels = new LinkedHashMap<>();

    public int method_57536(class_6880<class_1887> enchantment) {
        return this.levels.getOrDefault(enchantment, 0);
    }

    public void set(class_6880<class_1887> enchantment, int level) {
        if (level <= 0) {
            this.levels.remove(enchantment);
        } else {
            this.levels.put(enchantment, level);
        }
    }
}
