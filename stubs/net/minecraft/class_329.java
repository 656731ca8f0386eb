// Stand-in for Minecraft's in-game HUD: counts ticks and draws the health bar.
package net.minecraft;

public class class_329 {
    private final class_310 client;
    private int field_2042;
    private long heartJumpEndTick;

    public class_329(class_310 client) {
        this.client = client;
    }

    public void tick() {
        this.field_2042++;
    }

    /**
     * The health bar: a regenerating player's hearts rise one after another, -1 means none does;
     * hearts blink while the jump end tick lies ahead.
     */
    public void method_1760(class_332 context) {
        class_1657 player = this.client.field_1724;
        float maxHealth = player.method_6063();
        int regeneratingHeartIndex = player.getStatusEffect(class_1294.REGENERATION) != null
            ? this.field_2042 % class_3532.method_15386(maxHealth + 5.0F) : -1;
        boolean blinking = this.heartJumpEndTick > this.field_2042 && (this.heartJumpEndTick - this.field_2042) / 3L % 2L == 1L;
        int health = class_3532.method_15386(player.method_6032());
        this.renderHealthBar(context, player, 10, 200, 10, regeneratingHeartIndex, maxHealth, health, health,
            class_3532.method_15386(player.method_6067()), blinking);
    }

    private void renderHealthBar(class_332 context, class_1657 player, int x, int y, int lines, int regeneratingHeartIndex,
                                 float maxHealth, int lastHealth, int health, int absorption, boolean blinking) {
        int hearts = class_3532.method_15386((maxHealth + absorption) / 2.0F);
        for (int i = hearts - 1; i >= 0; i--) {
            int heartY = y - i / 10 * lines - (i == regeneratingHeartIndex ? 2 : 0);
            context.drawHeart(i, x + i % 10 * 8, heartY, blinking);
        }
    }
}
