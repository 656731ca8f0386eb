// Stand-in for Fabric API's attack-block callback: the first result other than PASS wins and cancels the block breaking.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

@FunctionalInterface
public interface AttackBlockCallback {
    Event<AttackBlockCallback> EVENT = new Event<>(listeners -> (player, world, hand, pos, direction) -> {
        for (AttackBlockCallback listener : listeners) {
            class_1269 result = listener.interact(player, world, hand, pos, direction);
            if (result != class_1269.field_5811) {
                return result;
            }
        }
        return class_1269.field_5811;
    });

    class_1269 interact(class_1657 player, class_1937 world, class_1268 hand, class_2338 pos, class_2350 direction);
}
