package com.yourname.longsword;

import com.yourname.longsword.item.ScytheItem;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Left clicks with a scythe wait for its ability cooldown.
 */
public final class ScytheCooldownBlocker {
    private ScytheCooldownBlocker() {
    }

    public static boolean shouldBlockLeftClick(class_1799 stack, class_1657 player) {
        return stack.method_7909() instanceof ScytheItem && player.method_7357().method_7904(stack.method_7909());
    }
}
