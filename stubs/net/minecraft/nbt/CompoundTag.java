// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code): typed values by key.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    public boolean m_128441_(String key) { // contains
        return values.containsKey(key);
    }

    public void m_128473_(String key) { // remove
        values.remove(key);
    }

    public void m_128365_(String key, Tag tag) { // put
        values.put(key, tag);
    }

    public void m_128405_(String key, int value) { // putInt
        values.put(key, value);
    }

    public void m_128356_(String key, long value) { // putLong
        values.put(key, value);
    }

    public void m_128359_(String key, String value) { // putString
        values.put(key, value);
    }

    public void m_128362_(String key, UUID value) { // putUUID
        values.put(key, value);
    }

    public int m_128451_(String key) { // getInt
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public long m_128454_(String key) { // getLong
        return values.get(key) instanceof Long value ? value : 0L;
    }

    public String m_128461_(String key) { // getString
        return values.get(key) instanceof String value ? value : "";
    }

    public UUID m_128342_(String key) { // getUUID
        return (UUID) values.get(key);
    }

    /** The list under the key when its elements are of the given type, else a new empty one. */
    public ListTag m_128437_(String key, int type) { // getList
        if (values.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == type)) {
            return list;
        }
        return new ListTag();
    }

    @Override
    public String toString() {
        return values.entrySet().stream()
                .map(e -> e.getKey() + ":" + (e.getValue() instanceof String s ? '"' + s + '"' : e.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }
}
