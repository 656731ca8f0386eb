// Stand-in for Minecraft's sprite: a texture and where it sits in the atlas.
package net.minecraft;

public record class_1058(class_2960 texture, float minU, float maxU, float minV, float maxV) {
}
