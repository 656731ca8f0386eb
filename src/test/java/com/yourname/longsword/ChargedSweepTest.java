/*
 * Drives the iron longsword's charged right-click in an integrated game. Each test holds use for
 * some ticks, releases, and then checks targets' method_6032, their velocity, the
 * class_1294.field_5909 effect, the stack's getDamage, sweep particles, sounds and the player's
 * own velocity. The helpers start a game holding an optionally enchanted sword, spawn mobs at y 0,
 * and compare velocity components within 1e-4.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.yourname.longsword.enchantment.ModEnchantments;
import com.yourname.longsword.item.ModItems;

import java.util.List;
import java.util.function.UnaryOperator;

import net.fabricmc.loader.standin.LoaderAgent;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3417;
import net.minecraft.class_5134;
import net.minecraft.server.IntegratedGame;

import org.junit.jupiter.api.Test;

class ChargedSweepTest {
    private static class_1799 sword() {
        return new class_1799(ModItems.IRON_LONGSWORD.get());
    }

    private static IntegratedGame game(UnaryOperator<class_1799> enchant) {
        IntegratedGame g = IntegratedGame.start();
        g.player.setStackInHand(class_1268.field_5808, enchant.apply(sword()));
        g.tick(1);
        return g;
    }

    private static class_1309 mob(IntegratedGame g, double x, double z) {
        class_1309 mob = g.world.spawn(new class_1309(g.world));
        mob.setPosition(x, 0, z);
        return mob;
    }

    /**
     * Holds use for the given ticks, then releases; ten ticks make a charge in these tests, and
     * nine do not.
     */
    private static void charge(IntegratedGame g, int ticks) {
        g.client.rightClick(class_1268.field_5808);
        g.tick(ticks);
        g.client.releaseRightClick();
    }

    private static long sweeps(IntegratedGame g) {
        return g.world.particles().stream().filter(p -> p.particle() == class_2398.SWEEP_ATTACK).count();
    }

    private static void vel(class_1297 e, double x, double y, double z) {
        assertEquals(x, e.method_18798().field_1352, 1e-4);
        assertEquals(y, e.method_18798().field_1351, 1e-4);
        assertEquals(z, e.method_18798().field_1350, 1e-4);
    }

    private static double speed(class_1657 p) {
        return p.method_45325(class_5134.field_23719);
    }

    @Test
    void heldTenTicksThenReleasedSweepsTargetInFront() {
        IntegratedGame g = game(s -> s);
        g.player.method_5996(class_5134.field_23721).setBaseValue(4.0);
        class_1309 target = mob(g, 0, 2);
        charge(g, 10);
        // An empty transform error list is asserted first, so a failed class transform shows up as
        // its own failure.
        assertEquals(List.of(), LoaderAgent.transformErrors());
        // With field_23721 at base 4, the target drops from 20 to 10 and is pushed 1.2 along +z
        // and 0.4 up, while the player recoils 0.25 along -z.
        assertEquals(10.0F, target.method_6032(), 1e-4);
        vel(target, 0, 0.4, 1.2);
        assertNull(target.getStatusEffect(class_1294.field_5909));
        assertEquals(1, g.player.method_6047().getDamage());
        assertEquals(7, sweeps(g));
        vel(g.player, 0, 0, -0.25);
    }

    @Test
    void earlyReleaseMissAndCooldownSpendNothing() {
        IntegratedGame g = game(s -> s);
        class_1309 target = mob(g, 0, 2);
        // Nine ticks fall one short of a charge; the target is then moved 20 blocks out so that
        // the full charge finds nothing. Neither attempt spends damage, particles or velocity.
        charge(g, 9);
        target.setPosition(0, 0, 20);
        charge(g, 10);
        assertEquals(20.0F, target.method_6032());
        vel(target, 0, 0, 0);
        assertEquals(0, g.player.method_6047().getDamage());
        assertEquals(0, sweeps(g));
        vel(g.player, 0, 0, 0);
        // With the item on a 20-tick method_7906 cooldown, the right-click leaves method_6115
        // false.
        g.player.method_7357().method_7906(ModItems.IRON_LONGSWORD.get(), 20);
        g.client.rightClick(class_1268.field_5808);
        assertFalse(g.player.method_6115());
    }

    @Test
    void sweepHitsConeInReachAndSightNearestFirstWithWeighty() {
        IntegratedGame g = game(s -> s.enchant(ModEnchantments.WEIGHTY_SWORD.get(), 1));
        // Only near at z 1.5 and far at z 3.5 should be hit. The missed list holds a teammate, a
        // mob behind, one off to the side, one at z 5 and one whose line is crossed by the solid
        // block at (-1,1,1).
        class_1309 far = mob(g, 0.3, 3.5);
        class_1309 near = mob(g, 0.5, 1.5);
        class_1309 mate = mob(g, 0.8, 2.5);
        g.player.setTeam("t");
        mate.setTeam("t");
        g.world.setSolid(new class_2338(-1, 1, 1));
        List<class_1309> missed = List.of(mate, mob(g, 0, -1), mob(g, 1.5, 0.5), mob(g, 0, 5), mob(g, -1.5, 2.5));
        charge(g, 10);
        for (class_1309 hit : List.of(near, far)) {
            // Each hit loses 2.5 here, because this test leaves field_23721 at its default.
            // Weighty adds the field_5909 effect for 50 ticks at amplifier 0, which the
            // unenchanted sweep left null.
            assertEquals(17.5F, hit.method_6032(), 1e-4);
            vel(hit, 0, 0.4, 1.2);
            class_1293 slow = hit.getStatusEffect(class_1294.field_5909);
            assertEquals(50, slow.duration());
            assertEquals(0, slow.amplifier());
        }
        for (class_1309 miss : missed) {
            assertEquals(20.0F, miss.method_6032());
            vel(miss, 0, 0, 0);
            assertNull(miss.getStatusEffect(class_1294.field_5909));
        }
        // Hit sounds arrive in z order, 1.5 then 3.5, so the nearer target is struck first even
        // though far was spawned first.
        assertEquals(List.of(1.5, 3.5), g.world.sounds().stream().filter(s -> s.sound() == class_3417.field_14833).map(s -> s.z()).toList());
        assertEquals(1, g.player.method_6047().getDamage());
    }

    @Test
    void bouncyBouncesOffBlockInReachInsteadOfSliding() {
        IntegratedGame g = game(s -> s.enchant(ModEnchantments.BOUNCY.get(), 1));
        // A block at z 5 gets no bounce: no stack damage and no velocity. With a block at z 3 the
        // player bounces 1.15 along -z and field_6017 is cleared from 3 to 0. One sound plays at
        // that block's centre, (0.5, 1.5, 3.5).
        g.world.setSolid(new class_2338(0, 1, 5));
        charge(g, 10);
        assertEquals(0, g.player.method_6047().getDamage());
        vel(g.player, 0, 0, 0);
        g.world.setSolid(new class_2338(0, 1, 3));
        g.player.field_6017 = 3.0F;
        charge(g, 10);
        vel(g.player, 0, 0, -1.15);
        assertEquals(0.0F, g.player.field_6017);
        assertEquals(1, g.player.method_6047().getDamage());
        assertEquals(7, sweeps(g));
        assertEquals(List.of(List.of(0.5, 1.5, 3.5)), g.world.sounds().stream()
            .filter(s -> s.sound() == class_3417.field_14560).map(s -> List.of(s.x(), s.y(), s.z())).toList());
    }

    @Test
    void braveSpeedModifierOnlyWhileHeldOnServer() {
        // Over the base 0.1, Brave 2 gives 0.12 and Brave 5 only 0.13, on the server player alone.
        // Releasing, swapping to a plain sword, or charging with one brings the speed back to 0.1.
        IntegratedGame g = game(s -> s.enchant(ModEnchantments.BRAVE.get(), 2));
        g.client.rightClick(class_1268.field_5808);
        g.tick(3);
        assertEquals(0.12, speed(g.player), 1e-6);
        assertEquals(0.1, speed(g.clientPlayer), 1e-6);
        g.client.releaseRightClick();
        assertEquals(0.1, speed(g.player), 1e-6);
        g.player.setStackInHand(class_1268.field_5808, sword().enchant(ModEnchantments.BRAVE.get(), 5));
        g.client.rightClick(class_1268.field_5808);
        g.tick(3);
        assertEquals(0.13, speed(g.player), 1e-6);
        g.player.setStackInHand(class_1268.field_5808, sword());
        g.tick(1);
        assertEquals(0.1, speed(g.player), 1e-6);
        g.client.rightClick(class_1268.field_5808);
        g.tick(3);
        assertEquals(0.1, speed(g.player), 1e-6);
    }
}
