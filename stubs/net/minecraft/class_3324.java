// Stand-in for Minecraft's player manager: the server's players by UUID.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class class_3324 {
    private final Map<UUID, class_3222> players = new LinkedHashMap<>();

    public class_3222 method_14602(UUID uuid) {
        return this.players.get(uuid);
    }

    public List<class_3222> method_14571() {
        // A copy, unlike Minecraft, which returns its live player list.
        return List.copyOf(this.players.values());
    }

    public void add(class_3222 player) {
        this.players.put(player.method_5667(), player);
    }
}
