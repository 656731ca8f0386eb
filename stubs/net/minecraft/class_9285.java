// Stand-in for Minecraft's attribute modifiers component: which modifiers an item gives in which slot.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Lacks the game's tooltip flag, which the game's builder always sets to shown.
 */
public record class_9285(List<Entry> modifiers) {
    public static final class_9285 EMPTY = new class_9285(List.of());

    public static class_9286 method_57480() {
        return new class_9286();
    }

    public record Entry(class_1320 attribute, class_1322 modifier, class_9274 slot) {
    }

    public static final class class_9286 {
        private final List<Entry> entries = new ArrayList<>();

        public class_9286 method_57487(class_1320 attribute, class_1322 modifier, class_9274 slot) {
            this.entries.add(new Entry(attribute, modifier, slot));
            return this;
        }

        public class_9285 method_57486() {
            return new class_9285(List.copyOf(this.entries));
        }
    }
}
