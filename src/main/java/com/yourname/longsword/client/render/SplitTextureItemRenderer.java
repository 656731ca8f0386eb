/*
 * Registers one builtin item renderer for each target that SplitTextureModelAssets lists. At draw
 * time the renderer asks for the model id for that stack and display mode, looks the model up
 * through the client with getModel, and draws the stack with it through method_23179.
 */
package com.yourname.longsword.client.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.minecraft.class_1087;
import net.minecraft.class_1091;
import net.minecraft.class_310;

/**
 * Draws each split-texture weapon with the model SplitTextureModelAssets names for the display mode, looked
 * up by the id the model loading plugin added.
 */
@Environment(EnvType.CLIENT)
public final class SplitTextureItemRenderer {
    private SplitTextureItemRenderer() {
    }

    public static void registerAll() {
        for (SplitTextureModelAssets.SplitTextureRenderTarget target : SplitTextureModelAssets.targets()) {
            BuiltinItemRendererRegistry.INSTANCE.register(target.item(), (stack, mode, matrices, vertexConsumers, light, overlay) -> {
                class_1091 modelId = SplitTextureModelAssets.getModelId(stack, mode);
                // When getModelId returns null the stack is not drawn in that mode at all.
                if (modelId == null) {
                    return;
                }

                class_310 client = class_310.method_1551();
                class_1087 model = client.method_1554().getModel(modelId.comp_2875());
                client.method_1480().method_23179(stack, mode, false, matrices, vertexConsumers, light, overlay, model);
            });
        }
    }
}
