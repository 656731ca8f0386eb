// Stand-in for Minecraft's client, joined to an integrated server in the same JVM: the local player, its world,
// options, HUD, models and renderers; the client's input actions reach the server player directly.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 implements Executor {
    private static class_310 instance;
    public final class_315 field_1690 = new class_315();
    public final class_638 field_1687 = new class_638();
    public final class_746 field_1724;
    public final class_329 field_1705 = new class_329(this);
    public class_437 field_1755;
    private final MinecraftServer server;
    private final class_1092 modelManager = new class_1092();
    private final class_918 itemRenderer = new class_918(this.modelManager);
    private final class_759 heldItemRenderer = new class_759(this.itemRenderer);
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_310(MinecraftServer server, UUID playerUuid) {
        instance = this;
        this.server = server;
        this.field_1724 = this.field_1687.spawn(new class_746(this, this.field_1687, playerUuid));
    }

    public static class_310 method_1551() {
        return instance;
    }

    public MinecraftServer server() {
        return this.server;
    }

    public class_3222 serverPlayer() {
        return this.server.method_3760().method_14602(this.field_1724.method_5667());
    }

    public class_1092 method_1554() {
        return this.modelManager;
    }

    public class_918 method_1480() {
        return this.itemRenderer;
    }

    public class_759 heldItemRenderer() {
        return this.heldItemRenderer;
    }

    @Override
    public void execute(Runnable task) {
        // Always queued until the next tick or render, while Minecraft runs a task at once when
        // called on its own thread.
        this.tasks.add(task);
    }

    private void runTasks() {
        Runnable task;
        while ((task = this.tasks.poll()) != null) {
            task.run();
        }
    }

    /**
     * Queued tasks, the held stacks the server sent, the HUD and world ticks, then the end-of-tick event.
     */
    public void tick() {
        this.runTasks();
        class_3222 serverPlayer = this.serverPlayer();
        for (class_1268 hand : class_1268.values()) {
            if (this.field_1724.method_5998(hand) != serverPlayer.method_5998(hand)) {
                this.field_1724.setStackInHand(hand, serverPlayer.method_5998(hand));
            }
        }
        this.field_1705.tick();
        this.field_1687.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /**
     * A frame between ticks: queued tasks, then the HUD.
     */
    public void render(class_332 context) {
        this.runTasks();
        this.field_1705.method_1760(context);
    }

    /**
     * Both players act in the same call with no packet between them, unlike Minecraft's client,
     * which sends the server a packet.
     */
    public void rightClick(class_1268 hand) {
        this.field_1724.useItem(hand);
        this.serverPlayer().useItem(hand);
    }

    public void releaseRightClick() {
        this.field_1724.releaseActiveItem();
        this.serverPlayer().releaseActiveItem();
    }

    public void setSneaking(boolean sneaking) {
        this.field_1724.setSneaking(sneaking);
        this.serverPlayer().setSneaking(sneaking);
    }

    public void setSprinting(boolean sprinting) {
        this.field_1724.setSprinting(sprinting);
        this.serverPlayer().setSprinting(sprinting);
    }
}
