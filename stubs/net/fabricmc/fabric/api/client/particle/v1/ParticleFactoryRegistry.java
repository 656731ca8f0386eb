// Stand-in for Fabric API's particle factory registry: each factory gets the sprites its particle json lists.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_4002;
import net.minecraft.class_707;
import net.minecraft.class_7923;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> constructor) {
        // Builds the factory at once with sprites loaded now; Fabric API waits until the client's
        // particle manager loads sprites.
        this.factories.put(type, constructor.create(class_4002.load(class_7923.PARTICLE_TYPE.getId(type))));
    }

    @SuppressWarnings("unchecked")
    public <T extends class_2394> class_707<T> factory(class_2396<T> type) {
        return (class_707<T>) this.factories.get(type);
    }

    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(class_4002 spriteProvider);
    }
}
