// Stand-in for Minecraft's sprite billboard particle: a scaled quad showing one sprite.
package net.minecraft;

public abstract class class_4003 extends class_703 {
    /**
     * Fixed at 0.1; the game picks each particle's starting scale at random from 0.1 to 0.2.
     */
    protected float field_17867 = 0.1F;
    protected class_1058 sprite;

    protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    public float method_18132(float tickDelta) {
        return this.field_17867;
    }

    /**
     * Picks the frame for the particle's age.
     */
    public void method_18142(class_4002 spriteProvider) {
        this.sprite = spriteProvider.method_18139(this.field_3866, this.field_3847);
    }

    protected float method_18133() {
        return this.sprite.minU();
    }

    protected float method_18134() {
        return this.sprite.maxU();
    }

    protected float method_18135() {
        return this.sprite.minV();
    }

    protected float method_18136() {
        return this.sprite.maxV();
    }
}
