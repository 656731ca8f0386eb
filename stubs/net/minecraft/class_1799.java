// Stand-in for Minecraft's item stack: an item with a count, damage and enchantments.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(class_1802.AIR, 0);
    private final class_1792 item;
    private final class_9304 enchantments = new class_9304();
    private int count;
    private int damage;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return this.method_7960() ? class_1802.AIR : this.item;
    }

    public boolean method_7960() {
        return this.item == class_1802.AIR || this.count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return this.method_7909() == item;
    }

    public int getDamage() {
        return this.damage;
    }

    public int getMaxDamage() {
        return this.item.getMaxDamage();
    }

    public class_9304 method_58657() {
        return this.enchantments;
    }

    public class_1799 enchant(class_1887 enchantment, int level) {
        this.enchantments.set(class_7923.ENCHANTMENT.entry(enchantment), level);
        return this;
    }

    /**
     * Wears the stack; a creative player's stack does not wear, and a stack worn out breaks.
     */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        // Unbreaking and the slot are ignored, and breaking only lowers the count, whereas
        // Minecraft rolls Unbreaking and plays the break sound.
        if (this.getMaxDamage() <= 0 || entity instanceof class_1657 player && player.method_31549().field_7477) {
            return;
        }
        this.damage += amount;
        if (this.damage >= this.getMaxDamage()) {
            this.count--;
            this.damage = 0;
        }
    }

    public class_1271<class_1799> use(class_1937 world, class_1657 user, class_1268 hand) {
        return this.method_7909().method_7836(world, user, hand);
    }

    public void postHit(class_1309 target, class_1657 attacker) {
        this.method_7909().method_7873(this, target, attacker);
    }

    @Override
    public String toString() {
        return this.count + " " + this.method_7909();
    }
}
