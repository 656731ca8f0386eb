// Stand-in for Fabric API's model loading plugin: plugins registered here run when the client loads its models.
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_2960;

@FunctionalInterface
public interface ModelLoadingPlugin {
    List<ModelLoadingPlugin> PLUGINS = new ArrayList<>();

    static void register(ModelLoadingPlugin plugin) {
        PLUGINS.add(plugin);
    }

    void onInitializeModelLoader(Context pluginContext);

    interface Context {
        void addModels(Collection<? extends class_2960> ids);
    }
}
