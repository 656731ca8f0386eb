/*
 * Defines a weapon item whose hit hook, when the level's field_9236 flag is false, grants
 * lifesteal and draws a particle outline around a non-class_1657 target that is no longer alive.
 * If the item is off cooldown, the hook then either pulls the target toward the attacker (when
 * method_5715 is true) or knocks it back along the attacker's yaw. Both abilities share one 8-tick
 * cooldown on the player's cooldown tracker. Lifesteal scales with the target's method_6063 value
 * and the VAMPIRISM level, and with FEAST, healing beyond the player's missing amount spills into
 * absorption capped at 20.
 */
package com.yourname.longsword.item;

import com.yourname.longsword.LongSwordNetworking;
import com.yourname.longsword.enchantment.ModEnchantments;

import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9285;

import org.joml.Vector3f;

public class ScytheItem extends class_1829 {
    /**
     * Shared by the pull and the knockback branch; while it runs, method_7873 skips both abilities
     * but still returns the parent's result.
     */
    private static final int ABILITY_COOLDOWN_TICKS = 8;
    private static final double LEFT_CLICK_KNOCKBACK = 1.35;
    /**
     * Lifesteal fraction is 0.10 plus 0.05 per VAMPIRISM level, e.g. level 2 gives 0.20.
     */
    private static final double BASE_LIFESTEAL_PERCENT = 0.10;
    private static final double VAMPIRISM_LIFESTEAL_PER_LEVEL = 0.05;
    /**
     * Ceiling for absorption after FEAST overflow; absorption already above it is never lowered,
     * only not raised.
     */
    private static final float FEAST_MAX_ABSORPTION = 20.0f;
    private static final double PULL_STRENGTH = 1.15;
    private static final double PULL_VERTICAL_BOOST = 0.18;
    /**
     * Together with the next constant this bounds outline density: spacing is total edge length
     * divided by 96, but never below 0.16, so small boxes get fewer points.
     */
    private static final int MAX_OUTLINE_PARTICLES = 96;
    private static final double MIN_OUTLINE_PARTICLE_SPACING = 0.16;
    /**
     * Created once and shared by every outline point instead of being rebuilt for each spawn call.
     */
    private static final class_2390 KILL_OUTLINE_PARTICLE = new class_2390(new Vector3f(1.0f, 0.0f, 0.0f), 1.2f);

    private final float attackDamageModifier;
    private final float attackSpeed;

    public ScytheItem(class_1832 tier, double attackDamage, float attackSpeed, class_1792.class_1793 properties) {
        super(tier, properties);
        // Stores attackDamage minus 1.0, so an attackDamage of 7.0 gives a modifier of 6.0 in
        // method_7844; attackSpeed is stored unchanged.
        this.attackDamageModifier = (float)(attackDamage - 1.0);
        this.attackSpeed = attackSpeed;
    }

    /**
     * Builds a fresh modifier set on each call from the two values fixed in the constructor, each
     * as a class_1322 with operation field_6328 under slot group field_49217.
     */
    public class_9285 method_7844() {
        class_9285.class_9286 builder = class_9285.method_57480();
        builder.method_57487(
            class_5134.field_23721,
            new class_1322(class_1792.field_8006, this.attackDamageModifier, class_1322.class_1323.field_6328),
            class_9274.field_49217
        );
        builder.method_57487(
            class_5134.field_23723,
            new class_1322(class_1792.field_8001, this.attackSpeed, class_1322.class_1323.field_6328),
            class_9274.field_49217
        );
        return builder.method_57486();
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The parent's result is what every path returns; the extra effects below never change it.
        boolean result = super.method_7873(stack, target, attacker);
        // Returns early for attackers that are not class_1657 and whenever field_9236 is set, so
        // lifesteal, particles, knockback and cooldown only run where it is false.
        if (!(attacker instanceof class_1657 player) || player.method_37908().field_9236) {
            return result;
        }

        // Kill effects need the target to fail method_5805, not be a class_1657, and have
        // method_5722 false; they run before the cooldown check, so a kill during cooldown still
        // heals.
        if (!player.method_5722(target) && !target.method_5805() && !(target instanceof class_1657)) {
            applyLifestealOnKill(player, stack, target);
            // Particles need a class_3218; with any other level type only lifesteal happens.
            if (player.method_37908() instanceof class_3218 serverLevel) {
                spawnKillOutlineParticles(serverLevel, target);
            }
        }

        // A hit within 8 ticks of either ability skips both branches and falls through to the
        // final return.
        if (!player.method_7357().method_7904(this) && !player.method_5722(target)) {
            // When method_5715 is true the hit pulls instead of knocking back and returns before
            // the knockback code.
            if (player.method_5715()) {
                pullTargetTowardPlayer(player, target);
                player.method_7357().method_7906(this, ABILITY_COOLDOWN_TICKS);
                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15093, class_3419.field_15248, 0.9f, 0.95f);
                return result;
            }

            // The yaw from method_36454 is turned from degrees to radians by multiplying with
            // PI/180 (90 becomes about 1.5708) before both class_3532 helpers; the second result
            // is negated.
            target.method_6005(
                LEFT_CLICK_KNOCKBACK,
                class_3532.method_15374(player.method_36454() * (float)Math.PI / 180.0f),
                -class_3532.method_15362(player.method_36454() * (float)Math.PI / 180.0f)
            );
            // Set after the knockback just as in the pull branch, so the two abilities cannot
            // alternate within 8 ticks.
            player.method_7357().method_7906(this, ABILITY_COOLDOWN_TICKS);
            player.method_7263();
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14706, class_3419.field_15248, 1.0f, 0.85f);
            return result;
        }
        return result;
    }

    /**
     * Heals a share of the killed entity's method_6063 value; without FEAST it heals the full
     * amount, with FEAST the part beyond the player's missing health becomes absorption.
     */
    private void applyLifestealOnKill(class_1657 player, class_1799 stack, class_1309 killedEntity) {
        int vampirismLevel = stack.method_58657().method_57536(ModEnchantments.entry(ModEnchantments.VAMPIRISM));
        // Math.max stops a negative level from lowering the base 0.10; e.g. level 1 gives 0.15, so
        // a killed entity with method_6063 of 40 yields 6.0.
        double lifestealPercent = BASE_LIFESTEAL_PERCENT + (VAMPIRISM_LIFESTEAL_PER_LEVEL * Math.max(0, vampirismLevel));
        float lifestealAmount = (float)(killedEntity.method_6063() * lifestealPercent);
        // Stops when the product is zero or negative, e.g. a killed entity whose method_6063 is 0.
        if (lifestealAmount <= 0.0f) {
            return;
        }

        int feastLevel = stack.method_58657().method_57536(ModEnchantments.entry(ModEnchantments.FEAST));
        if (feastLevel <= 0) {
            healWithWaveFeedback(player, lifestealAmount);
            return;
        }

        // Missing health is clamped at zero; e.g. method_6063 20, method_6032 17 and lifesteal 6
        // give healAmount 3 and overflow 3.
        float missingHealth = player.method_6063() - player.method_6032();
        float healAmount = Math.min(lifestealAmount, Math.max(0.0f, missingHealth));
        float overflowToAbsorption = lifestealAmount - healAmount;
        if (healAmount > 0.0f) {
            healWithWaveFeedback(player, healAmount);
        }
        if (overflowToAbsorption > 0.0f) {
            float currentAbsorption = player.method_6067();
            float desiredAbsorption = currentAbsorption + overflowToAbsorption;
            // Absorption is capped at 20; e.g. current 18 plus overflow 3 becomes 20.
            float cappedAbsorption = Math.min(desiredAbsorption, FEAST_MAX_ABSORPTION);
            // Writes only when the cap leaves a gain, so absorption already at or above 20 is left
            // as is rather than lowered.
            if (cappedAbsorption > currentAbsorption) {
                player.method_6073(cappedAbsorption);
            }
        }
    }

    /**
     * Sends the heart-wave packet only when method_6032 actually rose after method_6025 and the
     * player is a class_3222, so a heal that changes nothing sends nothing.
     */
    private void healWithWaveFeedback(class_1657 player, float healAmount) {
        if (healAmount <= 0.0f) {
            return;
        }
        float healthBefore = player.method_6032();
        player.method_6025(healAmount);
        if (player.method_6032() > healthBefore && player instanceof class_3222 serverPlayer) {
            LongSwordNetworking.sendLifestealHeartWave(serverPlayer);
        }
    }

    private void pullTargetTowardPlayer(class_1657 player, class_1309 target) {
        // Aims at a point 0.35 times method_5751 above the player's position; the vector runs from
        // the target to that point.
        class_243 pullVector = player.method_19538().method_1031(0.0, player.method_5751() * 0.35, 0.0).method_1020(target.method_19538());
        double distance = pullVector.method_1033();
        // Skips when the target is within 0.001 of that point, where normalizing the vector would
        // be undefined.
        if (distance <= 0.001) {
            return;
        }

        // Scaled to length 1.15; horizontal parts are used as is, while the vertical part is
        // halved but never below 0.18, e.g. a normalized y of 0.6 becomes 0.69 and then 0.345.
        class_243 normalizedPull = pullVector.method_1029().method_1021(PULL_STRENGTH);
        target.method_5762(normalizedPull.field_1352, Math.max(PULL_VERTICAL_BOOST, normalizedPull.field_1351 * 0.5), normalizedPull.field_1350);
        target.field_6037 = true;
    }

    private void spawnKillOutlineParticles(class_3218 world, class_1309 killedEntity) {
        class_238 box = killedEntity.method_5829();
        // Each size is floored at 0.001 so a flat box still gives a positive edge length.
        double width = Math.max(0.001, box.field_1320 - box.field_1323);
        double height = Math.max(0.001, box.field_1325 - box.field_1322);
        double depth = Math.max(0.001, box.field_1324 - box.field_1321);
        // Sums all twelve edges, four per dimension; e.g. a 0.6 by 1.8 by 0.6 box gives 12.0, and
        // 12.0/96 = 0.125 is raised to the 0.16 minimum.
        double edgeLength = (width + height + depth) * 4.0;
        double spacing = Math.max(MIN_OUTLINE_PARTICLE_SPACING, edgeLength / MAX_OUTLINE_PARTICLES);

        // Four edges that vary only from field_1323 to field_1320, one per pairing of the other
        // two bounds.
        spawnBoxEdgeParticles(world, box.field_1323, box.field_1322, box.field_1321, box.field_1320, box.field_1322, box.field_1321, spacing);
        spawnBoxEdgeParticles(world, box.field_1323, box.field_1322, box.field_1324, box.field_1320, box.field_1322, box.field_1324, spacing);
        spawnBoxEdgeParticles(world, box.field_1323, box.field_1325, box.field_1321, box.field_1320, box.field_1325, box.field_1321, spacing);
        spawnBoxEdgeParticles(world, box.field_1323, box.field_1325, box.field_1324, box.field_1320, box.field_1325, box.field_1324, spacing);

        // Four edges that vary only from field_1322 to field_1325.
        spawnBoxEdgeParticles(world, box.field_1323, box.field_1322, box.field_1321, box.field_1323, box.field_1325, box.field_1321, spacing);
        spawnBoxEdgeParticles(world, box.field_1320, box.field_1322, box.field_1321, box.field_1320, box.field_1325, box.field_1321, spacing);
        spawnBoxEdgeParticles(world, box.field_1323, box.field_1322, box.field_1324, box.field_1323, box.field_1325, box.field_1324, spacing);
        spawnBoxEdgeParticles(world, box.field_1320, box.field_1322, box.field_1324, box.field_1320, box.field_1325, box.field_1324, spacing);

        // Four edges that vary only from field_1321 to field_1324.
        spawnBoxEdgeParticles(world, box.field_1323, box.field_1322, box.field_1321, box.field_1323, box.field_1322, box.field_1324, spacing);
        spawnBoxEdgeParticles(world, box.field_1320, box.field_1322, box.field_1321, box.field_1320, box.field_1322, box.field_1324, spacing);
        spawnBoxEdgeParticles(world, box.field_1323, box.field_1325, box.field_1321, box.field_1323, box.field_1325, box.field_1324, spacing);
        spawnBoxEdgeParticles(world, box.field_1320, box.field_1325, box.field_1321, box.field_1320, box.field_1325, box.field_1324, spacing);
    }

    private void spawnBoxEdgeParticles(
        class_3218 world,
        double startX,
        double startY,
        double startZ,
        double endX,
        double endY,
        double endZ,
        double spacing
    ) {
        double deltaX = endX - startX;
        double deltaY = endY - startY;
        double deltaZ = endZ - startZ;
        double length = Math.sqrt((deltaX * deltaX) + (deltaY * deltaY) + (deltaZ * deltaZ));
        // At least one step, so even a zero-length edge spawns points; e.g. length 1.8 at spacing
        // 0.16 gives ceil(11.25) = 12 steps.
        int steps = Math.max(1, (int)Math.ceil(length / spacing));

        // The inclusive bound spawns steps + 1 points so both endpoints get a particle; corners
        // shared by three edges are spawned three times.
        for (int i = 0; i <= steps; i++) {
            double progress = i / (double)steps;
            world.method_14199(
                KILL_OUTLINE_PARTICLE,
                startX + deltaX * progress,
                startY + deltaY * progress,
                startZ + deltaZ * progress,
                1,
                0.0,
                0.0,
                0.0,
                0.0
            );
        }
    }
}
