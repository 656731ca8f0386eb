/*
 * Fabric entry point that runs the shared setup and then wires in the server-side handlers. At the
 * end of each server tick it runs the invulnerability handler and then the dash handler. It
 * cancels entity and block attacks whenever ScytheCooldownBlocker says the stack in the swinging
 * hand should block a left click. It also appends the combat item list to an item group.
 */
package com.yourname.longsword.fabric;

import com.yourname.longsword.LongSwordMod;
import com.yourname.longsword.ScytheCooldownBlocker;
import com.yourname.longsword.ScytheInvulnerabilityManager;
import com.yourname.longsword.VanillaSwordDashHandler;
import com.yourname.longsword.item.ModItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1269;
import net.minecraft.class_7706;

public final class LongSwordModFabric implements ModInitializer {
    public void onInitialize() {
        LongSwordMod.init();
        // Runs once per server tick, after the tick's own updates, with the invulnerability
        // handler always before the dash handler.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            ScytheInvulnerabilityManager.tickServer(server);
            VanillaSwordDashHandler.tickServer(server);
        });
        // Cancel left clicks while a scythe is on cooldown
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hit) -> ScytheCooldownBlocker.shouldBlockLeftClick(player.method_5998(hand), player) ? class_1269.field_5814 : class_1269.field_5811);
        // Same check as for entities, with the stack taken from the hand that swung. The first
        // result cancels the attack and the second passes it on.
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> ScytheCooldownBlocker.shouldBlockLeftClick(player.method_5998(hand), player) ? class_1269.field_5814 : class_1269.field_5811);
        // getCombatTabItems resolves the registry suppliers when the event fires, so the items
        // must be registered by then.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> ModItems.getCombatTabItems().forEach(entries::method_45421));
    }
}
