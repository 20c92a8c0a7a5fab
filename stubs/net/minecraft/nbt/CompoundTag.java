// Host stand-in: saved data by name, kept on disk as JSON.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128365_(String key, CompoundTag tag) {
        this.values.put(key, tag);
    }

    public boolean m_128441_(String key) {
        return this.values.containsKey(key);
    }

    public CompoundTag m_128469_(String key) {
        return this.values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public void putNumber(String key, Number value) {
        this.values.put(key, value);
    }

    public Number getNumber(String key) {
        return this.values.get(key) instanceof Number n ? n : 0;
    }

    public Set<String> getAllKeys() {
        return this.values.keySet();
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        this.values.forEach((key, value) -> json.add(key, value instanceof CompoundTag tag ? tag.toJson() : new JsonPrimitive((Number) value)));
        return json;
    }

    /**
     * Unlike NBT, which keeps each tag's type, a non-object value comes back as a plain JSON
     * number, so getNumber callers must convert it.
     */
    public static CompoundTag fromJson(JsonObject json) {
        CompoundTag tag = new CompoundTag();
        for (Map.Entry<String, JsonElement> e : json.entrySet())
            tag.values.put(e.getKey(), e.getValue().isJsonObject() ? fromJson(e.getValue().getAsJsonObject()) : e.getValue().getAsNumber());
        return tag;
    }
}
