// Host stand-in: text, literal or translated by the mod's en_us.json.
package net.minecraft.network.chat;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraft.ChatFormatting;

public class Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;
    private final boolean translated;
    private final Object[] args;
    private ChatFormatting style;

    private Component(String text, boolean translated, Object[] args) {
        this.text = text;
        this.translated = translated;
        this.args = args;
    }

    public static void loadLanguage(String modid) throws java.io.IOException {
        try (var in = Component.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.json")) {
            if (in != null)
                LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType()));
        }
    }

    public static Component m_237119_() {
        return m_237113_("");
    }

    public static Component m_237113_(String text) {
        return new Component(text, false, new Object[0]);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true, new Object[0]);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, true, args);
    }

    public Component m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public String getString() {
        if (!this.translated || !LANGUAGE.containsKey(this.text))
            return this.text;
        Object[] shown = new Object[this.args.length];
        for (int i = 0; i < shown.length; i++)
            shown[i] = this.args[i] instanceof Component c ? c.getString() : String.valueOf(this.args[i]);
        // String.format accepts any Java specifier here; the game's translation parser takes only
        // %s, %n$s and %%.
        return String.format(LANGUAGE.get(this.text), shown);
    }
}
