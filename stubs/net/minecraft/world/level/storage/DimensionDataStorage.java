// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> saved;

    /** The tags of the last save, by name. */
    public DimensionDataStorage(Map<String, CompoundTag> saved) {
        this.saved = saved;
    }

    /** One data a name: loaded from the last save where it has one, else new. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) { // computeIfAbsent
        return (T) cache.computeIfAbsent(name, n -> saved.containsKey(n) ? load.apply(saved.get(n)) : create.get());
    }

    public Map<String, CompoundTag> save() {
        Map<String, CompoundTag> tags = new HashMap<>(saved);
        cache.forEach((name, data) -> tags.put(name, data.m_7176_(new CompoundTag())));
        return tags;
    }
}
