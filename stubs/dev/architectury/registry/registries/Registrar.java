// Stand-in for Architectury's registrar: the entries of the stand-in registry a DeferredRegister fills.
package dev.architectury.registry.registries;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;

public final class Registrar<T> {
    private final class_2378<T> registry;

    Registrar(class_2378<T> registry) {
        this.registry = registry;
    }

    public class_6880<T> getHolder(class_2960 id) {
        return this.registry.entry(this.registry.get(id));
    }
}
