/*
 * Declares the mod's registry entries through five deferred registers for blocks, block entities,
 * items, menu types and creative tabs, each under MOD_ID. Entries are RegistryObject handles whose
 * suppliers run only once the owning register fires. TeleNet's constructor arranges this by
 * attaching all five registers to the mod bus. Suppliers that need another entry call get() inside
 * their lambda, so the block is resolved when its block entity type and block item are built, not
 * when this class loads.
 */
package com.garvator.telenet;

import com.garvator.telenet.block.TeleporterBlock;
import com.garvator.telenet.block.TeleporterBlockEntity;
import com.garvator.telenet.gui.TeleportMenu;
import com.garvator.telenet.item.TeleportItem;
import com.garvator.telenet.item.TeleporterBlockItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRegister {
    public static final String MOD_ID = "telenet";


    public static final DeferredRegister<Block> BLOCK_DEFERRED_REGISTER = DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_DEFERRED_REGISTER = DeferredRegister.create(Registries.f_256922_, MOD_ID);
    public static final DeferredRegister<Item> ITEM_DEFERRED_REGISTER = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);

    public static final DeferredRegister<MenuType<?>> MENU_TYPE_DEFERRED_REGISTER = DeferredRegister.create(Registries.f_256798_, MOD_ID);

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB_DEFERRED_REGISTER = DeferredRegister.create(Registries.f_279569_, MOD_ID);

    public static final RegistryObject<Block> TELEPORTER_BLOCK = BLOCK_DEFERRED_REGISTER.register("teleporter",
            () -> new TeleporterBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60913_(2.5f, 3)));

    /**
     * The type is bound to TELEPORTER_BLOCK, and TeleporterBlockEntity's constructor looks this
     * entry up, so teleporter entities can only be created after this handle is filled.
     */
    public static final RegistryObject<BlockEntityType<TeleporterBlockEntity>> TELEPORTER_BLOCK_ENTITY = BLOCK_ENTITY_DEFERRED_REGISTER.register("teleporter_block_entity",
            () -> BlockEntityType.Builder.m_155273_(TeleporterBlockEntity::new,
                    TELEPORTER_BLOCK.get()).m_58966_(null));

    /**
     * Item form of the teleporter. TeleporterBlock drops it with the teleporter's uuid and UID in
     * its tag, and its m_6402_ reads the uuid back from the stack.
     */
    public static final RegistryObject<Item> TELEPORTER_BLOCK_ITEM = ITEM_DEFERRED_REGISTER.register("teleporter_block_item",
            () -> new TeleporterBlockItem(TELEPORTER_BLOCK.get(), new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> TELEPORT_ITEM = ITEM_DEFERRED_REGISTER.register("pcftqts",
            () -> new TeleportItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> ENERGY_CRYSTAL = ITEM_DEFERRED_REGISTER.register("energy_crystal",
            () -> new Item(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.EPIC)));



    /**
     * Built through IForgeMenuType so the client-side TeleportMenu constructor receives the extra
     * buffer that TeleporterBlock writes when opening the screen; the server side uses the
     * list-based constructor instead.
     */
    public static final RegistryObject<MenuType<TeleportMenu>> TELEPORT_MENU = MENU_TYPE_DEFERRED_REGISTER.register("teleport_menu",
            () -> IForgeMenuType.create((containerId, playerInventory, extraData) ->
                    new TeleportMenu(containerId, playerInventory, extraData)));

    public static final RegistryObject<CreativeModeTab> MOD_CREATIVE_MODE_TAB = CREATIVE_MODE_TAB_DEFERRED_REGISTER.register("mod_creative_mode_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.telenet_tab"))
                    .m_257737_(() -> new ItemStack(TELEPORT_ITEM.get()))
                    .m_257501_((parameters, output) -> {
                        output.m_246342_(new ItemStack(TELEPORT_ITEM.get()));
                        output.m_246342_(new ItemStack(ENERGY_CRYSTAL.get()));
                        output.m_246342_(new ItemStack(TELEPORTER_BLOCK_ITEM.get()));
                    }).m_257652_());
}
