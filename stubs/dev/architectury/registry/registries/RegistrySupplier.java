// Stand-in for Architectury's registry supplier: answers only after its DeferredRegister has registered it.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

import net.minecraft.class_2960;

public final class RegistrySupplier<T> implements Supplier<T> {
    private final class_2960 id;
    private final Supplier<? extends T> factory;
    private T value;

    RegistrySupplier(class_2960 id, Supplier<? extends T> factory) {
        this.id = id;
        this.factory = factory;
    }

    T create() {
        this.value = this.factory.get();
        return this.value;
    }

    public class_2960 getId() {
        return this.id;
    }

    @Override
    public T get() {
        if (this.value == null) {
            throw new IllegalStateException("Registry entry not present yet: " + this.id);
        }
        return this.value;
    }
}
