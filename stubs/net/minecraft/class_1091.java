// Stand-in for Minecraft's model identifier: a model id and its variant.
package net.minecraft;

public record class_1091(class_2960 comp_2875, String variant) {
}
