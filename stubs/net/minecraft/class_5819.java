// Stand-in for Minecraft's random source; seedable so a run can be repeated.
package net.minecraft;

import java.util.Random;

public final class class_5819 {
    private final Random random;

    public class_5819(long seed) {
        this.random = new Random(seed);
    }

    public void setSeed(long seed) {
        this.random.setSeed(seed);
    }

    public float method_43057() {
        return this.random.nextFloat();
    }
}
