/*
 * A longsword that is held to charge and released to strike. Using it starts charging unless the
 * item is on cooldown, and each server tick of charging sets a Brave-based attribute modifier on
 * the player. Releasing after at least FULL_CHARGE_TICKS runs an area attack on the server, while
 * the client only swings. The attack hits living targets in a cone ahead and, with Bouncy, may
 * push the player off a block. It costs durability only when something was hit or a bounce
 * happened. The modifier is removed on release, and from inventory ticks once this stack is no
 * longer being used.
 */
package com.yourname.longsword.item;

import com.yourname.longsword.enchantment.ModEnchantments;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5134;

public class ChargeLongswordItem extends class_1829 {
    /**
     * Minimum ticks the use button must be held. Shorter holds release with no attack.
     */
    public static final int FULL_CHARGE_TICKS = 10;
    private static final float MAX_DAMAGE_MULTIPLIER = 2.5F;
    /**
     * Reach in blocks, shared by the search box, the arc distance check and the bounce ray.
     */
    private static final double MAX_ATTACK_RANGE = 4.5D;
    private static final double ATTACK_WIDTH = 1.25D;
    private static final double ATTACK_HEIGHT = 0.75D;
    /**
     * Minimum dot product between the look direction and the direction to a target's center. 0.35
     * admits targets up to about 69.5 degrees off the look line.
     */
    private static final double ATTACK_CONE_DOT = 0.35D;
    private static final float BRAVE_CHARGE_SPEED_BONUS_PER_LEVEL = 0.1F;
    private static final double BOUNCY_KNOCKBACK_STRENGTH = 1.15D;
    /**
     * A fixed id lets the charge modifier be found, replaced and removed across ticks without
     * stacking copies.
     */
    private static final class_2960 CHARGE_SLOWDOWN_MODIFIER_ID = class_2960.method_60655("vanillaplusweapons", "charge_slowdown");

    public ChargeLongswordItem(class_1832 toolMaterial, class_1792.class_1793 settings) { super(toolMaterial, settings); }
    /**
     * On cooldown, the stack is returned with the first result and no charging begins. Otherwise
     * the hand is marked as in use, so the release callback fires later.
     */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { class_1799 itemStack = user.method_5998(hand); if (user.method_7357().method_7904(this)) return class_1271.method_22431(itemStack); user.method_6019(hand); return class_1271.method_22428(itemStack); }
    /**
     * The modifier is cleared first so even short holds drop it. Charge time is the max use time
     * minus the ticks left: releasing after 12 ticks gives 72000 - 71988 = 12, which meets the
     * 10-tick threshold. The strike runs only on the server, while the client just swings the same
     * hand.
     */
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { if (!(user instanceof class_1657 player)) return; removeChargeSlowdown(player); int chargeTime = this.method_7881(stack) - remainingUseTicks; boolean fullyCharged = chargeTime >= FULL_CHARGE_TICKS; if (!fullyCharged) return; if (!world.field_9236) { class_1268 usedHand = this.resolveUsedHand(player, stack); player.method_23667(usedHand, true); this.performChargedAttack(world, player, stack, usedHand, 1.0F); } else { player.method_6104(this.resolveUsedHand(player, stack)); } }
    /**
     * A very long use time keeps the hold going until the player releases, and the charge is
     * measured against this value.
     */
    @Override public int method_7881(class_1799 stack) { return 72000; }
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8951; }
    // Applies the Brave speed bonus every tick while charging
    @Override public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) { super.method_7852(world, user, stack, remainingUseTicks); if (world.field_9236 || !(user instanceof class_1657 player)) return; int braveLevel = stack.method_58657().method_57536(ModEnchantments.entry(ModEnchantments.BRAVE)); this.applyChargeSlowdown(player, braveLevel); }
    // Drops the charge modifier once the player is no longer charging this stack
    @Override public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) { super.method_7888(stack, world, entity, slot, selected); if (world.field_9236 || !(entity instanceof class_1657 player)) return; if (player.method_6115() && player.method_6030() == stack) return; removeChargeSlowdown(player); }

    /**
     * The search box is the player's bounding box stretched 4.5 blocks along the look and grown by
     * 1.25 sideways and 0.75 vertically. Candidates are sorted by player::method_5858 and then
     * filtered by the arc. Each damaged target is knocked back 1.2 along the player's yaw and,
     * with Weighty Sword, gets a 50-tick effect at amplifier 0. Durability loss, the seven
     * method_7263 calls and the recoil apply only after a hit or a bounce, and a bounce resets
     * field_6017 instead of sliding back.
     */
    private void performChargedAttack(class_1937 world, class_1657 player, class_1799 stack, class_1268 hand, float chargeRatio) { if (chargeRatio < 1.0F) return; class_243 eyePos = player.method_33571(); class_243 lookDir = player.method_5828(1.0F).method_1029(); class_238 attackBox = player.method_5829().method_18804(lookDir.method_1021(MAX_ATTACK_RANGE)).method_1009(ATTACK_WIDTH, ATTACK_HEIGHT, ATTACK_WIDTH); List<class_1309> targets = world.method_8390(class_1309.class, attackBox, entity -> entity != player && entity.method_5805() && !entity.method_5655() && !player.method_5722(entity)); targets.sort(Comparator.comparingDouble(player::method_5858)); float damage = this.getChargedAttackDamage(player); int weightySwordLevel = stack.method_58657().method_57536(ModEnchantments.entry(ModEnchantments.WEIGHTY_SWORD)); boolean hitAny = false; for (class_1309 target : targets) { if (!isInAttackArc(player, eyePos, lookDir, target, MAX_ATTACK_RANGE)) continue; if (target.method_5643(player.method_48923().method_48802(player), damage)) { hitAny = true; this.playChargedHitSound(world, target); target.method_6005(1.2D, class_3532.method_15374(player.method_36454() * (float)Math.PI / 180.0F), -class_3532.method_15362(player.method_36454() * (float)Math.PI / 180.0F)); if (weightySwordLevel > 0) target.method_37222(new class_1293(class_1294.field_5909, 50, 0), player); } } boolean bouncedOffBlock = this.tryBounceOffBlock(world, player, stack, eyePos, lookDir); if (!hitAny && !bouncedOffBlock) return; stack.method_7970(1, player, hand == class_1268.field_5810 ? class_1304.field_6171 : class_1304.field_6173); for (int i = 0; i < 7; i++) player.method_7263(); if (bouncedOffBlock) { player.field_6017 = 0.0F; } else { this.applySelfSlideBack(player, lookDir); } }
    /**
     * Scales the player's current field_23721 attribute value by 2.5, so a value of 7 gives 17.5
     * damage.
     */
    private float getChargedAttackDamage(class_1657 player) { double base = player.method_45325(class_5134.field_23721); return (float)(base * MAX_DAMAGE_MULTIPLIER); }
    /**
     * Measures from the eye to the center of the target's box. The target must be within range,
     * inside the cone, and pass player.method_6057.
     */
    private boolean isInAttackArc(class_1657 player, class_243 eyePos, class_243 lookDir, class_1309 target, double range) { class_243 center = target.method_5829().method_1005(); class_243 toTarget = center.method_1020(eyePos); if (toTarget.method_1033() > range) return false; if (lookDir.method_1026(toTarget.method_1029()) < ATTACK_CONE_DOT) return false; return player.method_6057(target); }
    /**
     * Adds 0.25 of velocity against the horizontal look direction. When looking nearly straight up
     * or down the horizontal part is too short to normalize, so nothing is added.
     */
    private void applySelfSlideBack(class_1657 player, class_243 lookDir) { class_243 flat = new class_243(lookDir.field_1352, 0.0D, lookDir.field_1350); if (flat.method_1027() < 1.0E-6D) return; class_243 back = flat.method_1029().method_1021(-0.25D); player.method_5762(back.field_1352, 0.0D, back.field_1350); player.field_6037 = true; }
    /**
     * Needs a Bouncy level above zero and a block hit by a ray from the eye 4.5 blocks along the
     * look. The push is 1.15 against the full look vector, so looking straight down sends the
     * player upward.
     */
    private boolean tryBounceOffBlock(class_1937 world, class_1657 player, class_1799 stack, class_243 eyePos, class_243 lookDir) { if (stack.method_58657().method_57536(ModEnchantments.entry(ModEnchantments.BOUNCY)) <= 0) return false; class_243 rayEnd = eyePos.method_1019(lookDir.method_1021(MAX_ATTACK_RANGE)); class_3965 hitResult = world.method_17742(new class_3959(eyePos, rayEnd, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player)); if (hitResult.method_17783() != class_239.class_240.field_1332) return false; class_243 bounce = lookDir.method_1029().method_1021(-BOUNCY_KNOCKBACK_STRENGTH); player.method_5762(bounce.field_1352, bounce.field_1351, bounce.field_1350); player.field_6037 = true; world.method_8396(null, hitResult.method_17777(), class_3417.field_14560, class_3419.field_15248, 0.9F, 1.15F); return true; }
    /**
     * Compares by identity with each hand's stack and falls back to the main hand if neither
     * matches.
     */
    private class_1268 resolveUsedHand(class_1657 player, class_1799 stack) { if (player.method_6047() == stack) return class_1268.field_5808; if (player.method_6079() == stack) return class_1268.field_5810; return class_1268.field_5808; }
    /**
     * The bonus is 0.1 per Brave level, capped at 3 levels, so level 5 gives 0.3. An equal
     * existing modifier is kept and a different one is replaced. Level 0 only removes a stale one.
     */
    private void applyChargeSlowdown(class_1657 player, int braveLevel) { class_1324 attr = player.method_5996(class_5134.field_23719); if (attr == null) return; float bonus = BRAVE_CHARGE_SPEED_BONUS_PER_LEVEL * Math.min(3, braveLevel); class_1322 existing = attr.method_6199(CHARGE_SLOWDOWN_MODIFIER_ID); if (existing != null && existing.comp_2449() == bonus) return; if (existing != null) attr.method_6200(CHARGE_SLOWDOWN_MODIFIER_ID); if (bonus <= 0.0F) return; attr.method_26835(new class_1322(CHARGE_SLOWDOWN_MODIFIER_ID, bonus, class_1322.class_1323.field_6331)); }
    private void removeChargeSlowdown(class_1657 player) { class_1324 attr = player.method_5996(class_5134.field_23719); if (attr == null) return; if (attr.method_6199(CHARGE_SLOWDOWN_MODIFIER_ID) != null) attr.method_6200(CHARGE_SLOWDOWN_MODIFIER_ID); }
    private void playChargedHitSound(class_1937 world, class_1309 target) { world.method_43128(null, target.method_23317(), target.method_23323(0.5D), target.method_23321(), class_3417.field_14833, class_3419.field_15245, 1.0F, 1.5F); }
}
