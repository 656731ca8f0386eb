// Stand-in for Minecraft's vertex consumer provider: one recording buffer.
package net.minecraft;

public class class_4597 {
    private final class_4588 buffer = new class_4588();

    public class_4588 getBuffer() {
        return this.buffer;
    }
}
