// Stand-in for Minecraft's immutable 3D vector of doubles.
package net.minecraft;

/**
 * Final here, while the game's vector class can be subclassed.
 */
public final class class_243 {
    public static final class_243 ZERO = new class_243(0.0, 0.0, 0.0);
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public double method_10216() {
        return this.field_1352;
    }

    public double method_10214() {
        return this.field_1351;
    }

    public double method_10215() {
        return this.field_1350;
    }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(this.field_1352 + x, this.field_1351 + y, this.field_1350 + z);
    }

    public class_243 method_1019(class_243 other) {
        return this.method_1031(other.field_1352, other.field_1351, other.field_1350);
    }

    public class_243 method_1020(class_243 other) {
        return this.method_1031(-other.field_1352, -other.field_1351, -other.field_1350);
    }

    public class_243 method_1021(double factor) {
        return new class_243(this.field_1352 * factor, this.field_1351 * factor, this.field_1350 * factor);
    }

    public double method_1026(class_243 other) {
        return this.field_1352 * other.field_1352 + this.field_1351 * other.field_1351 + this.field_1350 * other.field_1350;
    }

    public double method_1027() {
        return this.method_1026(this);
    }

    public double method_1033() {
        return Math.sqrt(this.method_1027());
    }

    /**
     * A vector shorter than 1.0E-4 normalises to zero, as in the game.
     */
    public class_243 method_1029() {
        double length = this.method_1033();
        // Multiplies by the reciprocal where the game divides each component by the length, so a
        // last bit can differ.
        return length < 1.0E-4 ? ZERO : this.method_1021(1.0 / length);
    }

    @Override
    public String toString() {
        return "(" + this.field_1352 + ", " + this.field_1351 + ", " + this.field_1350 + ")";
    }
}
