// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
// The player's actions are the game's part: what it calls on blocks and items when a player acts.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    /** A new stack of the named item in the main hand. */
    public void give(String itemName) {
        Item item = ForgeRegistries.ITEMS.get(new ResourceLocation(itemName));
        if (item == null) {
            throw new IllegalArgumentException("no item " + itemName);
        }
        mainHand = new ItemStack(item);
    }

    /** Where air is, the held block item's block is set, then its m_6402_ runs with the stack, which is used up. */
    public void place(BlockPos pos) {
        if (!(mainHand.m_41720_() instanceof BlockItem item)) {
            throw new IllegalStateException("no block item in the main hand");
        }
        if (!m_9236_().m_8055_(pos).m_60713_(Blocks.f_50016_)) {
            throw new IllegalStateException("a block stands at " + pos);
        }
        Block block = item.getBlock();
        m_9236_().setBlock(pos, block.m_49966_());
        block.m_6402_(m_9236_(), pos, block.m_49966_(), this, mainHand);
        mainHand = ItemStack.f_41583_;
    }

    /** A right-click on the block: the block's m_6227_, unless sneaking with something in hand; where that passes, the item's m_7203_. */
    public void use(BlockPos pos) {
        lookingAt = pos;
        Level level = m_9236_();
        BlockState state = level.m_8055_(pos);
        if (!(m_6144_() && !mainHand.isEmpty()) && state.m_60734_().m_6227_(state, level, pos, this,
                InteractionHand.MAIN_HAND, new BlockHitResult(HitResult.Type.BLOCK, pos)) != InteractionResult.PASS) {
            return;
        }
        if (!mainHand.isEmpty()) {
            mainHand.m_41720_().m_7203_(level, this, InteractionHand.MAIN_HAND);
        }
    }

    /** The block gives way to air, then its m_6240_ runs; the first stack dropped goes into the main hand. */
    public void destroy(BlockPos pos) {
        Level level = m_9236_();
        BlockState state = level.m_8055_(pos);
        BlockEntity blockEntity = level.m_7702_(pos);
        level.setBlock(pos, Blocks.f_50016_.m_49966_());
        state.m_60734_().m_6240_(level, this, pos, state, blockEntity, mainHand);
        level.drops.forEach(drop -> System.out.println("[drop] " + drop));
        if (!level.drops.isEmpty()) {
            mainHand = level.drops.get(0);
        }
        level.drops.clear();
    }
}
