// Stand-in for Minecraft's hunger manager: food level and exhaustion.
package net.minecraft;

/**
 * Keeps only food level and exhaustion, with no saturation or food tick.
 */
public final class class_1702 {
    private int foodLevel = 20;
    private float exhaustion;

    public int method_7586() {
        return this.foodLevel;
    }

    public void method_7580(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float getExhaustion() {
        return this.exhaustion;
    }

    public void method_7583(float exhaustion) {
        this.exhaustion = Math.min(this.exhaustion + exhaustion, 40.0F);
    }
}
