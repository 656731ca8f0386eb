// Stand-in for Minecraft's (integrated) server: counts its ticks; queued tasks, then the world tick, then the end-of-tick event.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer implements Executor {
    private final class_3218 world = new class_3218();
    private final class_3324 playerManager = new class_3324();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private int ticks;

    public class_3218 overworld() {
        return this.world;
    }

    public int method_3780() {
        return this.ticks;
    }

    public class_3324 method_3760() {
        return this.playerManager;
    }

    public class_3222 addPlayer(UUID uuid) {
        class_3222 player = this.world.spawn(new class_3222(this, this.world, uuid));
        this.playerManager.add(player);
        return player;
    }

    @Override
    public void execute(Runnable task) {
        this.tasks.add(task);
    }

    public void tick() {
        this.ticks++;
        Runnable task;
        while ((task = this.tasks.poll()) != null) {
            task.run();
        }
        this.world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
