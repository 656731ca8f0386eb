/*
 * Maps each longsword and scythe item to a pair of model ids, one for the GUI and one for every
 * other display mode. The target list is built once when the class loads. Two views are derived
 * from it: a flat list of all ids and a lookup by item. getModelId uses that lookup to pick the id
 * for a stack and display mode, and returns null for items that are not listed.
 */
package com.yourname.longsword.client.render;

import com.yourname.longsword.item.ModItems;

import dev.architectury.registry.registries.RegistrySupplier;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_1091;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_811;

/**
 * Model ids for items rendered with separate GUI and held models.
 */
public final class SplitTextureModelAssets {
    private SplitTextureModelAssets() {
    }

    /**
     * Returns the same unmodifiable list on every call.
     */
    public static List<SplitTextureRenderTarget> targets() {
        return TARGETS;
    }

    /**
     * Holds 24 ids, the GUI id and then the held id for each of the 12 targets, in list order.
     */
    public static List<class_1091> allModelIds() {
        return ALL_MODEL_IDS;
    }

    /**
     * Returns null when the item has no entry or the display mode is null. The GUI mode gets the
     * GUI model, and every other mode gets the held model.
     */
    public static class_1091 getModelId(class_1799 stack, class_811 transformType) {
        SplitTextureRenderTarget target = TARGETS_BY_ITEM.get(stack.method_7909());
        if (target == null || transformType == null) {
            return null;
        }

        return transformType == class_811.field_4317
                ? target.guiModelId()
                : target.heldModelId();
    }

    /**
     * Resolves the item while the class initializes, so the items must already be registered when
     * this class is first used. For example, "iron_scythe" yields the ids "iron_scythe_gui" and
     * "iron_scythe_held".
     */
    private static SplitTextureRenderTarget entry(
            RegistrySupplier<class_1792> item,
            String baseName
    ) {
        return new SplitTextureRenderTarget(
                item.get(),
                createModelId(baseName + "_gui"),
                createModelId(baseName + "_held")
        );
    }

    /**
     * Must stay above the two fields derived from it; static fields initialize in source order,
     * and the derived fields would otherwise read null.
     */
    private static final List<SplitTextureRenderTarget> TARGETS = List.of(
            entry(ModItems.WOODEN_LONGSWORD, "wooden_longsword"),
            entry(ModItems.STONE_LONGSWORD, "stone_longsword"),
            entry(ModItems.IRON_LONGSWORD, "iron_longsword"),
            entry(ModItems.GOLDEN_LONGSWORD, "golden_longsword"),
            entry(ModItems.DIAMOND_LONGSWORD, "diamond_longsword"),
            entry(ModItems.NETHERITE_LONGSWORD, "netherite_longsword"),
            entry(ModItems.WOODEN_SCYTHE, "wooden_scythe"),
            entry(ModItems.STONE_SCYTHE, "stone_scythe"),
            entry(ModItems.IRON_SCYTHE, "iron_scythe"),
            entry(ModItems.GOLDEN_SCYTHE, "golden_scythe"),
            entry(ModItems.DIAMOND_SCYTHE, "diamond_scythe"),
            entry(ModItems.NETHERITE_SCYTHE, "netherite_scythe")
    );

    private static final List<class_1091> ALL_MODEL_IDS = TARGETS.stream()
            .flatMap(target -> Stream.of(target.guiModelId(), target.heldModelId()))
            .toList();

    /**
     * toUnmodifiableMap throws on a duplicate key, so listing the same item twice makes class
     * initialization fail.
     */
    private static final Map<class_1792, SplitTextureRenderTarget> TARGETS_BY_ITEM = TARGETS.stream()
            .collect(Collectors.toUnmodifiableMap(
                    SplitTextureRenderTarget::item,
                    Function.identity()
            ));

    /**
     * Builds an id in the "vanillaplusweapons" namespace with the "inventory" variant.
     */
    private static class_1091 createModelId(String path) {
        return new class_1091(class_2960.method_60655("vanillaplusweapons", path), "inventory");
    }

    /**
     * Ties one item to its GUI and held model ids.
     */
    public record SplitTextureRenderTarget(
            class_1792 item,
            class_1091 guiModelId,
            class_1091 heldModelId
    ) {
    }
}
