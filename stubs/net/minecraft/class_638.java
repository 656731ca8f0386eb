// Stand-in for Minecraft's client world: makes particles through their registered factories, ticks and draws them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_638 extends class_1937 {
    private final List<class_703> particles = new ArrayList<>();

    public class_638() {
        super(true);
    }

    @SuppressWarnings("unchecked")
    public <T extends class_2394> void method_8406(T parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // Unlike the game, no particle-setting, camera-distance or per-sheet cap check: each
        // particle a registered factory makes is kept.
        class_707<T> factory = ParticleFactoryRegistry.getInstance().factory((class_2396<T>) parameters.method_10295());
        if (factory != null) {
            this.particles.add(factory.method_3090(parameters, this, x, y, z, velocityX, velocityY, velocityZ));
        }
    }

    public List<class_703> particles() {
        return List.copyOf(this.particles);
    }

    @Override
    public void tick() {
        super.tick();
        for (class_703 particle : this.particles()) {
            particle.method_3070();
        }
        this.particles.removeIf(particle -> !particle.isAlive());
    }

    public void renderParticles(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        for (class_703 particle : this.particles) {
            particle.method_3074(vertexConsumer, camera, tickDelta);
        }
    }
}
