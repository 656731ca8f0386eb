// Stand-in for Minecraft's component map: typed components by name.
package net.minecraft;

import java.util.Map;

public record class_9323(Map<String, Object> components) {
    public static final class_9323 field_49584 = new class_9323(Map.of());
}
