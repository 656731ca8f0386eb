// Stand-in for Minecraft's resource identifier (namespace:path).
package net.minecraft;

public record class_2960(String namespace, String path) {
    public static class_2960 method_60655(String namespace, String path) {
        // No character check here; Minecraft's Identifier throws on an invalid namespace or path.
        return new class_2960(namespace, path);
    }

    public String method_12836() {
        return this.namespace;
    }

    public String method_12832() {
        return this.path;
    }

    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }
}
