/*
 * Decides when a sword counts as blocking, slows a blocking player through a movement-speed
 * modifier, and can send a projectile back along the blocker's look. Each path goes through
 * isSwordBlocking, which needs the config switch, an item in use and a blockable sword.
 * updateBlockMovement must be called repeatedly, since it both adds and removes the modifier.
 */
package com.yourname.longsword;

import com.yourname.longsword.item.ChargeLongswordItem;

import net.minecraft.class_1268;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_1829;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

public final class SwordBlockHandler {
    private static final double BLOCK_MOVEMENT_SLOWDOWN = -0.03;
    private static final double REFLECTED_PROJECTILE_MIN_SPEED = 1.25;
    private static final class_2960 BLOCK_SLOWDOWN_MODIFIER_ID = class_2960.method_60655("vanillaplusweapons", "block_slowdown");

    private SwordBlockHandler() {
    }

    public static boolean canStartBlocking(class_1657 player, class_1268 hand) {
        if (!ModConfig.isSwordBlockingEnabled()) {
            return false;
        }

        // The main hand may not start blocking while the off hand holds a class_1819 item.
        if (hand == class_1268.field_5808 && player.method_6079().method_7909() instanceof class_1819) {
            return false;
        }

        return isBlockableSword(player.method_5998(hand));
    }

    public static boolean isSwordBlocking(class_1657 player) {
        return ModConfig.isSwordBlockingEnabled()
            && player.method_6115()
            && isBlockableSword(player.method_6030());
    }

    public static boolean isBlockableSword(class_1799 stack) {
        // Any class_1829 item qualifies except ChargeLongswordItem.
        return stack.method_7909() instanceof class_1829 && !(stack.method_7909() instanceof ChargeLongswordItem);
    }

    public static void updateBlockMovement(class_1657 player) {
        class_1324 movementSpeed = player.method_5996(class_5134.field_23719);
        if (movementSpeed == null) {
            return;
        }

        // Same add-once, remove-when-done toggle as the dagger speed bonus, keyed on
        // BLOCK_SLOWDOWN_MODIFIER_ID.
        class_1322 existing = movementSpeed.method_6199(BLOCK_SLOWDOWN_MODIFIER_ID);
        if (!isSwordBlocking(player)) {
            if (existing != null) {
                movementSpeed.method_6200(BLOCK_SLOWDOWN_MODIFIER_ID);
            }
            return;
        }

        if (existing != null) {
            return;
        }

        movementSpeed.method_26835(new class_1322(
            BLOCK_SLOWDOWN_MODIFIER_ID,
            BLOCK_MOVEMENT_SLOWDOWN,
            class_1322.class_1323.field_6331
        ));
    }

    public static boolean tryReflectProjectile(class_1657 player, class_1676 projectile) {
        // Runs only when the world's field_9236 is false, the player is blocking and a random
        // float falls below 0.5, so roughly half of blocked hits reflect.
        if (player.method_37908().field_9236 || !isSwordBlocking(player) || player.method_59922().method_43057() >= 0.5F) {
            return false;
        }

        class_243 look = player.method_5828(1.0F).method_1029();
        // Reflected speed never drops below 1.25: a projectile at 0.8 leaves at 1.25, while one at
        // 2.0 keeps 2.0.
        double speed = Math.max(projectile.method_18798().method_1033(), REFLECTED_PROJECTILE_MIN_SPEED);
        projectile.method_7432(player);
        // After the owner is changed to the player, the projectile is placed 1.1 units from
        // method_33571 along the unit look vector and sent along that same vector.
        projectile.method_33574(player.method_33571().method_1019(look.method_1021(1.1)));
        projectile.method_18799(look.method_1021(speed));
        projectile.field_6037 = true;
        return true;
    }
}
