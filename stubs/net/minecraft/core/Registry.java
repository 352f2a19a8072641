// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code): objects by name.
package net.minecraft.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * A class here; Minecraft's Registry is an interface.
 */
public class Registry<T> {
    private final Map<ResourceLocation, T> byName = new LinkedHashMap<>();

    public void register(ResourceLocation name, T value) {
        byName.put(name, value);
    }

    public T get(ResourceLocation name) {
        return byName.get(name);
    }

    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> entry : byName.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }

    public Collection<T> values() {
        return byName.values();
    }
}
