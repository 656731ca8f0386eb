/*
 * Starts one IntegratedGame and checks what the start leaves behind: no transform errors from
 * LoaderAgent, mixin-added interfaces on their targets, and the mod's ids in the item,
 * enchantment, sound and particle registries. Where a list is compared, its order matters as well
 * as its contents. It also checks that the combat tab shows exactly ModItems.getCombatTabItems()
 * and spot-checks durability and fireproofing of a few weapons.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.longsword.access.ScytheDeathSoundAccess;
import com.yourname.longsword.item.ModItems;
import com.yourname.longsword.mixin.client.InGameHudAccessorMixin;

import java.util.List;

import net.fabricmc.loader.standin.LoaderAgent;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_1890;
import net.minecraft.class_1761;
import net.minecraft.class_2960;
import net.minecraft.class_329;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.IntegratedGame;

import org.junit.jupiter.api.Test;

class StartTest {
    /**
     * Keeps only vanillaplusweapons ids, in their original order, and drops the namespace, so
     * lists compare as plain paths such as iron_scythe.
     */
    private static List<String> ids(List<class_2960> ids) {
        return ids.stream().filter(id -> id.namespace().equals("vanillaplusweapons")).map(class_2960::path).toList();
    }

    @Test
    void startRegistersEverythingAndAppliesEveryMixin() {
        IntegratedGame.start();

        // A start loads neither of these mixin targets; naming them loads them, so their mixins apply too.
        assertTrue(class_1890.class.getName().endsWith("1890") && class_1676.class.getName().endsWith("1676"));
        // Checked after the class loads above, so a failing mixin on those two classes shows up
        // here as well.
        assertEquals(List.of(), LoaderAgent.transformErrors());
        // isAssignableFrom passes only if the interface was added to class_1309 and class_329 when
        // they loaded.
        assertTrue(ScytheDeathSoundAccess.class.isAssignableFrom(class_1309.class));
        assertTrue(InGameHudAccessorMixin.class.isAssignableFrom(class_329.class));

        List<String> weapons = List.of(
            "wooden_longsword", "stone_longsword", "iron_longsword", "golden_longsword", "diamond_longsword", "netherite_longsword",
            "wooden_scythe", "stone_scythe", "iron_scythe", "golden_scythe", "diamond_scythe", "netherite_scythe",
            "wooden_dagger", "stone_dagger", "iron_dagger", "golden_dagger", "diamond_dagger", "netherite_dagger");
        // Registry order is fixed: longswords, then scythes, then daggers, each from wooden to
        // netherite.
        assertEquals(weapons, ids(class_7923.field_41178.values().stream().map(class_7923.field_41178::getId).toList()));
        // Only the number of the mod's enchantments is pinned, not their names or order.
        assertEquals(11, ids(class_7923.ENCHANTMENT.values().stream().map(class_7923.ENCHANTMENT::getId).toList()).size());
        assertEquals(List.of("backstab"), ids(class_7923.SOUND_EVENT.values().stream().map(class_7923.SOUND_EVENT::getId).toList()));
        assertEquals(List.of("backstab_thrust"), ids(class_7923.PARTICLE_TYPE.values().stream().map(class_7923.PARTICLE_TYPE::getId).toList()));

        // Each check builds a fresh class_1761 for class_7706.field_40202; this one compares the
        // whole display list with getCombatTabItems, the next compares its mod ids with registry
        // order.
        assertEquals(ModItems.getCombatTabItems(), new class_1761(class_7706.field_40202).displayItems());
        assertEquals(weapons, ids(new class_1761(class_7706.field_40202).displayItems().stream().map(class_7923.field_41178::getId).toList()));

        assertTrue(ModItems.NETHERITE_SCYTHE.get().isFireproof() && !ModItems.DIAMOND_SCYTHE.get().isFireproof());
        // 375, 313 and 188 give each iron weapon type its own maximum damage, so changing one
        // durability means changing its number here.
        assertEquals(375, ModItems.IRON_LONGSWORD.get().getMaxDamage());
        assertEquals(313, ModItems.IRON_SCYTHE.get().getMaxDamage());
        assertEquals(188, ModItems.IRON_DAGGER.get().getMaxDamage());
    }
}
