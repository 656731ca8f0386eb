// Stand-in for Minecraft's baked model manager: item models and the extra models the loading plugins add,
// read from assets/<namespace>/models/<path>.json; a model without a file is the missing model.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;

/**
 * Each model is only its own json text, read once in the constructor; unlike Minecraft, parents
 * are not followed, nothing is baked and resource packs are not consulted.
 */
public final class class_1092 {
    private final Map<class_2960, class_1087> models = new HashMap<>();

    public class_1092() {
        List<class_2960> ids = new ArrayList<>();
        for (class_1792 item : class_7923.field_41178.values()) {
            ids.add(itemModelId(item));
        }
        for (ModelLoadingPlugin plugin : ModelLoadingPlugin.PLUGINS) {
            plugin.onInitializeModelLoader(ids::addAll);
        }
        for (class_2960 id : ids) {
            this.models.put(id, load(id));
        }
    }

    private static class_1087 load(class_2960 id) {
        String path = "assets/" + id.namespace() + "/models/" + id.path() + ".json";
        try (InputStream in = class_1092.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? class_1087.MISSING : new class_1087(id, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException error) {
            return class_1087.MISSING;
        }
    }

    public class_1087 getModel(class_2960 id) {
        return this.models.getOrDefault(id, class_1087.MISSING);
    }

    public class_1087 getItemModel(class_1792 item) {
        return this.getModel(itemModelId(item));
    }

    private static class_2960 itemModelId(class_1792 item) {
        class_2960 itemId = class_7923.field_41178.getId(item);
        return class_2960.method_60655(itemId.namespace(), "item/" + itemId.path());
    }
}
