// Stand-in for Minecraft's registry: values by id in registration order, and tag lists.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_2378<T> {
    private final class_5321<class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();
    private final Map<T, class_6880<T>> entries = new HashMap<>();
    private final Map<class_6862<T>, List<class_6880<T>>> tags = new HashMap<>();

    public class_2378(class_5321<class_2378<T>> key) {
        this.key = key;
    }

    public <V extends T> V register(class_2960 id, V value) {
        if (this.byId.containsKey(id) || this.ids.containsKey(value)) {
            throw new IllegalStateException("Duplicate registration in " + this.key.value() + ": " + id);
        }
        this.byId.put(id, value);
        this.ids.put(value, id);
        this.entries.put(value, new class_6880<>(value, class_5321.of(this.key, id)));
        return value;
    }

    public T get(class_2960 id) {
        return this.byId.get(id);
    }

    public class_2960 getId(T value) {
        return this.ids.get(value);
    }

    public List<T> values() {
        return List.copyOf(this.byId.values());
    }

    /**
     * The entry made when the value was registered, which knows its key.
     */
    public class_6880<T> entry(T value) {
        return this.entries.get(value);
    }

    /**
     * The live list of a tag's entries, created empty the first time it is asked for.
     */
    public class_6885<T> method_40260(class_6862<T> tag) {
        return new class_6885<>(this.tags.computeIfAbsent(tag, key -> new ArrayList<>()));
    }
}
