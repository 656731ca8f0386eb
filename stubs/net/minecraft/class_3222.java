// Stand-in for Minecraft's server player, with the server's handling of the player's left clicks.
package net.minecraft;

import java.util.UUID;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    private class_2338 breakingBlock;

    public class_3222(MinecraftServer server, class_3218 world, UUID uuid) {
        super(world, uuid);
        this.server = server;
    }

    public MinecraftServer method_5682() {
        return this.server;
    }

    public class_3218 method_51469() {
        return (class_3218) this.method_37908();
    }

    /**
     * Left click on an entity: the attack-entity callback first, and only on PASS the attack.
     */
    public void attackEntity(class_1297 target) {
        if (AttackEntityCallback.EVENT.invoker().interact(this, this.method_37908(), class_1268.field_5808, target, new class_3966(target)) == class_1269.field_5811) {
            this.method_7324(target);
        }
    }

    /**
     * Left click on a block: the attack-block callback first, and only on PASS the block starts breaking.
     */
    public void attackBlock(class_2338 pos, class_2350 direction) {
        if (AttackBlockCallback.EVENT.invoker().interact(this, this.method_37908(), class_1268.field_5808, pos, direction) == class_1269.field_5811) {
            this.breakingBlock = pos;
        }
    }

    public class_2338 getBreakingBlock() {
        return this.breakingBlock;
    }
}
