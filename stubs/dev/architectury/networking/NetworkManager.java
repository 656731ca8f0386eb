// Stand-in for Architectury's networking: payloads cross between the integrated client and server
// through their codecs and a class_2540, then reach the other side's receiver.
package dev.architectury.networking;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class NetworkManager {
    private static final Map<Side, Map<class_2960, Registration<?>>> RECEIVERS = new EnumMap<>(Side.class);

    private NetworkManager() {
    }

    public static <T extends class_8710> void registerReceiver(Side side, class_8710.class_9154<T> type, class_9139<? super class_2540, T> codec, NetworkReceiver<T> receiver) {
        RECEIVERS.computeIfAbsent(side, key -> new HashMap<>()).put(type.id(), new Registration<>(codec, receiver));
    }

    /**
     * From the client's player to the server player with the same UUID.
     */
    public static void sendToServer(class_8710 payload) {
        class_310 client = class_310.method_1551();
        class_3222 player = client.server().method_3760().method_14602(client.field_1724.method_5667());
        deliver(Side.C2S, payload, player, client.server());
    }

    /**
     * Reaches the client only when its player is this player; otherwise nobody is connected for it.
     */
    public static void sendToPlayer(class_3222 player, class_8710 payload) {
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1724 != null && client.field_1724.method_5667().equals(player.method_5667())) {
            deliver(Side.S2C, payload, client.field_1724, client);
        }
    }

    private static <T extends class_8710> void deliver(Side side, class_8710 payload, class_1657 player, Executor executor) {
        @SuppressWarnings("unchecked")
        Registration<T> registration = (Registration<T>) RECEIVERS.getOrDefault(side, Map.of()).get(payload.method_56479().id());
        if (registration == null || player == null) {
            return;
        }
        class_2540 buf = new class_2540();
        @SuppressWarnings("unchecked")
        T value = (T) payload;
        // The payload is encoded and decoded in process and the receiver runs at once on the
        // caller's thread, with queue handing tasks to the given executor; in Architectury the
        // packet goes over the connection and is received on the other side.
        registration.codec.encode(buf, value);
        T received = registration.codec.decode(buf);
        registration.receiver.receive(received, new PacketContext() {
            @Override
            public class_1657 getPlayer() {
                return player;
            }

            @Override
            public void queue(Runnable task) {
                executor.execute(task);
            }
        });
    }

    private record Registration<T>(class_9139<? super class_2540, T> codec, NetworkReceiver<T> receiver) {
    }

    public enum Side {
        S2C,
        C2S
    }

    @FunctionalInterface
    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    public interface PacketContext {
        class_1657 getPlayer();

        void queue(Runnable task);
    }
}
