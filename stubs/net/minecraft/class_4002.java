// Stand-in for Minecraft's sprite provider: the frames a particle json lists, laid side by side in the atlas.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class class_4002 {
    private final List<class_1058> sprites;

    private class_4002(List<class_1058> sprites) {
        this.sprites = sprites;
    }

    /**
     * Reads assets/<namespace>/particles/<path>.json for the particle type's textures.
     */
    public static class_4002 load(class_2960 particleId) {
        String path = "assets/" + particleId.namespace() + "/particles/" + particleId.path() + ".json";
        try (InputStream in = class_4002.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("Missing particle definition " + path);
            }
            List<String> textures = new ArrayList<>();
            for (JsonElement texture : new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures")) {
                textures.add(texture.getAsString());
            }
            List<class_1058> sprites = new ArrayList<>();
            for (int i = 0; i < textures.size(); i++) {
                // No colon fails here; Minecraft defaults such a texture to the minecraft
                // namespace.
                String[] id = textures.get(i).split(":", 2);
                // Frame i of n spans u i/n to (i+1)/n; Minecraft's atlas places sprites wherever
                // stitching puts them.
                sprites.add(new class_1058(class_2960.method_60655(id[0], id[1]), i / (float) textures.size(), (i + 1) / (float) textures.size(), 0.0F, 1.0F));
            }
            return new class_4002(sprites);
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }

    public class_1058 method_18139(int age, int maxAge) {
        return this.sprites.get(age * (this.sprites.size() - 1) / maxAge);
    }
}
