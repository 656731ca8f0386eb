/*
 * Exercises the iron scythe with chosen Vampirism and Feast levels. start waits 22 ticks after
 * equipping, mob places a victim at z 2 with the given maximum and current method_6032, and kill
 * hits a one-health victim after setting the player's own values. raised renders the HUD and
 * returns the first heart drawn off its row, or -1, which is how the heart wave is followed tick
 * by tick.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.longsword.enchantment.ModEnchantments;
import com.yourname.longsword.item.ModItems;
import com.yourname.longsword.mixin.client.InGameHudAccessorMixin;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5134;
import net.minecraft.server.IntegratedGame;

import org.junit.jupiter.api.Test;

class ScytheTest {
    private static class_1799 scythe(int vampirism, int feast) {
        return new class_1799(ModItems.IRON_SCYTHE.get()).enchant(ModEnchantments.VAMPIRISM.get(), vampirism)
            .enchant(ModEnchantments.FEAST.get(), feast);
    }

    private static IntegratedGame start(int vampirism, int feast) {
        IntegratedGame game = IntegratedGame.start();
        game.player.setStackInHand(class_1268.field_5808, scythe(vampirism, feast));
        game.tick(22);
        return game;
    }

    private static class_1309 mob(IntegratedGame game, float maxHealth, float health) {
        class_1309 mob = game.world.spawn(new class_1309(game.world));
        mob.method_5996(class_5134.MAX_HEALTH).setBaseValue(maxHealth);
        mob.setHealth(health);
        mob.setPosition(0, 0, 2);
        return mob;
    }

    private static IntegratedGame kill(int vampirism, int feast, float victimMax, float health, float absorption) {
        IntegratedGame game = start(vampirism, feast);
        game.player.setHealth(health);
        game.player.method_6073(absorption);
        game.player.attackEntity(mob(game, victimMax, 1));
        return game;
    }

    private static List<String> sounds(IntegratedGame game, class_3414 sound) {
        return game.world.sounds().stream().filter(s -> s.sound() == sound).map(s -> s.volume() + "/" + s.pitch()).toList();
    }

    private static int raised(IntegratedGame game) {
        class_332 context = new class_332();
        game.client.render(context);
        // A heart rests at y 200 minus 10 per full row of ten, so index 12 sits at 190; any other
        // y means that heart is raised.
        return context.hearts().stream().filter(h -> h.y() != 200 - h.index() / 10 * 10)
            .mapToInt(class_332.Heart::index).findFirst().orElse(-1);
    }

    private static boolean hurt(IntegratedGame game, class_1309 entity, float amount) {
        return entity.method_5643(game.player.method_48923().method_48802(game.player), amount);
    }

    private static void assertVelocity(double x, double y, double z, class_243 v) {
        assertEquals(x, v.field_1352, 1e-6);
        assertEquals(y, v.field_1351, 1e-6);
        assertEquals(z, v.field_1350, 1e-6);
    }

    @Test
    void hitKnocksBackAndStartsCooldownThatBlocksClicks() {
        IntegratedGame game = start(0, 0);
        game.player.setRotation(30, 0);
        class_1309 mob = mob(game, 20, 20);
        game.player.attackEntity(mob);
        // A plain hit takes 7.5. At yaw 30 the mob is thrown 1.35 horizontally, -1.35/2 on x and
        // 1.35*sqrt(0.75) on z, plus 0.4 up. The item is then on cooldown, and two sweep particles
        // appear.
        assertEquals(12.5F, mob.method_6032());
        assertVelocity(-1.35 / 2, 0.4, 1.35 * Math.sqrt(0.75), mob.method_18798());
        assertTrue(game.player.method_7357().method_7904(ModItems.IRON_SCYTHE.get()));
        assertEquals(List.of("1.0/1.0", "1.0/0.85"), sounds(game, class_3417.field_14706));
        assertEquals(2, game.world.particles().stream().filter(p -> p.particle() == class_2398.SWEEP_ATTACK).count());

        // Seven ticks on, the cooldown still blocks both the attack and the start of block
        // breaking; one tick later breaking starts.
        game.tick(7);
        game.player.attackEntity(mob);
        game.player.attackBlock(new class_2338(0, -1, 0), class_2350.UP);
        assertEquals(12.5F, mob.method_6032());
        assertNull(game.player.getBreakingBlock());
        game.tick(1);
        game.player.attackBlock(new class_2338(0, -1, 0), class_2350.UP);
        assertEquals(new class_2338(0, -1, 0), game.player.getBreakingBlock());
    }

    @Test
    void killHealsOutlinesVictimAndRunsHeartWave() {
        IntegratedGame game = start(2, 0);
        game.player.setHealth(10);
        class_1309 mob = mob(game, 20, 1);
        class_238 b = mob.method_5829();
        game.player.attackEntity(mob);
        assertFalse(mob.method_5805());
        // Vampirism 2 on a 20-max kill heals 4, from 10 to 14. Together with Vampirism 1 healing
        // 4.5 on a 30-max victim, this fits a tenth of the victim's maximum plus a twentieth per
        // level. The death sound drops to 0.55 volume and 0.42 pitch.
        assertEquals(14.0F, game.player.method_6032());
        assertEquals(List.of("0.55/0.42"), sounds(game, class_3417.GENERIC_DEATH));
        var dust = game.world.particles().stream().filter(p -> p.particle() instanceof class_2390).toList();
        // All 96 dust particles sit on at least two of the victim's box faces, that is, on the box
        // edges; the raised heart then steps from index 0 to 4 on consecutive ticks.
        assertEquals(96, dust.size());
        for (var p : dust) {
            assertTrue((p.x() == b.field_1323 || p.x() == b.field_1320 ? 1 : 0) + (p.y() == b.field_1322 || p.y() == b.field_1325 ? 1 : 0)
                + (p.z() == b.field_1321 || p.z() == b.field_1324 ? 1 : 0) >= 2);
        }
        for (int i = 0; i < 5; i++) {
            assertEquals(i, raised(game));
            game.tick(1);
        }
    }

    @Test
    void sneakingHitPullsTargetTowardPlayer() {
        IntegratedGame game = start(0, 0);
        game.client.setSneaking(true);
        class_1309 mob = mob(game, 20, 20);
        game.player.attackEntity(mob);
        // Sneaking turns the push into a pull of 1.15 toward the player, with a z share of 2 over
        // hypot(2, 0.567), plus 0.18 up; a field_15093 sound plays at 0.9/0.95.
        assertVelocity(0, 0.18, -2 * 1.15 / Math.hypot(2, 1.62 * 0.35), mob.method_18798());
        assertTrue(game.player.method_7357().method_7904(ModItems.IRON_SCYTHE.get()));
        assertEquals(List.of("0.9/0.95"), sounds(game, class_3417.field_15093));
        assertEquals(List.of("1.0/1.0"), sounds(game, class_3417.field_14706));
    }

    @Test
    void lifestealScalesWithVampirismAndFeastOverflowsIntoCappedAbsorption() {
        IntegratedGame game = kill(1, 0, 30, 10, 0);
        // Feast sends healing past the 20 cap into absorption: at 19, a gain of 2 fills health and
        // leaves 1 spare. Absorption starting at 19 is capped at 20, while an existing 25 is left
        // as it is.
        assertEquals(14.5F, game.player.method_6032());
        game = kill(0, 1, 20, 19, 0);
        assertEquals(20.0F, game.player.method_6032());
        assertEquals(1.0F, game.player.method_6067());
        game = kill(2, 1, 20, 18.5F, 19);
        assertEquals(20.0F, game.player.method_6032());
        assertEquals(20.0F, game.player.method_6067());
        game = kill(2, 1, 20, 20, 25);
        assertEquals(25.0F, game.player.method_6067());
    }

    @Test
    void deathSoundStaysNormalForPlayerVictimsAndSurvivors() {
        IntegratedGame game = start(0, 0);
        class_1309 mob = mob(game, 20, 20);
        game.player.attackEntity(mob);
        // This mob dies from a separate 100-point hurt, and the later player victim dies to the
        // scythe. Both use the plain 1.0/1.0 death sound, and the player victim brings no healing
        // and no new dust.
        hurt(game, mob, 100);
        game.tick(22);
        game.player.setHealth(10);
        class_3222 victim = game.world.spawn(new class_3222(game.server, game.world, UUID.randomUUID()));
        victim.setPosition(0, 0, 2);
        victim.setHealth(1);
        int particles = game.world.particles().size();
        game.player.attackEntity(victim);
        assertFalse(victim.method_5805());
        assertEquals(List.of("1.0/1.0", "1.0/1.0"), sounds(game, class_3417.GENERIC_DEATH));
        assertEquals(10.0F, game.player.method_6032());
        assertEquals(0, game.world.particles().stream().skip(particles).filter(p -> p.particle() instanceof class_2390).count());
    }

    @Test
    void playerIsInvulnerableOnlyWhileCooldownRuns() {
        IntegratedGame game = start(0, 0);
        game.player.attackEntity(mob(game, 20, 20));
        game.tick(1);
        // Invulnerability lasts from the hit through seven more ticks and ends on the eighth, with
        // the cooldown; a player already set with method_5684(true) stays so past that.
        assertTrue(game.player.method_5655());
        assertFalse(hurt(game, game.player, 5));
        game.tick(6);
        assertTrue(game.player.method_5655());
        game.tick(1);
        assertFalse(game.player.method_5655());
        assertTrue(hurt(game, game.player, 5));

        game.tick(22);
        game.player.method_5684(true);
        game.player.attackEntity(mob(game, 20, 20));
        game.tick(9);
        assertTrue(game.player.method_5655());
    }

    @Test
    void heartWaveLastsMaxHealthPlusFiveTicksAndYieldsToRegeneration() throws Exception {
        // The wave's end tick, read by reflection, must be 9 past the accessor's tick count. Once
        // REGENERATION is added, the raised index follows ticks modulo 25 up to 24, and after that
        // no heart is raised.
        IntegratedGame game = kill(0, 0, 20, 10, 0);
        game.clientPlayer.method_6073(40);
        game.tick(1);
        class_329 hud = game.client.field_1705;
        int ticks = ((InGameHudAccessorMixin) hud).vanillaplusweapons$getTicks();
        var end = class_329.class.getDeclaredField("heartJumpEndTick");
        end.setAccessible(true);
        assertEquals(ticks + 9L, end.getLong(hud));
        game.clientPlayer.method_37222(new class_1293(class_1294.REGENERATION, 2, 0), null);
        assertEquals(ticks % 25, raised(game));
        game.tick(23);
        assertEquals(24, raised(game));
        game.tick(1);
        assertEquals(-1, raised(game));
    }
}
