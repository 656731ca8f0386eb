// Stand-in for Minecraft's camera: where it is and how it is turned.
package net.minecraft;

import org.joml.Quaternionf;

public final class class_4184 {
    private final class_243 pos;
    private final Quaternionf rotation;

    public class_4184(class_243 pos, Quaternionf rotation) {
        this.pos = pos;
        this.rotation = rotation;
    }

    public class_243 method_19326() {
        return this.pos;
    }

    public Quaternionf method_23767() {
        return this.rotation;
    }
}
