// Stand-in for Minecraft's client-side player.
package net.minecraft;

import java.util.UUID;

public class class_742 extends class_1657 {
    public class_742(class_638 world, UUID uuid) {
        super(world, uuid);
    }
}
