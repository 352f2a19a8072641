/*
 * Block item for a teleporter block that, in m_7203_, calls m_41784_ on the held stack when
 * level.m_5776_() is false, then returns BlockItem's own m_7203_ result unchanged.
 */
package com.garvator.telenet.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class TeleporterBlockItem extends BlockItem  {
    
    public TeleporterBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        if (!level.m_5776_()) {
            // The returned tag is discarded; only the call's effect on the stack matters, before
            // the parent runs.
            itemStack.m_41784_();
        }
        return super.m_7203_(level, player, hand);
    }
}
