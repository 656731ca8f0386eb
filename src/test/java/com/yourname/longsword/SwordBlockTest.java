/*
 * Holds items in both hands of an IntegratedGame player and checks the sword block: a right click
 * with class_1802.field_8371 starts a use that can reflect arrows along the look, lowers speed()
 * to 0.97 of its base, and turns only the blocking hand's first-person pose. shoot() seeds
 * method_59922() before the tick, so in these tests seed 12345 always gives a reflection while
 * blocking and seed 0 never does. A shield in the off hand stops the block, and the longsword's
 * own use (class_1839.field_8951) carries none of these effects.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.longsword.item.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5134;
import net.minecraft.server.IntegratedGame;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class SwordBlockTest {
    private static final class_1268 MAIN = class_1268.field_5808;
    private static final class_1268 OFF = class_1268.field_5810;

    /**
     * Ticks once after filling both hands so the game has handled the new stacks before any click.
     */
    private static IntegratedGame hold(class_1792 main, class_1792 off) {
        IntegratedGame game = IntegratedGame.start();
        game.player.setStackInHand(MAIN, new class_1799(main));
        game.player.setStackInHand(OFF, new class_1799(off));
        game.tick(1);
        return game;
    }

    /**
     * The arrow starts at (0, 1, 1) with a velocity of -speed along field_1350; seeding
     * method_59922() just before the only tick makes the reflection roll repeat on every run.
     */
    private static class_1676 shoot(IntegratedGame game, double speed, long seed) {
        class_1676 arrow = game.world.spawn(new class_1676(game.world, 5.0F));
        arrow.setPosition(0, 1, 1);
        arrow.method_18800(0, 0, -speed);
        game.player.method_59922().setSeed(seed);
        game.tick(1);
        return arrow;
    }

    /**
     * A tolerance of 1e-4 absorbs float rounding in results built from sqrt(0.75).
     */
    private static void assertVec(double x, double y, double z, class_243 v) {
        assertEquals(x, v.field_1352, 1e-4);
        assertEquals(y, v.field_1351, 1e-4);
        assertEquals(z, v.field_1350, 1e-4);
    }

    private static double speed(IntegratedGame game) {
        return game.player.method_45325(class_5134.field_23719);
    }

    @Test
    void rightClickWithIronSwordBlocksAndReflectsArrowAlongLook() {
        IntegratedGame game = hold(class_1802.field_8371, class_1802.AIR);
        game.client.rightClick(MAIN);
        class_1799 sword = game.player.method_6047();
        assertEquals(class_1839.field_8949, sword.method_7909().method_7853(sword));
        // 72000 from method_7881 is the same value checked later for the dagger, the scythe and
        // field_8091.
        assertEquals(72000, sword.method_7909().method_7881(sword));
        assertTrue(game.player.method_6115() && game.clientPlayer.method_6115());

        // With rotation (0, -30) the expected position is 1.62 + 1.1 × sin 30° = 2.17 high and 1.1
        // × √0.75 along field_1350, and the expected velocity is 1.25 × (0, 0.5, √0.75), so a 0.8
        // arrow leaves at 1.25.
        game.player.setRotation(0, -30);
        class_1676 arrow = shoot(game, 0.8, 12345);
        // A reflected arrow does no harm: health stays 20, the owner becomes the player and
        // method_5805() stays true.
        assertEquals(20.0F, game.player.method_6032());
        assertSame(game.player, arrow.getOwner());
        assertTrue(arrow.method_5805());
        assertVec(0, 1.62 + 0.55, 1.1 * Math.sqrt(0.75), arrow.method_19538());
        assertVec(0, 0.625, 1.25 * Math.sqrt(0.75), arrow.method_18798());
    }

    @Test
    void reflectionNeedsBlockAndLuckAndKeepsFasterSpeed() {
        IntegratedGame game = hold(class_1802.field_8371, class_1802.AIR);
        game.client.rightClick(MAIN);
        class_1676 fast = shoot(game, 2.0, 12345);
        // An arrow faster than 1.25 keeps its own speed of 2.0 after reflection.
        assertEquals(2.0, fast.method_18798().method_1033(), 1e-6);

        // Seed 0 fails the roll while blocking: health drops 20 to 15, method_5805() turns false
        // and the arrow has no owner.
        class_1676 unlucky = shoot(game, 0.8, 0);
        assertEquals(15.0F, game.player.method_6032());
        assertFalse(unlucky.method_5805());
        assertNull(unlucky.getOwner());

        // After release even seed 12345 gives no reflection, and health drops 15 to 10.
        game.client.releaseRightClick();
        class_1676 unblocked = shoot(game, 0.8, 12345);
        assertEquals(10.0F, game.player.method_6032());
        assertFalse(unblocked.method_5805());
    }

    @Test
    void shieldInOffHandStopsMainHandBlockAndOtherSwordsBlock() {
        IntegratedGame game = hold(class_1802.field_8371, class_1802.SHIELD);
        game.client.rightClick(MAIN);
        // A shield in OFF stops the main-hand block on both the server and client players.
        assertFalse(game.player.method_6115() || game.clientPlayer.method_6115());

        // Checked on the items alone, without any click: each reports field_8949 and 72000 like
        // the sword.
        for (class_1792 item : new class_1792[] {ModItems.IRON_DAGGER.get(), ModItems.IRON_SCYTHE.get(), class_1802.field_8091}) {
            class_1799 stack = new class_1799(item);
            assertEquals(class_1839.field_8949, item.method_7853(stack));
            assertEquals(72000, item.method_7881(stack));
        }
    }

    @Test
    void blockSlowsMovementSlightlyUntilReleased() {
        IntegratedGame game = hold(class_1802.field_8371, class_1802.AIR);
        double base = speed(game);
        // The key stays pressed for the rest of the test, so movementForward shows the factor the
        // block applies to input.
        game.client.field_1690.field_1894.setPressed(true);
        game.client.rightClick(MAIN);
        game.tick(3);
        // After three ticks speed() is exactly 0.97 of base and movementForward 0.97; one tick
        // after release both are back to base and 1.0.
        assertEquals(base * 0.97, speed(game), 1e-9);
        assertEquals(0.97F, game.clientPlayer.movementForward);

        game.client.releaseRightClick();
        game.tick(1);
        assertEquals(base, speed(game), 1e-9);
        assertEquals(1.0F, game.clientPlayer.movementForward);
    }

    @Test
    void longswordKeepsItsChargeWithoutBlockEffects() {
        IntegratedGame game = hold(ModItems.IRON_LONGSWORD.get(), class_1802.AIR);
        double base = speed(game);
        game.client.field_1690.field_1894.setPressed(true);
        game.client.rightClick(MAIN);
        class_1799 stack = game.player.method_6047();
        // The longsword reports field_8951, not the sword's field_8949, so none of the block's
        // effects apply.
        assertEquals(class_1839.field_8951, stack.method_7909().method_7853(stack));
        game.tick(2);
        assertTrue(game.player.method_6115());
        // The use is active, yet speed() keeps its base and movementForward drops to 0.2 instead
        // of 0.97.
        assertEquals(base, speed(game), 1e-9);
        assertEquals(0.2F, game.clientPlayer.movementForward);
        // Even the reflecting seed lets the arrow hit: health drops 20 to 15 and method_5805() is
        // false.
        class_1676 arrow = shoot(game, 0.8, 12345);
        assertEquals(15.0F, game.player.method_6032());
        assertFalse(arrow.method_5805());
    }

    /**
     * Renders one hand and returns the pose of the newest draw, so it relies on renderPlayerItem
     * adding its draw last.
     */
    private static Matrix4f draw(IntegratedGame game, class_1268 hand) {
        game.client.heldItemRenderer().renderPlayerItem(game.clientPlayer, 1.0F, 0.0F, hand, 0.0F,
            game.clientPlayer.method_5998(hand), 0.5F, new class_4587(), new class_4597(), 15728880);
        var draws = game.client.method_1480().draws();
        return draws.get(draws.size() - 1).pose();
    }

    /**
     * side is 1 for MAIN and -1 for OFF; it mirrors the x offsets and the y and z turns. Blocking
     * adds a shift of (-0.34 × side, 0.34, 0.12), then turns of -48° about x, 34° × side about y
     * and -16° × side about z.
     */
    private static Matrix4f pose(float side, boolean block) {
        Matrix4f m = new Matrix4f().translate(side * 0.56F, -0.52F - 0.3F, -0.72F);
        if (block) {
            float rad = (float) Math.PI / 180.0F;
            m.translate(side * -0.34F, 0.34F, 0.12F).rotateX(-48 * rad).rotateY(side * 34 * rad).rotateZ(side * -16 * rad);
        }
        return m;
    }

    private static void assertPose(Matrix4f expected, Matrix4f actual) {
        // Entries are compared within 1e-5, and the message supplier runs only if the check fails.
        assertTrue(expected.equals(actual, 1e-5F), () -> expected + " vs " + actual);
    }

    @Test
    void firstPersonPoseTurnsOnlyTheBlockingHand() {
        IntegratedGame game = hold(class_1802.field_8371, class_1802.field_8091);
        assertPose(pose(1, false), draw(game, MAIN));

        // Blocking with MAIN turns only MAIN; after switching the click to OFF only OFF is turned
        // and MAIN is back to its plain pose.
        game.client.rightClick(MAIN);
        assertPose(pose(1, true), draw(game, MAIN));
        assertPose(pose(-1, false), draw(game, OFF));

        game.client.releaseRightClick();
        game.client.rightClick(OFF);
        assertPose(pose(-1, true), draw(game, OFF));
        assertPose(pose(1, false), draw(game, MAIN));
    }
}
