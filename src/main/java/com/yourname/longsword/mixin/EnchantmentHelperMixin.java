/*
 * Post-processes the list returned by class_1890's method_8229 for a power, stack and treasure
 * flag, dropping this mod's own enchantments that the matching class's canApply rejects for the
 * stack. Entries from any other namespace, or with no resolvable id, pass through, and the return
 * value is only replaced when something was removed.
 */
package com.yourname.longsword.mixin;

import com.yourname.longsword.enchantment.BouncyEnchantment;
import com.yourname.longsword.enchantment.BraveEnchantment;
import com.yourname.longsword.enchantment.CollisionCourseEnchantment;
import com.yourname.longsword.enchantment.CrouchingDeathEnchantment;
import com.yourname.longsword.enchantment.FeastEnchantment;
import com.yourname.longsword.enchantment.GleanerEnchantment;
import com.yourname.longsword.enchantment.LengthyRushEnchantment;
import com.yourname.longsword.enchantment.PuncturingEnchantment;
import com.yourname.longsword.enchantment.TruestabEnchantment;
import com.yourname.longsword.enchantment.VampirismEnchantment;
import com.yourname.longsword.enchantment.WeightySwordEnchantment;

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
    @Inject(method = "method_8229", at = @At("RETURN"), cancellable = true)
    private static void vanillaplusweapons$filterPossibleEntries(
        int power,
        class_1799 stack,
        boolean allowTreasure,
        CallbackInfoReturnable<List<class_1889>> cir
    ) {
        // Empty stacks and stacks matching class_1802.field_8529 keep the original list untouched.
        if (stack.method_7960() || stack.method_31574(class_1802.field_8529)) {
            return;
        }

        List<class_1889> original = cir.getReturnValue();
        // A null or empty result is left as is.
        if (original == null || original.isEmpty()) {
            return;
        }

        // The mod's own enchantments are kept only where their class's canApply accepts the stack; others stay.
        List<class_1889> filtered = new ArrayList<>(original.size());
        for (class_1889 entry : original) {
            // Entries whose holder has no registry key map to null and are kept.
            class_2960 id = entry.field_9093.method_40230().map(key -> key.method_29177()).orElse(null);
            // Unknown paths in the mod's namespace hit default and stay; e.g. the path "feast"
            // survives only if FeastEnchantment.canApply(stack) is true.
            boolean keep = id == null || !id.method_12836().equals("vanillaplusweapons") || switch (id.method_12832()) {
                case "brave" -> BraveEnchantment.canApply(stack);
                case "weighty_sword" -> WeightySwordEnchantment.canApply(stack);
                case "bouncy" -> BouncyEnchantment.canApply(stack);
                case "feast" -> FeastEnchantment.canApply(stack);
                case "vampirism" -> VampirismEnchantment.canApply(stack);
                case "gleaner" -> GleanerEnchantment.canApply(stack);
                case "puncturing" -> PuncturingEnchantment.canApply(stack);
                case "truestab" -> TruestabEnchantment.canApply(stack);
                case "crouching_death" -> CrouchingDeathEnchantment.canApply(stack);
                case "collision_course" -> CollisionCourseEnchantment.canApply(stack);
                case "lengthy_rush" -> LengthyRushEnchantment.canApply(stack);
                default -> true;
            };
            if (keep) {
                filtered.add(entry);
            }
        }
        // Comparing sizes avoids swapping in a new list when nothing was filtered, leaving the
        // original list object in place.
        if (filtered.size() != original.size()) {
            cir.setReturnValue(filtered);
        }
    }
}
