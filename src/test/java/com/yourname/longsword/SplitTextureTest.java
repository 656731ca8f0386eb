/*
 * Renders every registered item in every class_811 mode through the client's class_918 renderer
 * and checks which baked model each draw used, then checks that each extra model id from
 * SplitTextureModelAssets loads from its own JSON and texture. A vanillaplusweapons item whose
 * path doesn't end in _dagger must draw its _gui model in class_811.field_4317 and its _held model
 * in every other mode; every other item must draw the model manager's plain item model. The draw
 * helper depends on the renderer keeping a list of draws that grows with each renderItem call.
 */
package com.yourname.longsword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.longsword.client.render.SplitTextureModelAssets;
import com.yourname.longsword.item.ModItems;

import net.minecraft.class_1087;
import net.minecraft.class_1091;
import net.minecraft.class_1092;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7923;
import net.minecraft.class_811;
import net.minecraft.class_918;
import net.minecraft.server.IntegratedGame;

import org.junit.jupiter.api.Test;

class SplitTextureTest {
    /**
     * Takes the model from the entry at the list size before the call; the size check requires
     * exactly one new draw, so a skipped or doubled draw fails here instead of returning the wrong
     * entry.
     */
    private static class_1087 draw(IntegratedGame game, class_1792 item, class_811 mode) {
        class_918 renderer = game.client.method_1480();
        int before = renderer.draws().size();
        renderer.renderItem(new class_1799(item), mode, new class_4587(), new class_4597(), 15728880);
        assertEquals(before + 1, renderer.draws().size());
        return renderer.draws().get(before).model();
    }

    @Test
    void splitWeaponsDrawGuiModelInSlotsAndHeldModelElsewhere() {
        IntegratedGame game = IntegratedGame.start();
        class_1092 models = game.client.method_1554();

        assertEquals("vanillaplusweapons:iron_scythe_gui", draw(game, ModItems.IRON_SCYTHE.get(), class_811.field_4317).id().toString());
        assertEquals("vanillaplusweapons:iron_scythe_held", draw(game, ModItems.IRON_SCYTHE.get(), class_811.FIRST_PERSON_RIGHT_HAND).id().toString());

        for (class_1792 item : class_7923.field_41178.values()) {
            class_2960 id = class_7923.field_41178.getId(item);
            // Example: iron_scythe is split, while iron_dagger and every id outside the namespace
            // are not.
            boolean split = id.namespace().equals("vanillaplusweapons") && !id.path().endsWith("_dagger");
            for (class_811 mode : class_811.values()) {
                class_1087 model = draw(game, item, mode);
                String expected = mode == class_811.field_4317 ? "_gui" : "_held";
                assertSame(split ? models.getModel(class_2960.method_60655(id.namespace(), id.path() + expected)) : models.getItemModel(item), model, id + " " + mode);
                // Only vanillaplusweapons items must get a model that isn't missing; items of any
                // other namespace must get a missing one here.
                assertEquals(id.namespace().equals("vanillaplusweapons"), !model.isMissing(), id + " " + mode);
            }
        }
    }

    @Test
    void everyExtraModelIdResolvesToItsModelFile() {
        class_1092 models = IntegratedGame.start().client.method_1554();
        // 24 equals the 12 non-dagger weapons listed in StartTest times the two ids, _gui and
        // _held.
        assertEquals(24, SplitTextureModelAssets.allModelIds().size());
        for (class_1091 modelId : SplitTextureModelAssets.allModelIds()) {
            class_1087 model = models.getModel(modelId.comp_2875());
            assertFalse(model.isMissing(), modelId.toString());
            assertEquals(modelId.comp_2875(), model.id());
            // The model path doubles as the texture name: the JSON must reference
            // vanillaplusweapons:item/<path> and a PNG of that name must be on the test classpath.
            String texture = modelId.comp_2875().path();
            assertTrue(model.json().contains("\"vanillaplusweapons:item/" + texture + "\""), texture);
            assertNotNull(getClass().getClassLoader().getResource("assets/vanillaplusweapons/textures/item/" + texture + ".png"), texture);
        }
        for (SplitTextureModelAssets.SplitTextureRenderTarget target : SplitTextureModelAssets.targets()) {
            // Each render target's plain item model must name minecraft:builtin/entity in its
            // JSON, while its split models resolve as checked in the loop above.
            assertTrue(models.getItemModel(target.item()).json().contains("minecraft:builtin/entity"), target.toString());
        }
    }
}
