// Stand-in for Minecraft's attribute instance: a base value and modifiers by id (add value, then multiply total).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Adds the additive modifiers to the base, then multiplies; unlike Minecraft, it has no
 * multiply-base step and never clamps the result to the attribute's range.
 */
public final class class_1324 {
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public class_1324(class_1320 attribute) {
        this.baseValue = attribute.defaultValue();
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }

    public class_1322 method_6199(class_2960 id) {
        return this.modifiers.get(id);
    }

    public void method_6200(class_2960 id) {
        this.modifiers.remove(id);
    }

    public void method_26835(class_1322 modifier) {
        if (this.modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied: " + modifier.id());
        }
    }

    public double getValue() {
        double value = this.baseValue;
        for (class_1322 modifier : this.modifiers.values()) {
            if (modifier.operation() == class_1322.class_1323.field_6328) {
                value += modifier.comp_2449();
            }
        }
        for (class_1322 modifier : this.modifiers.values()) {
            if (modifier.operation() == class_1322.class_1323.field_6331) {
                value *= 1.0 + modifier.comp_2449();
            }
        }
        return value;
    }
}
