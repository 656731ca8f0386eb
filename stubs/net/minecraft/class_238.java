// Stand-in for Minecraft's axis-aligned bounding box.
package net.minecraft;

public final class class_238 {
    public final double field_1323;
    public final double field_1322;
    public final double field_1321;
    public final double field_1320;
    public final double field_1325;
    public final double field_1324;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_1323 = Math.min(x1, x2);
        this.field_1322 = Math.min(y1, y2);
        this.field_1321 = Math.min(z1, z2);
        this.field_1320 = Math.max(x1, x2);
        this.field_1325 = Math.max(y1, y2);
        this.field_1324 = Math.max(z1, z2);
    }

    /**
     * Grows the box on the side the vector points to.
     */
    public class_238 method_18804(class_243 direction) {
        double x = direction.field_1352;
        double y = direction.field_1351;
        double z = direction.field_1350;
        return new class_238(
            this.field_1323 + Math.min(0.0, x), this.field_1322 + Math.min(0.0, y), this.field_1321 + Math.min(0.0, z),
            this.field_1320 + Math.max(0.0, x), this.field_1325 + Math.max(0.0, y), this.field_1324 + Math.max(0.0, z));
    }

    public class_238 method_1009(double x, double y, double z) {
        return new class_238(this.field_1323 - x, this.field_1322 - y, this.field_1321 - z, this.field_1320 + x, this.field_1325 + y, this.field_1324 + z);
    }

    public class_238 method_1014(double amount) {
        return this.method_1009(amount, amount, amount);
    }

    public class_243 method_1005() {
        return new class_243((this.field_1323 + this.field_1320) / 2.0, (this.field_1322 + this.field_1325) / 2.0, (this.field_1321 + this.field_1324) / 2.0);
    }

    public boolean intersects(class_238 other) {
        return this.field_1323 < other.field_1320 && this.field_1320 > other.field_1323
            && this.field_1322 < other.field_1325 && this.field_1325 > other.field_1322
            && this.field_1321 < other.field_1324 && this.field_1324 > other.field_1321;
    }

    /**
     * Whether the segment from start to end passes through this box (slab test).
     */
    public boolean intersectsSegment(class_243 start, class_243 end) {
        double[] from = {start.field_1352, start.field_1351, start.field_1350};
        double[] delta = {end.field_1352 - start.field_1352, end.field_1351 - start.field_1351, end.field_1350 - start.field_1350};
        double[] min = {this.field_1323, this.field_1322, this.field_1321};
        double[] max = {this.field_1320, this.field_1325, this.field_1324};
        double enter = 0.0;
        double exit = 1.0;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(delta[axis]) < 1.0E-9) {
                if (from[axis] < min[axis] || from[axis] > max[axis]) {
                    return false;
                }
                continue;
            }
            double t1 = (min[axis] - from[axis]) / delta[axis];
            double t2 = (max[axis] - from[axis]) / delta[axis];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        return enter <= exit;
    }
}
