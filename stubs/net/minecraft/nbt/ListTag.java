// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte getId() {
        return 9;
    }

    public CompoundTag m_128728_(int index) { // getCompound
        return get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }
}
