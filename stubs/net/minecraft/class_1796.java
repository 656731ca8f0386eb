// Stand-in for Minecraft's item cooldown manager: ticks left per item, counted down each player tick.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1796 {
    private final Map<class_1792, Integer> ticksLeft = new HashMap<>();

    public boolean method_7904(class_1792 item) {
        return this.ticksLeft.containsKey(item);
    }

    public void method_7906(class_1792 item, int duration) {
        this.ticksLeft.put(item, duration);
    }

    public void tick() {
        this.ticksLeft.replaceAll((item, ticks) -> ticks - 1);
        this.ticksLeft.values().removeIf(ticks -> ticks <= 0);
    }
}
