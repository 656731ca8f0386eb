// Stand-in for Minecraft's vanilla status effects.
package net.minecraft;

public final class class_1294 {
    public static final class_1291 field_5909 = new class_1291("slowness");
    public static final class_1291 REGENERATION = new class_1291("regeneration");

    private class_1294() {
    }
}
