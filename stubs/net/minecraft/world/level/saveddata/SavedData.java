// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    public abstract CompoundTag m_7176_(CompoundTag tag); // save

    /** The stand-in's world saves all its data, dirty or not. */
    public void m_77762_() { // setDirty
    }
}
