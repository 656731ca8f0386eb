// Stand-in for Minecraft's entity attribute: a name and its default base value.
package net.minecraft;

public record class_1320(String name, double defaultValue) {
}
