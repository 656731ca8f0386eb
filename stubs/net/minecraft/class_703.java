// Stand-in for Minecraft's client particle: position, age, colour, and its tick and geometry hooks.
package net.minecraft;

public abstract class class_703 {
    protected final class_638 world;
    protected final class_5819 field_3840 = new class_5819(System.nanoTime());
    protected double field_3858;
    protected double field_3838;
    protected double field_3856;
    protected double field_3874;
    protected double field_3854;
    protected double field_3871;
    protected int field_3866;
    protected int field_3847;
    protected float field_3861 = 1.0F;
    protected float field_3842 = 1.0F;
    protected float field_3859 = 1.0F;
    protected float field_3841 = 1.0F;
    private boolean dead;

    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this.world = world;
        this.field_3858 = this.field_3874 = x;
        this.field_3838 = this.field_3854 = y;
        this.field_3856 = this.field_3871 = z;
    }

    public abstract void method_3070();

    public abstract void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta);

    public abstract class_3999 method_18122();

    public void method_3085() {
        this.dead = true;
    }

    public boolean isAlive() {
        return !this.dead;
    }

    /**
     * Packed light: block light in the low half, sky light in the high half; full daylight here.
     */
    protected int method_3068(float tickDelta) {
        return 15 << 20 | 15 << 4;
    }
}
