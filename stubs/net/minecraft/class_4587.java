// Stand-in for Minecraft's matrix stack: a stack of pose matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public final class class_4587 {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public class_4587() {
        this.stack.push(new Matrix4f());
    }

    public void method_46416(float x, float y, float z) {
        this.stack.peek().translate(x, y, z);
    }

    public void method_22907(Quaternionf rotation) {
        this.stack.peek().rotate(rotation);
    }

    public void push() {
        this.stack.push(new Matrix4f(this.stack.peek()));
    }

    public void pop() {
        this.stack.pop();
    }

    /**
     * Returns a copy; the game's peek returns the live top entry.
     */
    public Matrix4f peek() {
        return new Matrix4f(this.stack.peek());
    }
}
