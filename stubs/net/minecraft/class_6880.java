// Stand-in for Minecraft's registry entry: a value, and its key when it came from a registry. Entries compare by
// identity: a registry makes one entry a value, method_40223 a new direct one each call.
package net.minecraft;

import java.util.Optional;

public final class class_6880<T> {
    private final T value;
    private final class_5321<T> key;

    class_6880(T value, class_5321<T> key) {
        this.value = value;
        this.key = key;
    }

    public static <T> class_6880<T> method_40223(T value) {
        return new class_6880<>(value, null);
    }

    public T comp_349() {
        return this.value;
    }

    public boolean method_40225(class_5321<T> key) {
        return key.equals(this.key);
    }

    public Optional<class_5321<T>> method_40230() {
        return Optional.ofNullable(this.key);
    }
}
