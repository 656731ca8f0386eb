// Stand-in for Minecraft's status effect instance: an effect with ticks left and an amplifier.
package net.minecraft;

public final class class_1293 {
    private final class_1291 effect;
    private final int amplifier;
    private int duration;

    public class_1293(class_1291 effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_1291 effect() {
        return this.effect;
    }

    public int duration() {
        return this.duration;
    }

    public int amplifier() {
        return this.amplifier;
    }

    /**
     * Counts one tick down; false once it ran out.
     */
    boolean tick() {
        return --this.duration > 0;
    }
}
