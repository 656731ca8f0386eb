// Stand-in for Minecraft's item renderer: a builtin renderer draws its item, otherwise the item's model;
// each draw is recorded with its model, mode and pose.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;

import org.joml.Matrix4f;

public final class class_918 {
    private final class_1092 models;
    private final List<Draw> draws = new ArrayList<>();

    public class_918(class_1092 models) {
        this.models = models;
    }

    public void renderItem(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Builtin renderers run whatever the model; the game runs them only for builtin models.
        BuiltinItemRendererRegistry.DynamicItemRenderer renderer = BuiltinItemRendererRegistry.INSTANCE.get(stack.method_7909());
        if (renderer != null) {
            renderer.render(stack, mode, matrices, vertexConsumers, light, 0);
        } else {
            this.method_23179(stack, mode, false, matrices, vertexConsumers, light, 0, this.models.getItemModel(stack.method_7909()));
        }
    }

    public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers,
                             int light, int overlay, class_1087 model) {
        // Records the draw; the game draws the model's quads.
        this.draws.add(new Draw(stack, mode, model, matrices.peek()));
    }

    public List<Draw> draws() {
        return this.draws;
    }

    public record Draw(class_1799 stack, class_811 mode, class_1087 model, Matrix4f pose) {
    }
}
