// Stand-in for Minecraft's block position.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public static class_2338 containing(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_243 center() {
        return new class_243(this.x + 0.5, this.y + 0.5, this.z + 0.5);
    }
}
