/*
 * Writes a config file into a temporary game folder before any test starts, then drives an
 * IntegratedGame through dashes to check that the file's values take effect and that the
 * unparseable vanillaSwordDashUpwardBoost value is reported on System.err. Each test builds its
 * own game through game(), which sprints, waits 20 ticks and sends one dash request, so both tests
 * begin one tick into a LENGTHY_RUSH level-1 dash.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.longsword.enchantment.ModEnchantments;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.server.IntegratedGame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SettingsTest {
    private static final ByteArrayOutputStream ERR = new ByteArrayOutputStream();

    @BeforeAll
    static void writeSettings() throws Exception {
        // Platform.getConfigFolder resolves config under the standin.gameDir property, so the
        // property must be set before the file below is written and before any game starts.
        var dir = Files.createTempDirectory("game");
        System.setProperty("standin.gameDir", dir.toString());
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/vanillaplusweapons.properties"), "swordBlockingEnabled=false\n"
            + "vanillaSwordDashCooldownTicks=5\nvanillaSwordDashDurationTicks=31\n"
            + "vanillaSwordDashHorizontalSpeed=0.8\nvanillaSwordDashUpwardBoost=high\n");
        // The ERR buffer replaces System.err with autoflush on, and the swap is never undone, so
        // later output from every test in this class lands there too.
        System.setErr(new PrintStream(ERR, true));
    }

    private static IntegratedGame game() {
        IntegratedGame g = IntegratedGame.start();
        g.player.setStackInHand(class_1268.field_5808, new class_1799(class_1802.field_8371).enchant(ModEnchantments.LENGTHY_RUSH.get(), 1));
        g.client.setSprinting(true);
        g.tick(20);
        LongSwordNetworking.sendDashRequest();
        g.tick(1);
        return g;
    }

    @Test
    void settingsTurnBlockingOffAndSetTheDash() {
        IntegratedGame g = game();
        var p = g.player;
        // The 0.8 is vanillaSwordDashHorizontalSpeed from the file.
        assertEquals(0.8, p.method_18798().field_1350, 1e-6);
        g.client.rightClick(class_1268.field_5808);
        // With swordBlockingEnabled=false, method_6115() stays false on both the server player and
        // the client player after the right click.
        assertFalse(p.method_6115() || g.clientPlayer.method_6115());
        g.tick(14);
        LongSwordNetworking.sendDashRequest();
        g.tick(23);
        assertEquals(0.8, p.method_18798().field_1350, 1e-6);
        assertEquals(19, p.method_7344().method_7586());
        g.tick(1);
        // One tick after the previous check the value is 0.8 × 0.91, so the dash no longer holds
        // the speed.
        assertEquals(0.8 * 0.91, p.method_18798().field_1350, 1e-6);
        // A request sent right after that is accepted, seen as food going from 19 to 18 within one
        // tick.
        LongSwordNetworking.sendDashRequest();
        g.tick(1);
        assertEquals(18, p.method_7344().method_7586());
    }

    @Test
    void malformedValueKeepsDefaultAndWarns() {
        IntegratedGame g = game();
        // SwordDashTest expects 0.1 × 0.98 for a dash under default settings, so the bad value
        // 'high' leaves the default upward boost in place.
        assertEquals(0.1 * 0.98, g.player.method_18798().field_1351, 1e-6);
        assertTrue(ERR.toString().contains("vanillaSwordDashUpwardBoost value 'high'"));
    }
}
