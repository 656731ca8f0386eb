/*
 * Keeps a movement-speed modifier on server players in step with whether they sneak while holding
 * a DaggerItem in the main hand. It also offers stack and player checks for the CROUCHING_DEATH
 * enchantment. tickPlayer is the entry point and must run every tick, so the bonus is dropped as
 * soon as the condition ends.
 */
package com.yourname.longsword;

import com.yourname.longsword.enchantment.ModEnchantments;
import com.yourname.longsword.item.DaggerItem;

import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

public final class DaggerSneakHandler {
    /**
     * Amount of the modifier below; it is added once and stays until the player no longer
     * qualifies.
     */
    private static final float CROUCH_SPEED_BONUS = 0.15F;
    /**
     * Fixed id under which the modifier is looked up, added and removed, so each player carries at
     * most one copy.
     */
    private static final class_2960 CROUCH_SPEED_MODIFIER_ID = class_2960.method_60655("vanillaplusweapons", "crouch_speed");

    private DaggerSneakHandler() {
    }

    public static boolean isSneakingWithDagger(class_1657 player) {
        return player.method_5715() && player.method_6047().method_7909() instanceof DaggerItem;
    }

    public static boolean hasCrouchingDeath(class_1799 stack) {
        // Only a dagger counts, and its enchantment level must be above zero; a level of 0 counts
        // as not enchanted.
        return stack.method_7909() instanceof DaggerItem
            && stack.method_58657().method_57536(ModEnchantments.entry(ModEnchantments.CROUCHING_DEATH)) > 0;
    }

    public static boolean isSneakingWithCrouchingDeath(class_1657 player) {
        return player.method_5715() && hasCrouchingDeath(player.method_6047());
    }

    public static void tickPlayer(class_1657 player) {
        if (player instanceof class_3222 serverPlayer) {
            updateCrouchSpeedModifier(serverPlayer);
        }
    }

    /**
     * Toggles the modifier: it is removed when the player stops qualifying and added only when
     * absent, so repeated ticks in the same state change nothing.
     */
    private static void updateCrouchSpeedModifier(class_3222 player) {
        class_1324 movementSpeed = player.method_5996(class_5134.field_23719);
        // Players without this attribute are left untouched.
        if (movementSpeed == null) {
            return;
        }

        boolean shouldApply = isSneakingWithDagger(player);
        class_1322 existing = movementSpeed.method_6199(CROUCH_SPEED_MODIFIER_ID);

        if (!shouldApply) {
            if (existing != null) {
                movementSpeed.method_6200(CROUCH_SPEED_MODIFIER_ID);
            }
            return;
        }

        if (existing != null) {
            return;
        }

        movementSpeed.method_26835(new class_1322(
            CROUCH_SPEED_MODIFIER_ID,
            CROUCH_SPEED_BONUS,
            class_1322.class_1323.field_6331
        ));
    }

}
