/*
 * Registers and sends three custom payloads through Architectury's NetworkManager. A field-less
 * dash request goes from client to server. A field-less heart-wave signal and a positioned
 * backstab-thrust effect go from server to client. Incoming packets are passed to the server or
 * client thread before VanillaSwordDashHandler or LongSwordClient acts on them. Each register
 * method is guarded by its own flag, so calling it again does nothing.
 */
package com.yourname.longsword;

import dev.architectury.networking.NetworkManager;

import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class LongSwordNetworking {
    private static boolean serverReceiversRegistered;
    private static boolean clientReceiversRegistered;

    private LongSwordNetworking() {
    }

    public static void registerServerReceivers() {
        if (serverReceiversRegistered) {
            return;
        }

        serverReceiversRegistered = true;
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, DASHPacket.TYPE, DASHPacket.CODEC, (packet, context) -> {
            class_1657 playerEntity = context.getPlayer();
            // Drops packets whose sender is not a server player or has no server. Otherwise the
            // dash runs through execute on the server, not on the receiving thread.
            if (!(playerEntity instanceof class_3222 player) || player.method_5682() == null) {
                return;
            }

            player.method_5682().execute(() -> VanillaSwordDashHandler.tryDash(player));
        });
    }

    public static void registerClientReceivers() {
        if (clientReceiversRegistered) {
            return;
        }

        clientReceiversRegistered = true;
        NetworkManager.registerReceiver(NetworkManager.Side.S2C, LifestealHeartWavePacket.TYPE, LifestealHeartWavePacket.CODEC, (packet, context) -> {
            // The packet carries no data; its arrival alone starts the wave.
            context.queue(() -> LongSwordClient.triggerLifestealHeartWave(class_310.method_1551()));
        });
        NetworkManager.registerReceiver(NetworkManager.Side.S2C, BackstabThrustPacket.TYPE, BackstabThrustPacket.CODEC, (packet, context) -> {
            context.queue(() -> LongSwordClient.spawnBackstabThrust(
                class_310.method_1551(),
                packet.x,
                packet.y,
                packet.z,
                packet.yawDegrees
            ));
        });
    }

    /**
     * Called from LongSwordClient.handleClientTick after a detected double tap.
     */
    public static void sendDashRequest() {
        NetworkManager.sendToServer(new DASHPacket());
    }

    public static void sendLifestealHeartWave(class_3222 player) {
        NetworkManager.sendToPlayer(player, new LifestealHeartWavePacket());
    }

    public static void sendBackstabThrust(class_3222 player, double x, double y, double z, float yawDegrees) {
        NetworkManager.sendToPlayer(player, new BackstabThrustPacket(x, y, z, yawDegrees));
    }

    /**
     * Sends to each player in the world within 32 blocks of the point. The check compares squared
     * distance against 1024, so no square root is taken.
     */
    public static void sendBackstabThrust(class_3218 world, double x, double y, double z, float yawDegrees) {
        for (class_3222 player : world.method_18456()) {
            if (player.method_5649(x, y, z) <= 32.0 * 32.0) {
                sendBackstabThrust(player, x, y, z, yawDegrees);
            }
        }
    }

    public record DASHPacket() implements class_8710 {
        public static final class_2960 ID = class_2960.method_60655("vanillaplusweapons", "vanilla_sword_dash");
        public static final class_8710.class_9154<DASHPacket> TYPE = new class_8710.class_9154<>(ID);
        /**
         * Built from one shared instance, since the payload has no fields to encode.
         */
        public static final class_9139<class_2540, DASHPacket> CODEC = class_9139.method_56431(new DASHPacket());

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }

    public record LifestealHeartWavePacket() implements class_8710 {
        public static final class_2960 ID = class_2960.method_60655("vanillaplusweapons", "lifesteal_heart_wave");
        public static final class_8710.class_9154<LifestealHeartWavePacket> TYPE = new class_8710.class_9154<>(ID);
        public static final class_9139<class_2540, LifestealHeartWavePacket> CODEC = class_9139.method_56431(new LifestealHeartWavePacket());

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }

    public record BackstabThrustPacket(double x, double y, double z, float yawDegrees) implements class_8710 {
        public static final class_2960 ID = class_2960.method_60655("vanillaplusweapons", "backstab_thrust");
        public static final class_8710.class_9154<BackstabThrustPacket> TYPE = new class_8710.class_9154<>(ID);
        /**
         * Writes x, y and z as doubles, then yaw as a float, 28 bytes in all; the decoder reads
         * them back in the same order.
         */
        public static final class_9139<class_2540, BackstabThrustPacket> CODEC = class_9139.method_56437(
            (buf, packet) -> {
                buf.method_52940(packet.x);
                buf.method_52940(packet.y);
                buf.method_52940(packet.z);
                buf.method_52941(packet.yawDegrees);
            },
            buf -> new BackstabThrustPacket(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readFloat())
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }
}
