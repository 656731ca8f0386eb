package example;

import com.yourname.longsword.item.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.server.IntegratedGame;

/**
 * The host's part only: start the mod through the loader stand-in, hold right-click with an iron longsword
 * for 10 ticks with a mob in front, release, and print the mob's health.
 */
public final class ChargedSweepExample {
    private ChargedSweepExample() {
    }

    public static void main(String[] args) {
        IntegratedGame game = IntegratedGame.start();
        game.player.setStackInHand(class_1268.field_5808, new class_1799(ModItems.IRON_LONGSWORD.get()));
        class_1309 mob = game.world.spawn(new class_1309(game.world));
        mob.setPosition(0.0, 0.0, 2.0);
        System.out.println("Mob health before: " + mob.method_6032());

        game.client.rightClick(class_1268.field_5808);
        game.tick(10);
        game.client.releaseRightClick();
        System.out.println("Mob health after:  " + mob.method_6032());
    }
}
