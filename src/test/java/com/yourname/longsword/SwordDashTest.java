/*
 * Drives the sword dash on an IntegratedGame: a double tap on the key field_1894, or a direct
 * LongSwordNetworking.sendDashRequest, starts a dash that holds speed() (the hypot of the
 * field_1352 and field_1350 parts) at 0.6 along the yaw and costs food. dash() measures a dash in
 * ticks by how long speed() stays at 0.6, while dashes() sees an accepted dash only through a drop
 * in food. The tests then vary the look, sprinting, the held item, the screen, enchantments and
 * player state to check which client or server condition refuses a dash. Several of them wait 40
 * ticks between dashes so the cooldown has passed.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.longsword.enchantment.ModEnchantments;
import com.yourname.longsword.item.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3417;
import net.minecraft.class_437;
import net.minecraft.class_5134;
import net.minecraft.server.IntegratedGame;

import org.junit.jupiter.api.Test;

class SwordDashTest {
    private static final class_1268 MAIN = class_1268.field_5808;
    /**
     * Grows by 300 on each game() call and is never reset, so the n-th game in a run ticks 20 +
     * 300·n first, and warm-up length depends on test order.
     */
    private static int warm = 20;

    private static IntegratedGame game() {
        IntegratedGame g = IntegratedGame.start();
        g.player.setStackInHand(MAIN, new class_1799(class_1802.field_8371));
        g.client.setSprinting(true);
        g.tick(warm += 300);
        return g;
    }

    private static double speed(IntegratedGame g) {
        var v = g.player.method_18798();
        return Math.hypot(v.field_1352, v.field_1350);
    }

    private static int food(IntegratedGame g) {
        return g.player.method_7344().method_7586();
    }

    /**
     * Holds the key for hold ticks, then runs after more ticks with it released.
     */
    private static void press(IntegratedGame g, int hold, int after) {
        var key = g.client.field_1690.field_1894;
        key.setPressed(true);
        g.tick(hold);
        key.setPressed(false);
        g.tick(after);
    }

    /**
     * Ticks 9 idle, presses 1 tick, waits gap - 1 ticks, presses 1 tick and ticks once more, so
     * the two presses start gap ticks apart; a dash counts only if food dropped, so one that costs
     * no food would read as refused.
     */
    private static boolean dashes(IntegratedGame g, int gap) {
        int food = food(g);
        g.tick(9);
        press(g, 1, gap - 1);
        press(g, 1, 1);
        return food(g) < food;
    }

    /**
     * n starts at -1, so a refused request, already off 0.6 on the first tick, returns 0; a dash
     * held for 20 ticks stops the loop on the 21st and returns 20.
     */
    private static int dash(IntegratedGame g) {
        LongSwordNetworking.sendDashRequest();
        int n = -1;
        do {
            g.tick(1);
            n++;
        } while (Math.abs(speed(g) - 0.6) < 1e-6);
        return n;
    }

    /**
     * Looks only at the newest recorded sound and compares volume and pitch exactly.
     */
    private static void assertSound(IntegratedGame g, Object sound, float volume, float pitch) {
        var s = g.world.sounds();
        var last = s.get(s.size() - 1);
        assertEquals(sound, last.sound());
        assertEquals(volume, last.volume());
        assertEquals(pitch, last.pitch());
    }

    private static class_1309 mob(IntegratedGame g, double z) {
        class_1309 mob = g.world.spawn(new class_1309(g.world));
        mob.setPosition(0, 0, z);
        return mob;
    }

    @Test
    void doubleTapDashesAlongTheLookThenCoolsDown() {
        IntegratedGame g = game();
        var p = g.player;
        p.setRotation(45, 30);
        assertTrue(dashes(g, 7));
        // With rotation (45, 30) the 0.6 splits into -0.6/√2 on field_1352 and +0.6/√2 on
        // field_1350, so the full 0.6 stays horizontal whatever the pitch of 30.
        double s = 0.6 / Math.sqrt(2);
        var v = p.method_18798();
        assertEquals(-s, v.field_1352, 1e-6);
        assertEquals(0.1 * 0.98, v.field_1351, 1e-6);
        assertEquals(s, v.field_1350, 1e-6);
        // The dash costs one food point, 20 to 19, and method_7261(0) drops below 1.
        assertEquals(19, food(g));
        assertTrue(p.method_7261(0) < 1);
        assertSound(g, class_3417.field_14706, 0.9F, 1.1F);
        // Twenty ticks later a new request is still refused: dash returns 0 and food stays 19.
        g.tick(20);
        assertEquals(0, dash(g));
        assertEquals(19, food(g));
    }

    @Test
    void aRespawnedPlayersAgeDoesNotProlongTheCooldown() {
        IntegratedGame g = game();
        // field_6012 goes from 100000 down to 0 between the dashes on both players, and the second
        // dash 40 ticks later must still be accepted.
        g.player.field_6012 = g.clientPlayer.field_6012 = 100000;
        assertTrue(dashes(g, 7));
        g.player.field_6012 = g.clientPlayer.field_6012 = 0;
        g.tick(40);
        assertTrue(dashes(g, 7));
    }

    @Test
    void tapWindowAndClientChecks() {
        IntegratedGame g = game();
        // A 10-tick hold is no double tap, so food stays 20.
        press(g, 10, 1);
        assertEquals(20, food(g));
        // Gap 8 is refused while gap 7 dashes elsewhere, so the tap window ends between them.
        assertFalse(dashes(g, 8));
        // Each step changes one client condition and refuses the dash: no sprinting, attack speed
        // base 3 followed by method_7350(), an open class_437 screen, and the longsword;
        // field_22022 is accepted.
        g.clientPlayer.setSprinting(false);
        assertFalse(dashes(g, 7));
        g.clientPlayer.setSprinting(true);
        var attackSpeed = g.clientPlayer.method_5996(class_5134.field_23723);
        attackSpeed.setBaseValue(3);
        g.clientPlayer.method_7350();
        assertFalse(dashes(g, 7));
        attackSpeed.setBaseValue(4);
        g.client.field_1755 = new class_437(null);
        assertFalse(dashes(g, 7));
        g.client.field_1755 = null;
        g.player.setStackInHand(MAIN, new class_1799(ModItems.IRON_LONGSWORD.get()));
        assertFalse(dashes(g, 7));
        g.player.setStackInHand(MAIN, new class_1799(class_1802.field_22022));
        assertTrue(dashes(g, 7));
    }

    @Test
    void lengthyRushDurationAndHunger() {
        IntegratedGame g = game();
        // Each row is {LENGTHY_RUSH level, ticks, food set first, food after, exhaustion added}.
        // Example: level 2 lasts 28 ticks and takes food 20 to 18; level 5 lasts the same 32 ticks
        // as level 3 and, from food 1, ends at 0 with 2 exhaustion.
        int[][] cases = {{0, 20, 20, 19, 0}, {1, 24, 20, 19, 2}, {2, 28, 20, 18, 0}, {3, 32, 20, 18, 2}, {5, 32, 1, 0, 2}};
        var h = g.player.method_7344();
        for (int[] c : cases) {
            g.player.setStackInHand(MAIN, new class_1799(class_1802.field_8371).enchant(ModEnchantments.LENGTHY_RUSH.get(), c[0]));
            h.method_7580(c[2]);
            float e = h.getExhaustion();
            assertEquals(c[1], dash(g));
            assertEquals(c[3], food(g));
            // Measured as a difference, so exhaustion present before the dash doesn't count.
            assertEquals(c[4], h.getExhaustion() - e, 1e-4);
            // The 40-tick wait lets the next row pass the cooldown.
            g.tick(40);
        }
    }

    @Test
    void serverRefusalsAndCreative() {
        IntegratedGame g = game();
        var p = g.player;
        // Pitch 90 and pitch -90 are each refused.
        p.setRotation(0, 90);
        assertEquals(0, dash(g));
        p.setRotation(0, -90);
        assertEquals(0, dash(g));
        p.setRotation(0, 0);
        // These steps change g.player rather than the client player, and each request returns 0
        // with food still at 20.
        p.setSprinting(false);
        assertEquals(0, dash(g));
        p.setSprinting(true);
        p.setStackInHand(MAIN, new class_1799(ModItems.IRON_LONGSWORD.get()));
        assertEquals(0, dash(g));
        p.setStackInHand(MAIN, new class_1799(class_1802.field_8371));
        p.method_7350();
        assertEquals(0, dash(g));
        assertEquals(20, food(g));
        // After 13 more ticks, with method_31549().field_7477 set and field_1351 at -0.5, the dash
        // runs its full 20 ticks, ends with field_1351 above 0, and costs neither food nor
        // exhaustion.
        g.tick(13);
        p.method_31549().field_7477 = true;
        p.method_18800(0, -0.5, 0);
        assertEquals(20, dash(g));
        assertTrue(p.method_18798().field_1351 > 0);
        assertEquals(20, food(g));
        assertEquals(0, p.method_7344().getExhaustion());
    }

    @Test
    void collisionCourseHitsOnceAndEndsOnDamage() {
        IntegratedGame g = game();
        var p = g.player;
        p.setStackInHand(MAIN, new class_1799(class_1802.field_8371).enchant(ModEnchantments.COLLISION_COURSE.get(), 1));
        // For four ticks the mob given method_5684(true) sits 0.7 ahead and is reset each tick,
        // and the dash still holds 0.6, so that mob never ends it.
        class_1309 wall = mob(g, 0.7);
        wall.method_5684(true);
        LongSwordNetworking.sendDashRequest();
        for (int i = 0; i < 4; i++) {
            g.tick(1);
            assertEquals(0.6, p.method_18798().field_1350, 1e-6);
            wall.setPosition(0, 0, p.method_23321() + 0.7);
            wall.method_18800(0, 0, 0);
        }
        // The teammate and the target both spawn 1.4 ahead; on the next tick only the target loses
        // 3.6 health and gets 1.15 on field_1350.
        class_1309 mate = mob(g, p.method_23321() + 1.4);
        class_1309 target = mob(g, p.method_23321() + 1.4);
        mate.setTeam("t");
        p.setTeam("t");
        g.tick(1);
        assertEquals(20, mate.method_6032());
        assertEquals(20 - 3.6, target.method_6032(), 1e-4);
        assertEquals(1.15, target.method_18798().field_1350, 1e-6);
        // The player's field_1350 flips to -0.85 and field_1351 rises above 0.12.
        assertEquals(-0.85, p.method_18798().field_1350, 1e-6);
        assertTrue(p.method_18798().field_1351 > 0.12);
        assertSound(g, class_3417.field_14999, 0.9F, 1.0F);
        g.tick(1);
        // One tick later it is -0.85 × 0.91, so the hit ended the dash.
        assertEquals(-0.85 * 0.91, p.method_18798().field_1350, 1e-6);
    }
}
