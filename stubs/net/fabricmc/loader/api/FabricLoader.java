// Stand-in for Fabric Loader's FabricLoader; not the real class.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    // Creates each class named under the key in the entrypoints of every fabric.mod.json on the class path.
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject declared = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
                    if (declared == null || !declared.has(key)) continue;
                    for (JsonElement name : declared.getAsJsonArray(key)) {
                        // Only plain class names with a no-argument constructor work here; Fabric
                        // Loader also takes object entries with an adapter, and Class::field or
                        // Class::method references.
                        entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load entry points " + key, e);
        }
        return entrypoints;
    }
}
