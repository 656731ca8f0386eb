// Stand-in for Minecraft's model transformation mode: where an item is drawn.
package net.minecraft;

public enum class_811 {
    FIRST_PERSON_LEFT_HAND,
    FIRST_PERSON_RIGHT_HAND,
    THIRD_PERSON_LEFT_HAND,
    THIRD_PERSON_RIGHT_HAND,
    field_4317,
    GROUND,
    FIXED
}
