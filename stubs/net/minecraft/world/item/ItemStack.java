// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null); // EMPTY
    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item m_41720_() { // getItem
        return item;
    }

    public boolean isEmpty() {
        return item == null;
    }

    public CompoundTag m_41784_() { // getOrCreateTag
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public CompoundTag getTag() {
        return tag;
    }

    /** The item's name, and its tag where it has one. */
    @Override
    public String toString() {
        return isEmpty() ? "nothing" : item.getName().getString() + (tag == null ? "" : " " + tag);
    }
}
