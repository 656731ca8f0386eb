// Stand-in for Minecraft's static registries, found by their keys.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only four registries, while the game's static registries hold many more, such as blocks
 * and entity types.
 */
public final class class_7923 {
    private static final Map<class_5321<?>, class_2378<?>> BY_KEY = new HashMap<>();
    public static final class_2378<class_1792> field_41178 = create(class_7924.field_41197);
    public static final class_2378<class_3414> SOUND_EVENT = create(class_7924.field_41225);
    public static final class_2378<class_1887> ENCHANTMENT = create(class_7924.field_41265);
    public static final class_2378<class_2396<?>> PARTICLE_TYPE = create(class_7924.field_41210);

    private class_7923() {
    }

    private static <T> class_2378<T> create(class_5321<class_2378<T>> key) {
        class_2378<T> registry = new class_2378<>(key);
        BY_KEY.put(key, registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public static <T> class_2378<T> registry(class_5321<class_2378<T>> key) {
        class_2378<T> registry = (class_2378<T>) BY_KEY.get(key);
        if (registry == null) {
            throw new IllegalArgumentException("Unknown registry " + key.value());
        }
        return registry;
    }
}
