/*
 * Adds dagger backstabs, the Crouching Death follow-up attack, scythe death-sound tagging and
 * quieter sneaking dagger swings to the player's attack, and runs the sword-block and dagger-sneak
 * handlers on every method_5773 call. The damage redirect decides whether a hit is a backstab and
 * sets vanillaplusweapons$suppressBackstabSweep. The sound, sweep-target and sweep-particle
 * redirects read that flag for the rest of the same method_7324 call. The head and return
 * injections reset the flag around each attack. The tick hook opens a short Crouching Death window
 * when sneaking ends, and the attack hooks decide whether a hit uses that window and then close
 * it.
 */
package com.yourname.longsword.mixin;

import com.yourname.longsword.DaggerSneakHandler;
import com.yourname.longsword.LongSwordNetworking;
import com.yourname.longsword.SwordBlockHandler;
import com.yourname.longsword.access.ScytheDeathSoundAccess;
import com.yourname.longsword.enchantment.ModEnchantments;
import com.yourname.longsword.item.DaggerItem;
import com.yourname.longsword.item.ScytheItem;
import com.yourname.longsword.sound.ModSoundEvents;

import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1280;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {
    private static final float BACKSTAB_DAMAGE_MULTIPLIER = 1.5F;
    private static final float CROUCHING_DEATH_BACKSTAB_MULTIPLIER = 1.2F;
    private static final float TRUESTAB_ARMOR_IGNORE_FRACTION = 0.15F;
    private static final float PUNCTURING_DAMAGE_PER_LEVEL = 0.75F;
    /**
     * Upper limit on the dot product between the target's horizontal look and the direction to the
     * attacker, so the attacker must be within 60 degrees of straight behind.
     */
    private static final float BACKSTAB_DOT_THRESHOLD = -0.5F;
    private static final float CROUCH_ATTACK_SOUND_MULTIPLIER = 0.35F;
    /**
     * Number of method_5773 calls after sneaking ends during which a Crouching Death hit still
     * counts.
     */
    private static final int CROUCHING_DEATH_WINDOW_TICKS = 10;
    private static final int STAGGER_DURATION_TICKS = 20;
    /**
     * Amplifier 2 gives the third level of the status effect.
     */
    private static final int STAGGER_SLOWNESS_AMPLIFIER = 2;

    /**
     * Set only during an attack that is a backstab, and cleared at both ends of method_7324.
     */
    @Unique
    private boolean vanillaplusweapons$suppressBackstabSweep;
    /**
     * Counts down once per method_5773 call; zero or less means the window is closed.
     */
    @Unique
    private int vanillaplusweapons$crouchingDeathTicks;
    /**
     * Value of DaggerSneakHandler.isSneakingWithCrouchingDeath from the previous call, used to
     * detect the moment sneaking stops.
     */
    @Unique
    private boolean vanillaplusweapons$wasSneakingWithCrouchingDeath;
    /**
     * Latched at the start of an attack so the bonus and the window reset both use the same
     * decision.
     */
    @Unique
    private boolean vanillaplusweapons$consumeCrouchingDeathAttack;

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void vanillaplusweapons$trackCrouchingDeathWindow(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        SwordBlockHandler.updateBlockMovement(player);
        DaggerSneakHandler.tickPlayer(player);
        // Counts down before the checks below so a freshly opened window keeps its full 10 calls.
        if (vanillaplusweapons$crouchingDeathTicks > 0) {
            vanillaplusweapons$crouchingDeathTicks--;
        }

        boolean sneakingWithCrouchingDeath = DaggerSneakHandler.isSneakingWithCrouchingDeath(player);
        // The release edge: last call saw sneaking with Crouching Death, and the player is no
        // longer sneaking, so the window opens.
        if (vanillaplusweapons$wasSneakingWithCrouchingDeath && !player.method_5715()) {
            vanillaplusweapons$crouchingDeathTicks = CROUCHING_DEATH_WINDOW_TICKS;
        }
        // While sneaking the window stays shut, so only the moment of release starts it.
        if (player.method_5715()) {
            vanillaplusweapons$crouchingDeathTicks = 0;
        }
        vanillaplusweapons$wasSneakingWithCrouchingDeath = sneakingWithCrouchingDeath;
    }

    @Inject(method = "method_7324", at = @At("HEAD"))
    private void vanillaplusweapons$resetBackstabSweepState(class_1297 target, CallbackInfo ci) {
        class_1657 attacker = (class_1657) (Object) this;
        // Covers an attack that lands after sneaking stopped but before method_5773 has seen the
        // release: the window opens here, and the flag is cleared so the tick hook does not reopen
        // it.
        if (vanillaplusweapons$crouchingDeathTicks <= 0
                && vanillaplusweapons$wasSneakingWithCrouchingDeath
                && !attacker.method_5715()
                && DaggerSneakHandler.hasCrouchingDeath(attacker.method_6047())) {
            vanillaplusweapons$crouchingDeathTicks = CROUCHING_DEATH_WINDOW_TICKS;
            vanillaplusweapons$wasSneakingWithCrouchingDeath = false;
        }
        vanillaplusweapons$suppressBackstabSweep = false;
        // Example: 4 calls after release the counter is 6 and the held stack has Crouching Death,
        // so this hit gets the multiplier.
        vanillaplusweapons$consumeCrouchingDeathAttack = vanillaplusweapons$crouchingDeathTicks > 0
                && DaggerSneakHandler.hasCrouchingDeath(attacker.method_6047());
    }

    /**
     * Replaces the main damage call on the attacked entity with one that can raise backstab damage
     * and add the stagger, sound and thrust effects.
     */
    @Redirect(method = "method_7324",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1297;method_5643(Lnet/minecraft/class_1282;F)Z"))
    private boolean vanillaplusweapons$daggerBackstabDamage(class_1297 target, class_1282 source, float amount) {
        class_1657 attacker = (class_1657) (Object) this;
        class_1937 world = attacker.method_37908();
        class_1799 mainHand = attacker.method_6047();
        boolean isDagger = mainHand.method_7909() instanceof DaggerItem;
        boolean isScythe = mainHand.method_7909() instanceof ScytheItem;

        class_1309 livingTarget = target instanceof class_1309 ? (class_1309) target : null;
        boolean backstab = isDagger
                && livingTarget != null
                && isBackstab(attacker, livingTarget);
        // Set on both sides so the sweep redirects act the same on client and server, even though
        // only the server changes damage.
        if (backstab) {
            vanillaplusweapons$suppressBackstabSweep = true;
        }

        // When world.field_9236 is set, the original amount is passed through with no bonuses or
        // effects.
        if (world.field_9236) {
            return target.method_5643(source, amount);
        }

        float adjustedDamage = amount;
        // The flag is set before damage so it is already in place if this hit kills the target.
        if (isScythe && livingTarget != null && !(livingTarget instanceof class_1657)) {
            ((ScytheDeathSoundAccess) livingTarget).vanillaplusweapons$setEerieScytheDeathSound(true);
        }
        if (backstab) {
            adjustedDamage = applyBackstabBonuses(attacker, mainHand, livingTarget, source, amount,
                    vanillaplusweapons$consumeCrouchingDeathAttack);
        }

        boolean dealtDamage = target.method_5643(source, adjustedDamage);
        // The flag stays set only when damage was dealt and the target is no longer alive, so it
        // marks only deaths caused by this scythe hit.
        if (isScythe && livingTarget != null && (livingTarget.method_5805() || !dealtDamage)) {
            ((ScytheDeathSoundAccess) livingTarget).vanillaplusweapons$setEerieScytheDeathSound(false);
        }
        if (dealtDamage && backstab && livingTarget != null) {
            livingTarget.method_37222(
                    new class_1293(class_1294.field_5909, STAGGER_DURATION_TICKS, STAGGER_SLOWNESS_AMPLIFIER),
                    attacker
            );
            attacker.method_37908().method_43128(
                    null,
                    livingTarget.method_23317(),
                    livingTarget.method_23323(0.5D),
                    livingTarget.method_23321(),
                    ModSoundEvents.BACKSTAB.get(),
                    class_3419.field_15248,
                    0.5F,
                    1.0F
            );
            // The offset is the unit vector for the attacker's yaw in degrees. Example: yaw 0
            // gives offset (0, 1), one block along +Z.
            if (attacker instanceof class_3222 serverPlayer) {
                // Thrust point one block forward from the attacker along its yaw
                double offsetX = -class_3532.method_15374(attacker.method_36454() * 0.017453292F);
                double offsetZ = class_3532.method_15362(attacker.method_36454() * 0.017453292F);
                double hitX = attacker.method_23317() + offsetX;
                double hitY = attacker.method_23323(0.5D);
                double hitZ = attacker.method_23321() + offsetZ;
                LongSwordNetworking.sendBackstabThrust(
                        serverPlayer.method_51469(), hitX, hitY, hitZ, attacker.method_36454());
            }
        }
        return dealtDamage;
    }

    /**
     * Lowers attack sounds for daggers while sneaking.
     * On backstabs, drops the sweep-attack sound.
     */
    @Redirect(method = "method_7324",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1937;method_43128(Lnet/minecraft/class_1657;DDDLnet/minecraft/class_3414;Lnet/minecraft/class_3419;FF)V"))
    private void vanillaplusweapons$handleDaggerAttackSounds(
            class_1937 world,
            class_1657 player,
            double x,
            double y,
            double z,
            class_3414 sound,
            class_3419 category,
            float volume,
            float pitch) {
        class_1657 attacker = (class_1657) (Object) this;
        // Example: a sneaking dagger swing at volume 1.0 plays at 0.35.
        if (attacker.method_5715() && attacker.method_6047().method_7909() instanceof DaggerItem) {
            volume *= CROUCH_ATTACK_SOUND_MULTIPLIER;
        }
        // Drops only the sweep sound; other attack sounds still play at the adjusted volume.
        if (vanillaplusweapons$suppressBackstabSweep && sound == class_3417.field_14706) {
            return;
        }
        world.method_43128(player, x, y, z, sound, category, volume, pitch);
    }

    /**
     * On backstabs, the sweep attack finds no targets.
     */
    @Redirect(method = "method_7324",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1937;method_8390(Ljava/lang/Class;Lnet/minecraft/class_238;Ljava/util/function/Predicate;)Ljava/util/List;"))
    private List vanillaplusweapons$skipBackstabSweepTargets(class_1937 world, Class entityClass, class_238 box, Predicate predicate) {
        // An empty list means the sweep has no targets, so no extra entities are hit on a
        // backstab.
        if (vanillaplusweapons$suppressBackstabSweep) {
            return Collections.emptyList();
        }
        return world.method_8390(entityClass, box, predicate);
    }

    /**
     * Skips the sweep particles whenever the current attack was found to be a backstab.
     */
    @Redirect(method = "method_7324",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1657;method_7263()V"))
    private void vanillaplusweapons$skipBackstabSweepParticles(class_1657 attacker) {
        if (!vanillaplusweapons$suppressBackstabSweep) {
            attacker.method_7263();
        }
    }

    @Inject(method = "method_7324", at = @At("RETURN"))
    private void vanillaplusweapons$clearBackstabSweepState(class_1297 target, CallbackInfo ci) {
        vanillaplusweapons$suppressBackstabSweep = false;
        // A Crouching Death hit uses up the window, so the next attack needs a new sneak release.
        if (vanillaplusweapons$consumeCrouchingDeathAttack) {
            vanillaplusweapons$crouchingDeathTicks = 0;
        }
        vanillaplusweapons$consumeCrouchingDeathAttack = false;
    }

    /**
     * Applies the steps in a fixed order. Example: base 4 becomes 4 × 1.5 = 6, Puncturing II adds
     * 1.5 for 7.5, Truestab raises the raw value against armor, and Crouching Death multiplies by
     * 1.2, so 7.5 becomes 9 if there is no Truestab.
     */
    private static float applyBackstabBonuses(
            class_1657 attacker,
            class_1799 daggerStack,
            class_1309 target,
            class_1282 source,
            float baseDamage,
            boolean crouchingDeathActive
    ) {
        float damage = baseDamage * BACKSTAB_DAMAGE_MULTIPLIER;

        int puncturingLevel = daggerStack.method_58657().method_57536(
                ModEnchantments.entry(ModEnchantments.PUNCTURING)
        );
        if (puncturingLevel > 0) {
            damage += puncturingLevel * PUNCTURING_DAMAGE_PER_LEVEL;
        }

        int truestabLevel = daggerStack.method_58657().method_57536(
                ModEnchantments.entry(ModEnchantments.TRUESTAB)
        );
        // Any Truestab level gives the same 15% armor reduction; the level only has to be above
        // zero.
        if (truestabLevel > 0) {
            damage = applyArmorIgnore(damage, target, source, TRUESTAB_ARMOR_IGNORE_FRACTION);
        }

        if (crouchingDeathActive) {
            damage *= CROUCHING_DEATH_BACKSTAB_MULTIPLIER;
        }

        return damage;
    }

    // Searches for the raw damage that, against full armor, deals what the reduced armor would let through.
    private static float applyArmorIgnore(float rawDamage, class_1309 target, class_1282 source, float armorIgnoreFraction) {
        float armor = (float) target.method_45325(class_5134.field_23724);
        float toughness = (float) target.method_45325(class_5134.field_23725);
        // No armor or no ignore fraction means there is nothing to offset.
        if (armor <= 0.0F || armorIgnoreFraction <= 0.0F) {
            return rawDamage;
        }

        float desiredFinalDamage = class_1280.method_5496(
                target, rawDamage, source, armor * (1.0F - armorIgnoreFraction), toughness
        );
        float currentFinalDamage = class_1280.method_5496(target, rawDamage, source, armor, toughness);
        // If lowering the armor gains nothing, for example because toughness already limits the
        // reduction, the raw damage is kept.
        if (desiredFinalDamage <= currentFinalDamage) {
            return rawDamage;
        }

        float lower = rawDamage;
        float upper = rawDamage;
        // Doubles the upper bound, at most 16 times, until it reaches the desired damage after
        // full armor.
        for (int expansions = 0;
                expansions < 16
                        && class_1280.method_5496(target, upper, source, armor, toughness) < desiredFinalDamage;
                expansions++) {
            upper *= 2.0F;
        }

        // Each of the 24 halvings keeps lower below the target and upper at or above it.
        for (int step = 0; step < 24; step++) {
            float mid = (lower + upper) * 0.5F;
            float midFinalDamage = class_1280.method_5496(target, mid, source, armor, toughness);
            if (midFinalDamage < desiredFinalDamage) {
                lower = mid;
            } else {
                upper = mid;
            }
        }
        // Returns the upper bound so the damage after armor is at least the desired amount.
        return upper;
    }

    /**
     * Uses only horizontal positions and look direction, so height differences and the target's
     * pitch do not matter.
     */
    private static boolean isBackstab(class_1657 attacker, class_1309 target) {
        class_243 toAttacker = attacker.method_19538().method_1020(target.method_19538());
        class_243 horizontalToAttacker = new class_243(toAttacker.field_1352, 0.0D, toAttacker.field_1350);
        // An attacker at almost the same horizontal position has no usable direction, so the hit
        // is not a backstab.
        if (horizontalToAttacker.method_1027() < 1.0E-6D) {
            return false;
        }

        class_243 look = target.method_5828(1.0F);
        class_243 horizontalLook = new class_243(look.field_1352, 0.0D, look.field_1350);
        if (horizontalLook.method_1027() < 1.0E-6D) {
            return false;
        }

        // Example: an attacker directly behind gives -1, which passes; an attacker 90 degrees to
        // the side gives 0, which fails.
        double dot = horizontalLook.method_1029().method_1026(horizontalToAttacker.method_1029());
        return dot <= BACKSTAB_DOT_THRESHOLD;
    }
}
