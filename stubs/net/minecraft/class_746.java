// Stand-in for Minecraft's local player: movement input from the forward key, slowed while using an item.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_742 {
    private final class_310 client;
    public float movementForward;

    public class_746(class_310 client, class_638 world, UUID uuid) {
        super(world, uuid);
        this.client = client;
    }

    @Override
    public void method_6007() {
        this.movementForward = this.client.field_1690.field_1894.method_1434() ? 1.0F : 0.0F;
        if (this.method_6115()) {
            this.movementForward *= 0.2F;
        }
        class_243 look = this.method_5828(1.0F);
        double speed = this.movementForward * this.method_45325(class_5134.field_23719);
        this.method_5762(look.field_1352 * speed, 0.0, look.field_1350 * speed);
        super.method_6007();
    }
}
