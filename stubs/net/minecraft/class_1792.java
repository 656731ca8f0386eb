// Stand-in for Minecraft's item: the hooks the game calls on use, hit and each tick.
package net.minecraft;

public class class_1792 {
    public static final class_2960 field_8006 = class_2960.method_60655("minecraft", "base_attack_damage");
    public static final class_2960 field_8001 = class_2960.method_60655("minecraft", "base_attack_speed");
    private final int maxDamage;
    private final boolean fireproof;
    private final class_9285 attributeModifiers;

    public class_1792(class_1793 settings) {
        this.maxDamage = settings.maxDamage;
        this.fireproof = settings.fireproof;
        this.attributeModifiers = settings.attributeModifiers;
    }

    public int getMaxDamage() {
        return this.maxDamage;
    }

    public boolean isFireproof() {
        return this.fireproof;
    }

    public class_9285 method_7844() {
        return this.attributeModifiers;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.pass(user.method_5998(hand));
    }

    public class_1839 method_7853(class_1799 stack) {
        return class_1839.NONE;
    }

    public int method_7881(class_1799 stack) {
        return 0;
    }

    /**
     * Called each tick while the stack is being used; most items do nothing then.
     */
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
    }

    /**
     * Called when the player lets go of the use key before the use time ran out.
     */
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
    }

    /**
     * Called each tick for every stack an entity carries.
     */
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    /**
     * Called after an attack with this stack dealt damage; true when the item counts the hit.
     */
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return false;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.getId(this));
    }

    public static class class_1793 {
        private int maxDamage;
        private boolean fireproof;
        private class_9285 attributeModifiers = class_9285.EMPTY;

        public class_1793 method_24359() {
            this.fireproof = true;
            return this;
        }

        public class_1793 maxDamage(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        public class_1793 attributeModifiers(class_9285 attributeModifiers) {
            this.attributeModifiers = attributeModifiers;
            return this;
        }
    }
}
