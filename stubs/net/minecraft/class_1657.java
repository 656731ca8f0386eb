// Stand-in for Minecraft's player: attack with strength and sweep, item cooldowns, hunger, abilities and the
// inventory tick of the carried stacks.
package net.minecraft;

import java.util.UUID;

/**
 * Each tick raises the attack timer, runs the living tick, counts down item cooldowns and ticks
 * the two held stacks, with no other inventory slots.
 */
public class class_1657 extends class_1309 {
    private final class_1796 itemCooldownManager = new class_1796();
    private final class_1702 hungerManager = new class_1702();
    private final class_1656 abilities = new class_1656();
    private int lastAttackedTicks;
    private class_1306 mainArm = class_1306.field_6183;

    public class_1657(class_1937 world, UUID uuid) {
        super(world, uuid, 0.6F, 1.8F, 1.62F);
    }

    public class_1796 method_7357() {
        return this.itemCooldownManager;
    }

    public class_1702 method_7344() {
        return this.hungerManager;
    }

    public class_1656 method_31549() {
        return this.abilities;
    }

    public class_1306 method_6068() {
        return this.mainArm;
    }

    public void setMainArm(class_1306 mainArm) {
        this.mainArm = mainArm;
    }

    /**
     * Attack strength: how far the attack cooldown (20 / attack speed ticks) has recovered, 0 to 1.
     */
    public float method_7261(float baseTime) {
        float cooldownTicks = (float) (20.0 / this.method_45325(class_5134.field_23723));
        return Math.max(0.0F, Math.min(1.0F, (this.lastAttackedTicks + baseTime) / cooldownTicks));
    }

    public void method_7350() {
        this.lastAttackedTicks = 0;
    }

    /**
     * Damage from the attack-damage attribute scaled by strength; a full-strength hit with a sword on the
     * ground, not sprinting, also sweeps the living entities around the target.
     */
    public void method_7324(class_1297 target) {
        // Unlike Minecraft, there are no critical hits, no enchantment damage, no knockback on the
        // target and no hunger exhaustion, and a sweep always deals 1 to each bystander.
        float strength = this.method_7261(0.5F);
        float damage = (float) this.method_45325(class_5134.field_23721) * (0.2F + strength * strength * 0.8F);
        this.method_7350();
        boolean strong = strength > 0.9F;
        class_1799 stack = this.method_6047();
        boolean sweep = strong && !this.method_5624() && this.isOnGround() && stack.method_7909() instanceof class_1829;
        class_1282 source = this.method_48923().method_48802(this);
        class_1937 world = this.method_37908();
        if (!target.method_5643(source, damage)) {
            world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.PLAYER_ATTACK_NODAMAGE, class_3419.field_15248, 1.0F, 1.0F);
            return;
        }
        if (sweep) {
            float yawRadians = this.method_36454() * (float) Math.PI / 180.0F;
            for (class_1309 other : world.method_8390(class_1309.class, target.method_5829().method_1009(1.0, 0.25, 1.0),
                    entity -> entity != this && entity != target && !this.method_5722(entity) && this.method_5858(entity) < 9.0)) {
                other.method_6005(0.4, class_3532.method_15374(yawRadians), -class_3532.method_15362(yawRadians));
                other.method_5643(source, 1.0F);
            }
            world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14706, class_3419.field_15248, 1.0F, 1.0F);
            this.method_7263();
        } else {
            world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), strong ? class_3417.field_14999 : class_3417.PLAYER_ATTACK_WEAK, class_3419.field_15248, 1.0F, 1.0F);
        }
        if (target instanceof class_1309 living) {
            stack.postHit(living, this);
        }
    }

    /**
     * The sweep particle, one block ahead at half height; the server sends it on to the clients.
     */
    public void method_7263() {
        if (this.method_37908() instanceof class_3218 world) {
            float yawRadians = this.method_36454() * (float) Math.PI / 180.0F;
            world.method_14199(class_2398.SWEEP_ATTACK, this.method_23317() - class_3532.method_15374(yawRadians), this.method_23323(0.5),
                this.method_23321() + class_3532.method_15362(yawRadians), 0, 0.0, 0.0, 0.0, 0.0);
        }
    }

    public class_1271<class_1799> useItem(class_1268 hand) {
        return this.method_5998(hand).use(this.method_37908(), this, hand);
    }

    @Override
    public void method_5773() {
        this.lastAttackedTicks++;
        super.method_5773();
        this.itemCooldownManager.tick();
        this.method_6047().method_7909().method_7888(this.method_6047(), this.method_37908(), this, 0, true);
        this.method_6079().method_7909().method_7888(this.method_6079(), this.method_37908(), this, 40, false);
    }
}
