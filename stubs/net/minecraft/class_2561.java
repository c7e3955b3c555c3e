// Stand-in for Minecraft 1.21.5's Text (class_2561) and MutableText; not the real classes.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class class_2561 {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
    private final String key, literal;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String key, String literal) {
        this.key = key;
        this.literal = literal;
    }

    public static class_2561 method_43471(String key) { return new class_2561(key, null); }
    public static class_2561 literal(String text) { return new class_2561(null, text); }

    public class_2561 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    // Formatting only colours what a client draws.
    public class_2561 method_27692(class_124 formatting) { return this; }

    public String getString() {
        StringBuilder text = new StringBuilder(literal != null ? literal : translate(key));
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    // The key's second part names the namespace whose en_us.json holds it; an unknown key shows as itself.
    private static String translate(String key) {
        // Minecraft's client merges every namespace's language file, so a key held in another
        // namespace's file translates there but not here.
        String[] parts = key.split("\\.");
        return LANGUAGES.computeIfAbsent(parts.length > 1 ? parts[1] : "", class_2561::load).getOrDefault(key, key);
    }

    private static Map<String, String> load(String namespace) {
        try (InputStream in = class_2561.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return Map.of();
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
