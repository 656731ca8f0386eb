// Stand-in for Minecraft's damage helper: what armour lets through.
package net.minecraft;

public final class class_1280 {
    private class_1280() {
    }

    /**
     * Each armour point stops 4%, worn down by heavy hits and toughness, never below a fifth of the armour
     * nor above 20 points.
     */
    public static float method_5496(class_1309 entity, float damage, class_1282 source, float armor, float toughness) {
        float toughnessFactor = 2.0F + toughness / 4.0F;
        float effectiveArmor = Math.max(armor / 5.0F, Math.min(armor - damage / toughnessFactor, 20.0F));
        return damage * (1.0F - effectiveArmor / 25.0F);
    }
}
