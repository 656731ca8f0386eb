// Stand-in for Minecraft's vertex consumer: records each vertex it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every vertex in a list that is never cleared; the game's consumer writes vertices into a
 * buffer.
 */
public class class_4588 {
    private final List<Vertex> vertices = new ArrayList<>();

    public class_4588 method_22912(float x, float y, float z) {
        this.vertices.add(new Vertex());
        this.last().position = new float[] {x, y, z};
        return this;
    }

    public class_4588 method_22913(float u, float v) {
        this.last().uv = new float[] {u, v};
        return this;
    }

    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        this.last().color = new float[] {red, green, blue, alpha};
        return this;
    }

    public class_4588 method_22921(int blockLight, int skyLight) {
        this.last().light = new int[] {blockLight, skyLight};
        return this;
    }

    private Vertex last() {
        return this.vertices.get(this.vertices.size() - 1);
    }

    public List<Vertex> vertices() {
        return this.vertices;
    }

    public static final class Vertex {
        public float[] position;
        public float[] uv;
        public float[] color;
        public int[] light;
    }
}
