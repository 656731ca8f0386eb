/*
 * Watches the forward key on the client for a double tap and sends a dash request to the server.
 * It also keeps a timed heart-wave animation that the HUD can query. triggerLifestealHeartWave
 * records a start tick and a length, and getLifestealHeartWaveIndex later reads and clears them.
 * Both use the tick counter read through InGameHudAccessorMixin. spawnBackstabThrust only spawns a
 * particle.
 */
package com.yourname.longsword;

import com.yourname.longsword.mixin.client.InGameHudAccessorMixin;
import com.yourname.longsword.particle.ModParticleTypes;

import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_746;

public final class LongSwordClient {
    private static final int LIFESTEAL_HEART_PULSE_TICKS = 10;
    /**
     * Largest gap in ticks between two presses that still counts as a double tap.
     */
    private static final int FORWARD_DOUBLE_TAP_TICKS = 7;
    private static boolean forwardKeyWasPressed;
    /**
     * Starts at twice the tap window, so a first press at tick 0 gives a gap of 14 and is not
     * taken as a double tap.
     */
    private static int lastForwardTapTick = -14;
    private static int lastDashRequestTick = -1000;
    private static int lifestealHeartWaveStartTick = -1;
    private static int lifestealHeartWaveDuration;

    private LongSwordClient() {
    }

    public static void handleClientTick(class_310 client) {
        class_746 player = client.field_1724;
        boolean forwardPressed = client.field_1690.field_1894.method_1434();
        // Only the rising edge of the key counts: releasing clears the flag and holding returns
        // early, so one long press is one tap.
        if (!forwardPressed) {
            forwardKeyWasPressed = false;
            return;
        }

        if (forwardKeyWasPressed) {
            return;
        }

        forwardKeyWasPressed = true;
        if (player == null) {
            return;
        }

        // The HUD's tick count, which, unlike field_6012, does not restart on respawn.
        int currentTick = ((InGameHudAccessorMixin) client.field_1705).vanillaplusweapons$getTicks();
        // Example: taps at ticks 100 and 105 give a gap of 5, within 7, so a request may be sent.
        // The second tap becomes the new reference, so a third tap at 110 could request again.
        boolean doubleTapped = currentTick - lastForwardTapTick <= FORWARD_DOUBLE_TAP_TICKS;
        lastForwardTapTick = currentTick;
        if (doubleTapped && canDashOnForwardDoubleTap(client, player, currentTick)) {
            lastDashRequestTick = currentTick;
            LongSwordNetworking.sendDashRequest();
        }
    }

    private static boolean canDashOnForwardDoubleTap(class_310 client, class_746 player, int currentTick) {
        if (client.field_1755 != null || player == null || !player.method_5805() || !player.method_5624()) {
            return false;
        }

        // Client copy of the cooldown and attack-strength checks; the server repeats its own in
        // VanillaSwordDashHandler.canDash before dashing.
        return currentTick - lastDashRequestTick >= ModConfig.getVanillaSwordDashCooldownTicks()
            && player.method_7261(0.0F) >= 1.0F
            && WeaponTypeHelper.isDashSword(player.method_6047());
    }

    public static void triggerLifestealHeartWave(class_310 client) {
        if (client.field_1724 == null || client.field_1705 == null) {
            return;
        }

        InGameHudAccessorMixin inGameHud = (InGameHudAccessorMixin) client.field_1705;
        lifestealHeartWaveStartTick = inGameHud.vanillaplusweapons$getTicks();
        // Wave length in ticks is the value from method_6063 plus 5, rounded by method_15386 and
        // at least 1; a value of 20.0 gives 25 ticks.
        lifestealHeartWaveDuration = Math.max(1, class_3532.method_15386(client.field_1724.method_6063() + 5.0F));
        inGameHud.vanillaplusweapons$setHeartJumpEndTick(inGameHud.vanillaplusweapons$getTicks() + LIFESTEAL_HEART_PULSE_TICKS);
    }

    /**
     * Returns the ticks since the wave started, from 0 to duration minus 1, or -1 when none runs.
     * A finished wave, or one with negative elapsed time, is cleared here, so this call also ends
     * the wave.
     */
    public static int getLifestealHeartWaveIndex(class_310 client) {
        if (client.field_1724 == null || client.field_1705 == null || lifestealHeartWaveStartTick < 0 || lifestealHeartWaveDuration <= 0) {
            return -1;
        }

        InGameHudAccessorMixin inGameHud = (InGameHudAccessorMixin) client.field_1705;
        int elapsedTicks = inGameHud.vanillaplusweapons$getTicks() - lifestealHeartWaveStartTick;
        if (elapsedTicks < 0 || elapsedTicks >= lifestealHeartWaveDuration) {
            lifestealHeartWaveStartTick = -1;
            lifestealHeartWaveDuration = 0;
            return -1;
        }

        return elapsedTicks;
    }

    public static void spawnBackstabThrust(class_310 client, double x, double y, double z, float yawDegrees) {
        if (client.field_1687 == null) {
            return;
        }

        client.field_1687.method_8406(ModParticleTypes.BACKSTAB_THRUST.get(), x, y, z, yawDegrees, 0.0, 0.0);
    }
}
