package com.yourname.longsword.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1890.class)
public abstract class EnchantmentHelperMixin {
    /**
     * Runs at RETURN to see the finished list; cancellable is needed to replace it.
     */
    @Inject(method = "method_8229", at = @At("RETURN"), cancellable = true)
    private static void vanillaplusweapons$filterPossibleEntries(
        int power,
        class_1799 stack,
        boolean allowTreasure,
        CallbackInfoReturnable<List<class_1889>> cir
    ) {
        // Empty stacks and class_1802.field_8529 stacks are never filtered.
        if (stack.method_7960() || stack.method_31574(class_1802.field_8529)) {
            return;
        }

        List<class_1889> original = cir.getReturnValue();
        // A null or empty list is passed through as returned.
        if (original == null || original.isEmpty()) {
            return;
        }

        // Every entry is currently kept, so the result is left unchanged
        List<class_1889> filtered = new ArrayList<>(original.size());
        for (class_1889 entry : original) {
            class_2960 id = entry.field_9093.method_40230().map(key -> key.method_29177()).orElse(null);
            filtered.add(entry);
        }
        if (filtered.size() != original.size()) {
            cir.setReturnValue(filtered);
        }
    }
}
