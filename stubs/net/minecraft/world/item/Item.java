// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    /**
     * The properties are ignored here; Minecraft's item takes its stack size, rarity and fire
     * resistance from them.
     */
    public Item(Properties properties) {
    }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean isSelected) { // inventoryTick
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }

    /** A BLOCK hit where a block stands at what the player looks at, a MISS elsewhere. */
    protected static BlockHitResult m_41435_(Level level, Player player, ClipContext.Fluid fluid) { // getPlayerPOVHitResult
        BlockPos pos = player.lookingAt();
        boolean hit = pos != null && !level.m_8055_(pos).m_60713_(Blocks.f_50016_);
        return new BlockHitResult(hit ? HitResult.Type.BLOCK : HitResult.Type.MISS, pos);
    }

    public Component getName() {
        return Component.m_237115_(getDescriptionId());
    }

    protected String getDescriptionId() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + id.namespace() + "." + id.path();
    }

    /**
     * Each setter keeps nothing and returns itself.
     */
    public static class Properties {
        public Properties m_41487_(int maxStackSize) { // stacksTo
            return this;
        }

        public Properties m_41486_() { // fireResistant
            return this;
        }

        public Properties m_41497_(Rarity rarity) { // rarity
            return this;
        }
    }
}
