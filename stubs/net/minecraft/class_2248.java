// Stand-in for Minecraft's block type; only named here as the type of block tags.
package net.minecraft;

public final class class_2248 {
    private class_2248() {
    }
}
