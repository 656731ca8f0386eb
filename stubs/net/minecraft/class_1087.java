// Stand-in for Minecraft's baked model: the model file it was loaded from, or the missing model.
package net.minecraft;

public record class_1087(class_2960 id, String json) {
    public static final class_1087 MISSING = new class_1087(class_2960.method_60655("minecraft", "missing"), null);

    public boolean isMissing() {
        return this == MISSING;
    }
}
