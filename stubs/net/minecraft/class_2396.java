// Stand-in for Minecraft's particle type; its id is the one it is registered under.
package net.minecraft;

public abstract class class_2396<T extends class_2394> {
    @Override
    public String toString() {
        return "particle " + class_7923.PARTICLE_TYPE.getId(this);
    }
}
