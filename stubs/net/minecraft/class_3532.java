// Stand-in for Minecraft's math helpers.
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    /**
     * Exact, unlike Minecraft's table-based sine and cosine, which differ slightly.
     */
    public static float method_15374(float radians) {
        return (float) Math.sin(radians);
    }

    public static float method_15362(float radians) {
        return (float) Math.cos(radians);
    }

    public static int method_15386(float value) {
        return (int) Math.ceil(value);
    }

    public static int method_15384(double value) {
        return (int) Math.ceil(value);
    }

    public static double method_16436(double delta, double start, double end) {
        return start + delta * (end - start);
    }
}
