// Stand-in for the game's launch: vanilla registries, then the loader's entrypoints (once per JVM), then an
// integrated server and client with one player.
package net.minecraft.server;

import java.lang.invoke.MethodHandles;
import java.util.UUID;

import net.fabricmc.loader.standin.LoaderAgent;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_746;

public final class IntegratedGame {
    public final MinecraftServer server;
    public final class_3218 world;
    public final class_3222 player;
    public final class_310 client;
    public final class_746 clientPlayer;

    private IntegratedGame(MinecraftServer server, class_3222 player, class_310 client) {
        this.server = server;
        this.world = server.overworld();
        this.player = player;
        this.client = client;
        this.clientPlayer = client.field_1724;
    }

    public static IntegratedGame start() {
        try {
            for (Class<?> vanilla : new Class<?>[] {class_1802.class, class_3417.class, class_2398.class}) {
                MethodHandles.lookup().ensureInitialized(vanilla);
            }
            LoaderAgent.launchEntrypoints();
        } catch (ReflectiveOperationException error) {
            throw new IllegalStateException("The mod failed to start", error);
        }
        MinecraftServer server = new MinecraftServer();
        UUID uuid = UUID.randomUUID();
        class_3222 player = server.addPlayer(uuid);
        return new IntegratedGame(server, player, new class_310(server, uuid));
    }

    /**
     * One server tick, then one client tick.
     */
    public void tick(int times) {
        // Runs both sides in lockstep on the calling thread, while the game runs the integrated
        // server on its own thread at twenty ticks a second.
        for (int i = 0; i < times; i++) {
            this.server.tick();
            this.client.tick();
        }
    }
}
