// Stand-in for Minecraft's hostile mob: it targets the nearest player it notices within its follow range.
package net.minecraft;

/**
 * Retargets the nearest live player in range every tick; in Minecraft, targeting comes from AI
 * goals instead.
 */
public class class_1588 extends class_1309 {
    private final double followRange;
    private class_1657 target;

    public class_1588(class_1937 world, double followRange) {
        super(world);
        this.followRange = followRange;
    }

    public class_1657 getTarget() {
        return this.target;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        this.target = null;
        double nearest = Double.MAX_VALUE;
        for (class_1297 entity : this.method_37908().entities()) {
            if (entity instanceof class_1657 player && player.method_5805()) {
                double range = this.followRange * player.method_18390(this);
                double distance = this.method_5858(player);
                if (distance <= range * range && distance < nearest) {
                    nearest = distance;
                    this.target = player;
                }
            }
        }
    }
}
