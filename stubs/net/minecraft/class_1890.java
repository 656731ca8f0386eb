// Stand-in for Minecraft's enchantment helper: which enchantments an enchanting power can give.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_1890 {
    private class_1890() {
    }

    /**
     * For each registered enchantment, the highest level whose cost range holds the power.
     */
    public static List<class_1889> method_8229(int power, class_1799 stack, boolean allowTreasure) {
        List<class_1889> entries = new ArrayList<>();
        for (class_1887 enchantment : class_7923.ENCHANTMENT.values()) {
            class_1887.class_9427 definition = enchantment.definition();
            for (int level = definition.maxLevel(); level >= 1; level--) {
                if (power >= definition.minCost().forLevel(level) && power <= definition.maxCost().forLevel(level)) {
                    entries.add(new class_1889(class_7923.ENCHANTMENT.entry(enchantment), level));
                    break;
                }
            }
        }
        return entries;
    }
}
