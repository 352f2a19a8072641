// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code): translatable text,
// resolved through the loaded mods' en_us.json.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component m_237115_(String key) { // translatable
        return new Component(key, new Object[0]);
    }

    public static Component m_237110_(String key, Object... args) { // translatable
        return new Component(key, args);
    }

    /** The text as a player reads it: the key's entry with %s filled from the arguments, else the key. */
    public String getString() {
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        return String.format(LANGUAGE.getOrDefault(key, key), shown);
    }

    @SuppressWarnings("unchecked")
    public static void loadLanguage(String modId) throws IOException {
        try (InputStream in = Component.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
            if (in != null) {
                LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
            }
        }
    }
}
