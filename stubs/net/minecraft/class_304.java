// Stand-in for Minecraft's key binding: whether its key is held down.
package net.minecraft;

public final class class_304 {
    private boolean pressed;

    public boolean method_1434() {
        return this.pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
