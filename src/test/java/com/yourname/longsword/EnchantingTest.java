/*
 * Rolls class_1890.method_8229 at power 25 for each item and compares the offers as sorted
 * path-and-level strings. Each mod weapon gets only its own three, class_1802.field_8371 gets two,
 * class_1802.field_8529 gets eleven, and at power 12 the wooden scythe gets only gleaner and
 * vampirism at level 1.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.yourname.longsword.item.ModItems;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.server.IntegratedGame;

import org.junit.jupiter.api.Test;

class EnchantingTest {
    private static List<String> offered(int power, class_1792 item) {
        return class_1890.method_8229(power, new class_1799(item), false).stream()
            .map(entry -> entry.field_9093.method_40230().orElseThrow().method_29177().path() + " " + entry.level).sorted().toList();
    }

    @Test
    void tableOffersEachEnchantmentOnlyForItsWeapon() {
        // The game is started only so the items and enchantments exist before any roll.
        IntegratedGame.start();
        assertEquals(List.of("bouncy 1", "brave 3", "weighty_sword 1"), offered(25, ModItems.IRON_LONGSWORD.get()));
        assertEquals(List.of("feast 1", "gleaner 1", "vampirism 3"), offered(25, ModItems.NETHERITE_SCYTHE.get()));
        assertEquals(List.of("crouching_death 1", "puncturing 2", "truestab 1"), offered(25, ModItems.GOLDEN_DAGGER.get()));
        assertEquals(List.of("collision_course 1", "lengthy_rush 2"), offered(25, class_1802.field_8371));
        assertEquals(11, offered(25, class_1802.field_8529).size());
        assertEquals(List.of("gleaner 1", "vampirism 1"), offered(12, ModItems.WOODEN_SCYTHE.get()));
    }
}
