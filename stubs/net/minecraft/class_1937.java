// Stand-in for Minecraft's world: entities, solid block positions, ray casts, and the sounds it was asked to play.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public abstract class class_1937 {
    public final boolean field_9236;
    private final List<class_1297> entities = new ArrayList<>();
    private final Set<class_2338> solidBlocks = new HashSet<>();
    private final List<PlayedSound> sounds = new ArrayList<>();

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public <T extends class_1297> T spawn(T entity) {
        this.entities.add(entity);
        return entity;
    }

    public List<class_1297> entities() {
        return List.copyOf(this.entities);
    }

    public void setSolid(class_2338 pos) {
        this.solidBlocks.add(pos);
    }

    public List<PlayedSound> sounds() {
        return this.sounds;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : this.entities) {
            if (entityClass.isInstance(entity) && entity.method_5829().intersects(box)) {
                T typed = entityClass.cast(entity);
                if (predicate.test(typed)) {
                    found.add(typed);
                }
            }
        }
        return found;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Only records the call and plays or sends nothing, unlike Minecraft, which plays or sends
        // the sound.
        this.sounds.add(new PlayedSound(except, x, y, z, sound, category, volume, pitch));
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        class_243 center = pos.center();
        this.method_43128(except, center.field_1352, center.field_1351, center.field_1350, sound, category, volume, pitch);
    }

    /**
     * Walks the segment in steps of 1/100 block and stops at the first solid block.
     */
    public class_3965 method_17742(class_3959 context) {
        // Only positions passed to setSolid count as hits, and the context's shape and fluid
        // settings are never read, unlike Minecraft, which tests each block's collision or outline
        // shape and fluids as the context asks.
        class_243 delta = context.end().method_1020(context.start());
        int steps = Math.max(1, (int) Math.ceil(delta.method_1033() * 100.0));
        for (int i = 0; i <= steps; i++) {
            class_243 point = context.start().method_1019(delta.method_1021(i / (double) steps));
            class_2338 pos = class_2338.containing(point.field_1352, point.field_1351, point.field_1350);
            if (this.solidBlocks.contains(pos)) {
                return new class_3965(class_239.class_240.field_1332, pos);
            }
        }
        return new class_3965(class_239.class_240.MISS, class_2338.containing(context.end().field_1352, context.end().field_1351, context.end().field_1350));
    }

    public void tick() {
        for (class_1297 entity : this.entities()) {
            entity.method_5773();
        }
    }

    public record PlayedSound(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
    }
}
