// Stand-in for Minecraft's particle texture sheet: how a particle's quads are blended.
package net.minecraft;

public enum class_3999 {
    field_17830
}
