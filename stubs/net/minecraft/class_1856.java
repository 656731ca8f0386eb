// Stand-in for Minecraft's recipe ingredient: the items of a tag.
package net.minecraft;

public record class_1856(class_6862<class_1792> tag) {
}
