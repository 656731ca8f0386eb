// Stand-in for Minecraft's projectile: flies by its velocity and hits the first living entity on its path.
package net.minecraft;

import java.util.UUID;

/**
 * Flies through blocks and stops only on the first live living entity, other than its owner, that
 * its path crosses.
 */
public class class_1676 extends class_1297 {
    private final float damage;
    private class_1297 owner;

    public class_1676(class_1937 world, float damage) {
        super(world, UUID.randomUUID(), 0.5F, 0.5F, 0.13F);
        this.damage = damage;
        this.setOnGround(false);
    }

    public class_1297 getOwner() {
        return this.owner;
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }

    @Override
    public void method_5773() {
        if (!this.method_5805()) {
            return;
        }
        this.field_6012++;
        class_243 from = this.method_19538();
        class_243 to = from.method_1019(this.method_18798());
        for (class_1297 entity : this.method_37908().entities()) {
            if (entity instanceof class_1309 living && living.method_5805() && entity != this.owner
                    && entity.method_5829().method_1014(0.3).intersectsSegment(from, to)) {
                this.method_7454(new class_3966(entity));
                return;
            }
        }
        this.method_33574(to);
    }

    /**
     * The hit damages the entity and the projectile is gone.
     */
    protected void method_7454(class_3966 hit) {
        // Minecraft's base projectile does nothing on an entity hit.
        hit.method_17782().method_5643(new class_1282("projectile", this.owner), this.damage);
        this.remove();
    }
}
