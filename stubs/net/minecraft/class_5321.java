// Stand-in for Minecraft's registry key: the registry's id and the value's id.
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 value) {
    public static <T> class_5321<T> of(class_5321<? extends class_2378<T>> registryKey, class_2960 value) {
        return new class_5321<>(registryKey.value(), value);
    }

    public static <T> class_5321<class_2378<T>> ofRegistry(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", path));
    }

    public class_2960 method_29177() {
        return this.value;
    }
}
