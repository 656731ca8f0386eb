// Stand-in for Minecraft's vanilla particle types the host spawns.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 SWEEP_ATTACK = register("sweep_attack");
    public static final class_2400 DUST = register("dust");

    private class_2398() {
    }

    private static class_2400 register(String path) {
        return class_7923.PARTICLE_TYPE.register(class_2960.method_60655("minecraft", path), new class_2400());
    }
}
