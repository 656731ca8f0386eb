// Stand-in for Minecraft's server world: its players, and the particles it sends on to them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    private final List<SentParticles> particles = new ArrayList<>();

    public class_3218() {
        super(false);
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : this.entities()) {
            if (entity instanceof class_3222 player) {
                players.add(player);
            }
        }
        return players;
    }

    public List<SentParticles> particles() {
        return this.particles;
    }

    /**
     * Sent to each player within 32 blocks; returns how many got it.
     */
    public int method_14199(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        int receivers = 0;
        for (class_3222 player : this.method_18456()) {
            if (player.method_5649(x, y, z) < 32.0 * 32.0) {
                receivers++;
            }
        }
        this.particles.add(new SentParticles(particle, x, y, z, count, receivers));
        return receivers;
    }

    public record SentParticles(class_2394 particle, double x, double y, double z, int count, int receivers) {
    }
}
