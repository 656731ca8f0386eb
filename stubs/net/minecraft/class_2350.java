// Stand-in for Minecraft's block face direction.
package net.minecraft;

public enum class_2350 {
    DOWN,
    UP,
    NORTH,
    SOUTH,
    WEST,
    EAST
}
