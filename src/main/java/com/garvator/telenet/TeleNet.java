/*
 * Mod entry point. Its constructor attaches every deferred register from ModRegister to the mod
 * event bus so their entries are created during registration, then calls
 * NetworkHandler.register(). LOGGER is shared with other classes, for example
 * TeleporterBlockEntity's warning on an invalid count.
 */
package com.garvator.telenet;

import com.garvator.telenet.network.NetworkHandler;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("telenet")
public class TeleNet
{
    public static final Logger LOGGER = LogManager.getLogger();

    public TeleNet()
    {
        ModRegister.BLOCK_DEFERRED_REGISTER.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModRegister.BLOCK_ENTITY_DEFERRED_REGISTER.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModRegister.ITEM_DEFERRED_REGISTER.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModRegister.MENU_TYPE_DEFERRED_REGISTER.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModRegister.CREATIVE_MODE_TAB_DEFERRED_REGISTER.register(FMLJavaModLoadingContext.get().getModEventBus());

        NetworkHandler.register();
    }
}
