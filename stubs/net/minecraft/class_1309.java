// Stand-in for Minecraft's living entity: health and damage through armour, attributes, held items and their use,
// status effects, knockback and line of sight.
package net.minecraft;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Takes damage through armour and absorption, swaps main-hand attribute modifiers, and ticks item
 * use, effects and movement; a dead entity stops ticking entirely here, unlike in Minecraft, where
 * the death animation still ticks.
 */
public class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final class_5819 random;
    private float health;
    private float absorption;
    private boolean dead;
    private class_1799 mainHand = class_1799.EMPTY;
    private class_1799 offHand = class_1799.EMPTY;
    private class_1799 equippedMainHand = class_1799.EMPTY;
    private class_1799 activeItem = class_1799.EMPTY;
    private class_1268 activeHand = class_1268.field_5808;
    private int itemUseTimeLeft;
    private class_1268 swungHand;

    public class_1309(class_1937 world, UUID uuid, float width, float height, float eyeHeight) {
        super(world, uuid, width, height, eyeHeight);
        this.random = new class_5819(uuid.getLeastSignificantBits());
        this.health = this.method_6063();
    }

    public class_1309(class_1937 world) {
        this(world, UUID.randomUUID(), 0.6F, 1.95F, 1.74F);
    }

    public class_1324 method_5996(class_1320 attribute) {
        return this.attributes.computeIfAbsent(attribute, class_1324::new);
    }

    public double method_45325(class_1320 attribute) {
        return this.method_5996(attribute).getValue();
    }

    public float method_6063() {
        return (float) this.method_45325(class_5134.MAX_HEALTH);
    }

    public float method_6032() {
        return this.health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, this.method_6063()));
    }

    public void method_6025(float amount) {
        if (this.method_5805()) {
            this.setHealth(this.health + amount);
        }
    }

    public float method_6067() {
        return this.absorption;
    }

    public void method_6073(float absorption) {
        this.absorption = Math.max(0.0F, absorption);
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && !this.dead && this.health > 0.0F;
    }

    public class_5819 method_59922() {
        return this.random;
    }

    /**
     * Armour lowers the amount, absorption takes it first, and reaching zero health is death:
     * the death sound, then method_6078.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // There is no hurt cooldown: every call deals its full amount, whereas Minecraft gives a
        // struck entity invulnerability ticks in which a new hit deals only what exceeds the last
        // one.
        if (this.method_5655() || !this.method_5805()) {
            return false;
        }
        float armor = (float) this.method_45325(class_5134.field_23724);
        float toughness = (float) this.method_45325(class_5134.field_23725);
        float dealt = class_1280.method_5496(this, amount, source, armor, toughness);
        float absorbed = Math.min(this.absorption, dealt);
        this.absorption -= absorbed;
        this.setHealth(this.health - (dealt - absorbed));
        if (this.health <= 0.0F) {
            class_3414 deathSound = this.method_6002();
            this.method_5783(deathSound, 1.0F, 1.0F);
            this.method_6078(source);
        }
        return true;
    }

    public class_3414 method_6002() {
        return class_3417.GENERIC_DEATH;
    }

    public void method_6078(class_1282 source) {
        // Only marks the entity dead; Minecraft's death handling also drops loot and experience.
        this.dead = true;
    }

    /**
     * Pushes the entity away from the direction (x, z): the new horizontal velocity is half the old one
     * less the normalised direction times the strength; on the ground it also hops up to 0.4.
     */
    public void method_6005(double strength, double x, double z) {
        // Knockback resistance is ignored here, unlike Minecraft, which first scales the strength
        // down by it.
        double length = Math.sqrt(x * x + z * z);
        if (strength <= 0.0 || length < 1.0E-5) {
            return;
        }
        class_243 velocity = this.method_18798();
        double pushX = x / length * strength;
        double pushZ = z / length * strength;
        double vertical = this.isOnGround() ? Math.min(0.4, velocity.field_1351 / 2.0 + strength) : velocity.field_1351;
        this.method_18800(velocity.field_1352 / 2.0 - pushX, vertical, velocity.field_1350 / 2.0 - pushZ);
        this.field_6037 = true;
    }

    public void method_37222(class_1293 effect, class_1297 source) {
        // Always replaces an effect of the same type, whereas Minecraft keeps the stronger or
        // longer one; the source is ignored.
        this.effects.put(effect.effect(), effect);
    }

    public class_1293 getStatusEffect(class_1291 effect) {
        return this.effects.get(effect);
    }

    /**
     * True when no solid block stands between the two pairs of eyes.
     */
    public boolean method_6057(class_1297 entity) {
        if (entity.method_37908() != this.method_37908()) {
            return false;
        }
        class_3959 context = new class_3959(this.method_33571(), entity.method_33571(), class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this);
        return this.method_37908().method_17742(context).method_17783() == class_239.class_240.MISS;
    }

    /**
     * How far away a mob notices this entity, as a share of its follow range; sneaking hides a little.
     */
    public double method_18390(class_1297 entity) {
        // Ignores invisibility and worn mob heads, which also lower the factor in Minecraft.
        return this.method_5715() ? 0.8 : 1.0;
    }

    public class_1799 method_6047() {
        return this.mainHand;
    }

    public class_1799 method_6079() {
        return this.offHand;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? this.mainHand : this.offHand;
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            this.mainHand = stack;
        } else {
            this.offHand = stack;
        }
        this.updateEquipment();
    }

    /**
     * Swaps the main-hand attribute modifiers when the main-hand stack changed.
     */
    private void updateEquipment() {
        class_1799 current = this.mainHand.method_7960() ? class_1799.EMPTY : this.mainHand;
        if (current == this.equippedMainHand) {
            return;
        }
        for (class_9285.Entry entry : this.equippedMainHand.method_7909().method_7844().modifiers()) {
            this.method_5996(entry.attribute()).method_6200(entry.modifier().id());
        }
        for (class_9285.Entry entry : current.method_7909().method_7844().modifiers()) {
            this.method_5996(entry.attribute()).method_26835(entry.modifier());
        }
        this.equippedMainHand = current;
    }

    public void method_6019(class_1268 hand) {
        class_1799 stack = this.method_5998(hand);
        if (stack.method_7960() || this.method_6115()) {
            return;
        }
        this.activeItem = stack;
        this.activeHand = hand;
        this.itemUseTimeLeft = stack.method_7909().method_7881(stack);
    }

    public boolean method_6115() {
        return !this.activeItem.method_7960();
    }

    public class_1799 method_6030() {
        return this.activeItem;
    }

    public class_1268 method_6058() {
        return this.activeHand;
    }

    /**
     * Letting go of the use key: the item learns how many use ticks were left.
     */
    public void releaseActiveItem() {
        if (this.method_6115()) {
            class_1799 stack = this.activeItem;
            this.activeItem = class_1799.EMPTY;
            stack.method_7909().method_7840(stack, this.method_37908(), this, this.itemUseTimeLeft);
        }
    }

    private void tickActiveItem() {
        if (!this.method_6115()) {
            return;
        }
        if (this.method_5998(this.activeHand) != this.activeItem) {
            this.activeItem = class_1799.EMPTY;
            return;
        }
        this.activeItem.method_7909().method_7852(this.method_37908(), this, this.activeItem, this.itemUseTimeLeft);
        if (--this.itemUseTimeLeft <= 0) {
            // Running out only clears the use; Minecraft would finish using the item here, for
            // example by eating food.
            this.activeItem = class_1799.EMPTY;
        }
    }

    public void method_6104(class_1268 hand) {
        this.swungHand = hand;
    }

    public void method_23667(class_1268 hand, boolean fromServerPlayer) {
        this.method_6104(hand);
    }

    public class_1268 getSwungHand() {
        return this.swungHand;
    }

    @Override
    public void method_5773() {
        if (!this.method_5805()) {
            return;
        }
        this.field_6012++;
        this.updateEquipment();
        this.tickActiveItem();
        Iterator<class_1293> effects = this.effects.values().iterator();
        while (effects.hasNext()) {
            if (!effects.next().tick()) {
                effects.remove();
            }
        }
        this.method_6007();
    }

    public void method_6007() {
        this.move();
    }
}
