// Stand-in for Minecraft's enchantment: a description, its definition, exclusive set and effects.
package net.minecraft;

public record class_1887(class_2561 description, class_9427 definition, class_6885<class_1887> exclusiveSet, class_9323 effects) {
    public static class_9426 method_58440(int base) {
        return new class_9426(base, 0);
    }

    /**
     * Keeps the primary items and the slots as passed, where Minecraft wraps them in an Optional
     * and a list.
     */
    public static class_9427 method_58443(class_6885<class_1792> supportedItems, class_6885<class_1792> primaryItems, int weight, int maxLevel,
                                          class_9426 minCost, class_9426 maxCost, int anvilCost, class_9274[] slots) {
        return new class_9427(supportedItems, primaryItems, weight, maxLevel, minCost, maxCost, anvilCost, slots);
    }

    public record class_9426(int base, int perLevelAboveFirst) {
        public int forLevel(int level) {
            return this.base + this.perLevelAboveFirst * (level - 1);
        }
    }

    public record class_9427(class_6885<class_1792> supportedItems, class_6885<class_1792> primaryItems, int weight, int maxLevel,
                             class_9426 minCost, class_9426 maxCost, int anvilCost, class_9274[] slots) {
    }
}
