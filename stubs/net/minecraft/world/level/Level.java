// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    /** Stacks dropped by Block.m_49840_, until somebody picks them up. */
    public final List<ItemStack> drops = new ArrayList<>();

    /** The stand-in's world is the server's. */
    public boolean m_5776_() { // isClientSide
        return false;
    }

    public BlockEntity m_7702_(BlockPos pos) { // getBlockEntity
        return blockEntities.get(pos);
    }

    /** Air where nothing stands. */
    public BlockState m_8055_(BlockPos pos) { // getBlockState
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /** Sets the block: the old block's m_6810_ runs, then the new block makes its block entity, if it has one. */
    public void setBlock(BlockPos pos, BlockState state) {
        BlockState old = m_8055_(pos);
        blocks.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (state.m_60734_() instanceof EntityBlock block && m_7702_(pos) == null) {
            blockEntities.put(pos, block.m_142194_(pos, state));
        }
    }

    public void removeBlockEntity(BlockPos pos) {
        blockEntities.remove(pos);
    }
}
