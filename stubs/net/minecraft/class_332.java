// Stand-in for Minecraft's draw context: records the hearts it was asked to draw.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_332 {
    private final List<Heart> hearts = new ArrayList<>();

    public void drawHeart(int index, int x, int y, boolean blinking) {
        this.hearts.add(new Heart(index, x, y, blinking));
    }

    public List<Heart> hearts() {
        return this.hearts;
    }

    public record Heart(int index, int x, int y, boolean blinking) {
    }
}
