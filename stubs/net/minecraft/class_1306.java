// Stand-in for Minecraft's arm.
package net.minecraft;

public enum class_1306 {
    LEFT,
    field_6183;

    public class_1306 opposite() {
        return this == LEFT ? field_6183 : LEFT;
    }
}
