// Stand-in for Architectury's deferred register: entries queue until register() puts them into the stand-in registry.
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public final class DeferredRegister<T> {
    private final String modId;
    private final class_5321<class_2378<T>> registryKey;
    private final List<RegistrySupplier<T>> entries = new ArrayList<>();
    private boolean registered;

    private DeferredRegister(String modId, class_5321<class_2378<T>> registryKey) {
        this.modId = modId;
        this.registryKey = registryKey;
    }

    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> registryKey) {
        return new DeferredRegister<>(modId, registryKey);
    }

    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> factory) {
        RegistrySupplier<R> supplier = new RegistrySupplier<>(class_2960.method_60655(this.modId, name), factory);
        @SuppressWarnings("unchecked")
        RegistrySupplier<T> entry = (RegistrySupplier<T>) supplier;
        this.entries.add(entry);
        return supplier;
    }

    public Registrar<T> getRegistrar() {
        return new Registrar<>(class_7923.registry(this.registryKey));
    }

    public void register() {
        if (this.registered) {
            throw new IllegalStateException("Already registered: " + this.registryKey);
        }
        this.registered = true;
        class_2378<T> registry = class_7923.registry(this.registryKey);
        for (RegistrySupplier<T> entry : this.entries) {
            registry.register(entry.getId(), entry.create());
        }
    }
}
