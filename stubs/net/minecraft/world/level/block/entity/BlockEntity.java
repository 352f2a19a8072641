// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockPos worldPosition;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
    }

    protected void m_183515_(CompoundTag tag) { // saveAdditional
    }

    public void m_142466_(CompoundTag tag) { // load
    }

    /** The stand-in's world saves every block entity, changed or not. */
    public void m_6596_() { // setChanged
    }

    public BlockPos m_58899_() { // getBlockPos
        return worldPosition;
    }

    /** What the world's save keeps of this block entity: its type's name and what it writes itself. */
    public CompoundTag saveWithId() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", Registries.f_256922_.getKey(type).toString());
        m_183515_(tag);
        return tag;
    }
}
