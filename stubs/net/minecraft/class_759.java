// Stand-in for Minecraft's first-person held item renderer.
package net.minecraft;

public class class_759 {
    private final class_918 itemRenderer;

    public class_759(class_918 itemRenderer) {
        this.itemRenderer = itemRenderer;
    }

    /**
     * Moves the pose to the arm's side, lowered while the item is being equipped, then draws the item.
     */
    public void renderPlayerItem(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item,
                                 float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        class_1306 arm = hand == class_1268.field_5808 ? player.method_6068() : player.method_6068().opposite();
        matrices.push();
        this.method_3224(matrices, arm, equipProgress);
        class_811 mode = arm == class_1306.field_6183 ? class_811.FIRST_PERSON_RIGHT_HAND : class_811.FIRST_PERSON_LEFT_HAND;
        this.itemRenderer.renderItem(item, mode, matrices, vertexConsumers, light);
        matrices.pop();
    }

    private void method_3224(class_4587 matrices, class_1306 arm, float equipProgress) {
        int side = arm == class_1306.field_6183 ? 1 : -1;
        matrices.method_46416(side * 0.56F, -0.52F + equipProgress * -0.6F, -0.72F);
    }
}
