// Stand-in for Minecraft's sound categories.
package net.minecraft;

public enum class_3419 {
    field_15248,
    field_15245,
    HOSTILE,
    NEUTRAL
}
