// Stand-in for Minecraft's game options: the key bindings.
package net.minecraft;

public final class class_315 {
    public final class_304 field_1894 = new class_304();
}
