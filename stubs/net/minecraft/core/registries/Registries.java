// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class Registries {
    public static final Registry<BlockEntityType<?>> f_256922_ = new Registry<>(); // BLOCK_ENTITY_TYPE
    public static final Registry<MenuType<?>> f_256798_ = new Registry<>(); // MENU
    public static final Registry<CreativeModeTab> f_279569_ = new Registry<>(); // CREATIVE_MODE_TAB
}
