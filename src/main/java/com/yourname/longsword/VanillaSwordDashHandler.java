/*
 * Runs the server side of the sword dash. tryDash checks the player, builds a DashState, applies
 * the first burst of velocity and starts the cooldown. tickServer then keeps pushing each active
 * dash along the player's current horizontal look until its ticks run out. DashState is the state
 * the two share, and handleCollisionCourse can end a dash early by zeroing its ticks. Finished
 * dashes are cleared in tickServer; expired cooldowns are cleared only when next checked.
 */
package com.yourname.longsword;

import com.yourname.longsword.enchantment.ModEnchantments;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

/**
 * Server-side sword dash, keyed by player UUID: one active dash each, cooldowns stored as end
 * ticks of the server's tick count, which, unlike field_6012, does not restart on respawn.
 */
public final class VanillaSwordDashHandler {
    private static final double COLLISION_DAMAGE_MULTIPLIER = 0.60;
    private static final double COLLISION_KNOCKBACK = 1.15;
    private static final double COLLISION_SELF_KNOCKBACK = 0.85;
    private static final double COLLISION_BOX_EXPANSION = 0.22;
    private static final double LENGTHY_RUSH_BONUS_PER_LEVEL = 0.20;
    private static final double BASE_DASH_HUNGER_COST = 0.5;
    private static final double LENGTHY_RUSH_HUNGER_COST_PER_LEVEL = 0.25;
    /**
     * Turns the leftover fraction of a half-icon into exhaustion; 0.25 becomes 2.0.
     */
    private static final double HUNGER_ICONS_TO_EXHAUSTION = 8.0;
    private static final int MAX_LENGTHY_RUSH_LEVEL = 3;
    private static final double EPSILON = 0.000001;
    private static final Map<UUID, Integer> COOLDOWNS = new HashMap<>();
    private static final Map<UUID, DashState> ACTIVE_DASHES = new HashMap<>();

    private VanillaSwordDashHandler() {
    }

    public static void tryDash(class_1657 player) {
        if (!canDash(player)) {
            return;
        }

        class_243 horizontalLook = getHorizontalLook(player);
        if (horizontalLook == null) {
            return;
        }

        class_1799 mainHand = player.method_6047();
        int lengthyRushLevel = getLengthyRushLevel(mainHand);
        DashState dashState = new DashState(
            getDashDurationTicks(lengthyRushLevel),
            ModConfig.getVanillaSwordDashHorizontalSpeed(),
            mainHand.method_58657().method_57536(ModEnchantments.entry(ModEnchantments.COLLISION_COURSE)) > 0
        );
        // Stored before any effects, so the collision check below already sees this dash. A second
        // dash is refused until tickServer removes this entry.
        ACTIVE_DASHES.put(player.method_5667(), dashState);

        spendDashHunger(player, lengthyRushLevel);
        player.method_7350();
        // Only this first push adds the upward boost; later pushes in tickServer keep the current
        // vertical speed.
        applyDashVelocity(player, horizontalLook, dashState.horizontalSpeed, true);
        handleCollisionCourse((class_3222) player, dashState, horizontalLook);
        playDashSound(player);
        // The cooldown counts from the start of the dash, not from its end.
        setCooldown(player);
    }

    public static void tickServer(MinecraftServer server) {
        Iterator<Map.Entry<UUID, DashState>> iterator = ACTIVE_DASHES.entrySet().iterator();
        // A dash of N ticks gets N more pushes after the one in tryDash: with N = 3 the counter
        // goes 3, 2, 1, 0, and the entry is removed on the third pass.
        while (iterator.hasNext()) {
            Map.Entry<UUID, DashState> entry = iterator.next();
            class_3222 player = server.method_3760().method_14602(entry.getKey());
            if (player == null || !player.method_5805()) {
                iterator.remove();
                continue;
            }

            DashState dashState = entry.getValue();
            // Catches a dash ended by a collision hit inside tryDash, before any tick pushes it.
            if (dashState.remainingTicks <= 0) {
                iterator.remove();
                continue;
            }

            // The direction follows where the player looks now, so a dash can be steered; a
            // near-vertical look ends it.
            class_243 currentDirection = getHorizontalLook(player);
            if (currentDirection == null) {
                iterator.remove();
                continue;
            }

            applyDashVelocity(player, currentDirection, dashState.horizontalSpeed, false);
            handleCollisionCourse(player, dashState, currentDirection);

            dashState.remainingTicks--;
            if (dashState.remainingTicks <= 0) {
                iterator.remove();
            }
        }
    }

    private static boolean canDash(class_1657 player) {
        return player != null
            && player.method_5805()
            && player.method_5624()
            && WeaponTypeHelper.isDashSword(player.method_6047())
            && player.method_7261(0.0F) >= 1.0F
            && !ACTIVE_DASHES.containsKey(player.method_5667())
            && !isOnCooldown(player);
    }

    /**
     * Expired cooldowns are removed here, on their first check, not by a timer.
     */
    private static boolean isOnCooldown(class_1657 player) {
        Integer end = COOLDOWNS.get(player.method_5667());
        if (end == null) {
            return false;
        }

        if (((class_3222) player).method_5682().method_3780() >= end) {
            COOLDOWNS.remove(player.method_5667());
            return false;
        }

        return true;
    }

    private static class_243 getHorizontalLook(class_1657 player) {
        class_243 look = player.method_5828(1.0F);
        class_243 horizontal = new class_243(look.field_1352, 0.0, look.field_1350);
        // Null when the squared length of the x and z parts is below 1e-6, since such a vector
        // cannot be normalized.
        if (horizontal.method_1027() < EPSILON) {
            return null;
        }

        return horizontal.method_1029();
    }

    private static void playDashSound(class_1657 player) {
        player.method_37908().method_43128(
            null,
            player.method_23317(),
            player.method_23318(),
            player.method_23321(),
            class_3417.field_14706,
            class_3419.field_15248,
            0.9F,
            1.1F
        );
    }

    private static void setCooldown(class_1657 player) {
        COOLDOWNS.put(player.method_5667(), ((class_3222) player).method_5682().method_3780() + ModConfig.getVanillaSwordDashCooldownTicks());
    }

    /**
     * The level is capped at 3, so higher levels add neither length nor cost.
     */
    private static int getLengthyRushLevel(class_1799 stack) {
        return Math.min(
            MAX_LENGTHY_RUSH_LEVEL,
            stack.method_58657().method_57536(ModEnchantments.entry(ModEnchantments.LENGTHY_RUSH))
        );
    }

    /**
     * Example: a base of 10 ticks at level 3 gives 10 × 1.6 = 16, and at level 1 gives 12. Other
     * products are rounded by method_15384, and the result is never below 1.
     */
    private static int getDashDurationTicks(int lengthyRushLevel) {
        int baseDuration = ModConfig.getVanillaSwordDashDurationTicks();
        double durationMultiplier = 1.0 + lengthyRushLevel * LENGTHY_RUSH_BONUS_PER_LEVEL;
        return Math.max(1, class_3532.method_15384(baseDuration * durationMultiplier));
    }

    private static void applyDashVelocity(class_1657 player, class_243 direction, double horizontalSpeed, boolean includeUpwardBoost) {
        double verticalVelocity = player.method_18798().field_1351;
        if (includeUpwardBoost) {
            // Downward speed is cut to zero before the boost is added, so a falling player still
            // rises.
            verticalVelocity = Math.max(verticalVelocity, 0.0) + ModConfig.getVanillaSwordDashUpwardBoost();
        }
        player.method_18800(
            direction.field_1352 * horizontalSpeed,
            verticalVelocity,
            direction.field_1350 * horizontalSpeed
        );
        player.field_6037 = true;
    }

    private static void spendDashHunger(class_1657 player, int lengthyRushLevel) {
        // Players with the field_7477 ability pay nothing.
        if (player.method_31549().field_7477) {
            return;
        }

        // Whole half-icons come off the food level; any leftover is charged as exhaustion.
        double hungerCost = BASE_DASH_HUNGER_COST + lengthyRushLevel * LENGTHY_RUSH_HUNGER_COST_PER_LEVEL;
        // For levels 0 to 3 the cost is 0.5, 0.75, 1.0 and 1.25. That takes 1, 1, 2 and 2 food
        // points, and levels 1 and 3 also add 2.0 exhaustion.
        int foodPoints = (int) Math.floor(hungerCost / BASE_DASH_HUNGER_COST);
        double exhaustionRemainder = hungerCost - foodPoints * BASE_DASH_HUNGER_COST;

        class_1702 hungerManager = player.method_7344();
        if (foodPoints > 0) {
            // The food level is floored at 0.
            hungerManager.method_7580(Math.max(0, hungerManager.method_7586() - foodPoints));
        }

        if (exhaustionRemainder > EPSILON) {
            hungerManager.method_7583((float) (exhaustionRemainder * HUNGER_ICONS_TO_EXHAUSTION));
        }
    }

    private static void handleCollisionCourse(class_3222 player, DashState dashState, class_243 direction) {
        if (!dashState.collisionCourse) {
            return;
        }

        // Targets are the living entities in the player's box grown by 0.22. Excluded are the
        // player, dead entities, those for which method_5722 holds and any entity already hit in
        // this dash.
        for (class_1309 target : player.method_37908().method_8390(
            class_1309.class,
            player.method_5829().method_1014(COLLISION_BOX_EXPANSION),
            entity -> entity != player
                && entity.method_5805()
                && !player.method_5722(entity)
                && !dashState.collidedEntityIds.contains(entity.method_5628())
        )) {
            dashState.collidedEntityIds.add(target.method_5628());

            // Damage is the class_5134.field_23721 attribute times 0.60; a value of 7.0 deals 4.2.
            float damage = (float) (player.method_45325(class_5134.field_23721) * COLLISION_DAMAGE_MULTIPLIER);
            // Knockback comes before damage, so a target whose damage is refused is still pushed,
            // and the loop moves on to the next target.
            knockCollisionEntitiesApart(player, target, direction);
            if (!target.method_5643(player.method_48923().method_48802(player), damage)) {
                continue;
            }

            player.method_37908().method_43128(
                null,
                target.method_23317(),
                target.method_23323(0.5),
                target.method_23321(),
                class_3417.field_14999,
                class_3419.field_15248,
                0.9F,
                1.0F
            );
            // The first damaging hit ends the dash. tickServer removes it after this tick's
            // decrement, or on its next pass when the hit came from tryDash.
            dashState.remainingTicks = 0;
            return;
        }
    }

    private static void knockCollisionEntitiesApart(class_3222 player, class_1309 target, class_243 direction) {
        target.method_6005(COLLISION_KNOCKBACK, -direction.field_1352, -direction.field_1350);
        // The dasher is pushed back at 0.85 against the dash direction, with a lift of 0.12 on top
        // of any non-negative vertical speed.
        player.method_18800(
            -direction.field_1352 * COLLISION_SELF_KNOCKBACK,
            Math.max(player.method_18798().field_1351, 0.0) + 0.12,
            -direction.field_1350 * COLLISION_SELF_KNOCKBACK
        );
        player.field_6037 = true;
    }

    private static final class DashState {
        /**
         * Ids of entities hit in this dash, so each target is struck at most once per dash.
         */
        private final Set<Integer> collidedEntityIds = new HashSet<>();
        private final double horizontalSpeed;
        private final boolean collisionCourse;
        /**
         * Counted down by tickServer and set to 0 by a damaging collision.
         */
        private int remainingTicks;

        private DashState(int remainingTicks, double horizontalSpeed, boolean collisionCourse) {
            this.remainingTicks = remainingTicks;
            this.horizontalSpeed = horizontalSpeed;
            this.collisionCourse = collisionCourse;
        }
    }
}
