/*
 * Tests daggers in an integrated game where the player has yaw 90 and each mob spawns at x -2, so
 * the mob's own yaw decides whether a hit backstabs. hit attacks and returns 20 minus the victim's
 * method_6032. window sneaks for one tick, waits the given ticks and then hits a yaw-90 mob.
 * render draws the client particles through a camera at the origin with a chosen rotation.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.longsword.enchantment.ModEnchantments;
import com.yourname.longsword.item.ModItems;
import com.yourname.longsword.sound.ModSoundEvents;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1280;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2398;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_5134;
import net.minecraft.server.IntegratedGame;

import org.joml.Quaternionf;
import org.junit.jupiter.api.Test;

class DaggerTest {
    private static final class_1268 MAIN = class_1268.field_5808;

    private static class_1799 dagger() {
        return new class_1799(ModItems.IRON_DAGGER.get());
    }

    private static IntegratedGame game() {
        IntegratedGame g = IntegratedGame.start();
        g.player.setStackInHand(MAIN, dagger());
        g.player.setRotation(90, 0);
        g.tick(20);
        return g;
    }

    private static class_1309 mob(IntegratedGame g, float yaw) {
        class_1309 m = g.world.spawn(new class_1309(g.world));
        m.setPosition(-2, 0, 0);
        m.setRotation(yaw, 0);
        return m;
    }

    private static float hit(IntegratedGame g, class_1309 m) {
        g.player.attackEntity(m);
        return 20 - m.method_6032();
    }

    private static float window(IntegratedGame g, int ticks) {
        g.player.setSneaking(true);
        g.tick(1);
        g.player.setSneaking(false);
        g.tick(ticks);
        return hit(g, mob(g, 90));
    }

    private static List<Float> volumes(IntegratedGame g, class_3414 sound) {
        return g.world.sounds().stream().filter(s -> s.sound() == sound).map(s -> s.volume()).toList();
    }

    private static List<class_4588.Vertex> render(IntegratedGame g, Quaternionf r) {
        class_4588 out = new class_4588();
        g.client.field_1687.renderParticles(out, new class_4184(class_243.ZERO, r), 0.5F);
        return out.vertices();
    }

    @Test
    void backstabWithIronDaggerStaggersAndLeavesAThrustParticle() {
        IntegratedGame g = game();
        class_1309 m = mob(g, 90);
        // An iron-dagger backstab deals 6 and applies field_5909 for 20 ticks at amplifier 2. It
        // plays BACKSTAB at volume 0.5 and leaves one client particle that survives four more
        // ticks and is gone on the fifth.
        assertEquals(6, hit(g, m), 1e-4);
        class_1293 slow = m.getStatusEffect(class_1294.field_5909);
        assertEquals(20, slow.duration());
        assertEquals(2, slow.amplifier());
        assertEquals(List.of(0.5F), volumes(g, ModSoundEvents.BACKSTAB.get()));
        g.tick(4);
        assertEquals(1, g.client.field_1687.particles().size());
        g.tick(1);
        assertEquals(List.of(), g.client.field_1687.particles());
    }

    @Test
    void onlyADamagingHitFromBehindBackstabsAndSkipsTheSweep() {
        IntegratedGame g = game();
        g.player.setStackInHand(MAIN, new class_1799(ModItems.DIAMOND_DAGGER.get()));
        // The diamond dagger reports 5 for field_23721 and iron reports 4; field_23723 reads 2
        // before it is raised to 40 so that the side mob can be reached.
        assertEquals(5, g.player.method_45325(class_5134.field_23721));
        g.player.setStackInHand(MAIN, dagger());
        assertEquals(4, g.player.method_45325(class_5134.field_23721));
        assertEquals(2, g.player.method_45325(class_5134.field_23723));
        g.player.method_5996(class_5134.field_23723).setBaseValue(40);
        class_1309 side = mob(g, 0);
        side.setPosition(-2, 0, 0.5);

        // Yaw 145, 55 degrees off the player, still backstabs for 6: the side mob is untouched,
        // and there is no field_14706 sound and no world particle. Yaw 155, 65 degrees off, is a
        // plain 4 with no effect: the side mob loses 1, and the sound plus a sweep particle
        // follow. The cut-off therefore lies between those angles.
        assertEquals(6, hit(g, mob(g, 145)), 1e-4);
        assertEquals(20, side.method_6032());
        assertEquals(List.of(), volumes(g, class_3417.field_14706));
        assertEquals(List.of(), g.world.particles());

        g.tick(1);
        class_1309 front = mob(g, 155);
        assertEquals(4, hit(g, front), 1e-4);
        assertNull(front.getStatusEffect(class_1294.field_5909));
        assertEquals(19, side.method_6032());
        assertEquals(List.of(1F), volumes(g, class_3417.field_14706));
        assertSame(class_2398.SWEEP_ATTACK, g.world.particles().get(0).particle());

        g.tick(1);
        class_1309 immune = mob(g, 90);
        // method_5684(true) makes the hit do 0, so no effect is applied and the BACKSTAB count
        // stays at 1. The single particle seen a tick later is still the one from the yaw-145
        // backstab three ticks earlier.
        immune.method_5684(true);
        assertEquals(0, hit(g, immune));
        assertNull(immune.getStatusEffect(class_1294.field_5909));
        assertEquals(1, volumes(g, ModSoundEvents.BACKSTAB.get()).size());
        g.tick(1);
        assertEquals(1, g.client.field_1687.particles().size());
    }

    @Test
    void puncturingTruestabAndTheCrouchingDeathWindowRaiseTheBackstab() {
        IntegratedGame g = game();
        g.player.setStackInHand(MAIN, dagger().enchant(ModEnchantments.TRUESTAB.get(), 1));
        class_1309 armoured = mob(g, 90);
        armoured.method_5996(class_5134.field_23724).setBaseValue(10);
        // Against field_23724 base 10, the expected Truestab figure comes from
        // class_1280.method_5496(armoured, 6, null, 8.5F, 0) rather than a literal, compared
        // within 0.01.
        assertEquals(class_1280.method_5496(armoured, 6, null, 8.5F, 0), hit(g, armoured), 0.01);
        g.player.method_5996(class_5134.field_23723).setBaseValue(40);
        g.tick(1);
        assertEquals(6, hit(g, mob(g, 90)), 1e-4);

        g.player.setStackInHand(MAIN, dagger().enchant(ModEnchantments.PUNCTURING.get(), 2).enchant(ModEnchantments.CROUCHING_DEATH.get(), 1));
        g.tick(1);
        // Puncturing 2 lifts the backstab from 6 to 7.5. A hit 0 or 10 ticks after sneaking stops
        // gives 9.0, and 11 ticks gives 7.5 again. A hit while still sneaking also gives 7.5, so
        // the window starts when sneaking ends.
        assertEquals(7.5, hit(g, mob(g, 90)), 1e-4);
        assertEquals(9.0, window(g, 0), 1e-4);
        g.tick(1);
        assertEquals(7.5, hit(g, mob(g, 90)), 1e-4);
        assertEquals(9.0, window(g, 10), 1e-4);
        assertEquals(7.5, window(g, 11), 1e-4);
        g.player.setSneaking(true);
        g.tick(1);
        assertEquals(7.5, hit(g, mob(g, 90)), 1e-4);
    }

    @Test
    void sneakingWithADaggerIsFasterAndQuieter() {
        IntegratedGame g = game();
        class_1324 speed = g.player.method_5996(class_5134.field_23719);
        g.client.setSneaking(true);
        g.player.method_18800(2, 0, 0);
        g.tick(1);
        // Sneaking with a dagger lifts speed from 0.1 to 0.115 and scales step volume from 0.15 to
        // 0.15 times 0.35, and the attack's field_14706 plays at 0.35. Holding
        // class_1802.field_8371 restores 0.1 and full volume, taking the dagger back reapplies the
        // bonus, and standing up removes it.
        assertEquals(0.115, speed.getValue(), 1e-6);
        assertEquals(List.of(0.15F * 0.35F), volumes(g, class_3417.GENERIC_STEP));
        g.player.attackEntity(mob(g, -90));
        assertEquals(List.of(0.35F), volumes(g, class_3417.field_14706));

        g.player.setStackInHand(MAIN, new class_1799(class_1802.field_8371));
        g.player.method_18800(2, 0, 0);
        g.tick(1);
        assertEquals(0.1, speed.getValue(), 1e-6);
        assertEquals(List.of(0.15F * 0.35F, 0.15F), volumes(g, class_3417.GENERIC_STEP));
        g.player.setStackInHand(MAIN, dagger());
        g.tick(1);
        assertEquals(0.115, speed.getValue(), 1e-6);
        g.client.setSneaking(false);
        g.tick(1);
        assertEquals(0.1, speed.getValue(), 1e-6);
    }

    @Test
    void crouchingDeathHidesTheSneakingPlayerFromHostileMobs() {
        IntegratedGame g = game();
        class_1799 cd = dagger().enchant(ModEnchantments.CROUCHING_DEATH.get(), 1);
        g.player.setStackInHand(MAIN, cd);
        // While the player sneaks with Crouching Death, the class_1588 at 6.9 blocks still targets
        // them and the one at 7.2 does not. A plain dagger, or standing up, lets the far one
        // target again.
        class_1588 near = g.world.spawn(new class_1588(g.world, 16));
        near.setPosition(6.9, 0, 0);
        class_1588 far = g.world.spawn(new class_1588(g.world, 16));
        far.setPosition(0, 0, 7.2);
        g.player.setSneaking(true);
        g.tick(1);
        assertSame(g.player, near.getTarget());
        assertNull(far.getTarget());
        g.player.setStackInHand(MAIN, dagger());
        g.tick(1);
        assertSame(g.player, far.getTarget());
        g.player.setStackInHand(MAIN, cd);
        g.player.setSneaking(false);
        g.tick(1);
        assertSame(g.player, far.getTarget());
    }

    @Test
    void thrustParticleIsAGreyCameraFacingQuadAnimatedByAge() {
        IntegratedGame g = game();
        g.player.attackEntity(mob(g, 90));
        g.tick(1);
        // Vertices 0 and 2 are opposite corners. With no rotation the quad spans x -1.6 to -0.4
        // and y -0.09 to 1.89; turning the camera 90 degrees about y lays it along z from 0.6 to
        // -0.6, so it faces the camera. u moves a quarter per tick of age, colour stays grey at
        // brightness 0.4 or more with alpha 1, and light is 240,240.
        List<class_4588.Vertex> turned = render(g, new Quaternionf().rotateY((float) Math.PI / 2));
        assertArrayEquals(new float[] {-1, -0.09F, 0.6F}, turned.get(0).position, 1e-4F);
        assertArrayEquals(new float[] {-1, 1.89F, -0.6F}, turned.get(2).position, 1e-4F);
        for (int age = 1; age <= 4; g.tick(1), age++) {
            List<class_4588.Vertex> quad = render(g, new Quaternionf());
            assertEquals(4, quad.size());
            assertArrayEquals(new float[] {-1.6F, -0.09F, 0}, quad.get(0).position, 1e-4F);
            assertArrayEquals(new float[] {-0.4F, 1.89F, 0}, quad.get(2).position, 1e-4F);
            assertArrayEquals(new float[] {age / 4F, 1}, quad.get(0).uv);
            assertArrayEquals(new float[] {(age - 1) / 4F, 0}, quad.get(2).uv);
            float[] c = quad.get(3).color;
            assertTrue(c[0] == c[1] && c[1] == c[2] && c[0] >= 0.4F && c[0] <= 1 && c[3] == 1);
            assertArrayEquals(new int[] {240, 240}, quad.get(1).light);
        }
    }
}
