/*
 * On the client's setup event, ties the teleport menu type from ModRegister to a factory that
 * builds a TeleportScreen from each menu, player inventory and title, so opening that menu shows
 * this screen.
 */
package com.garvator.telenet;

import com.garvator.telenet.gui.TeleportScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = ModRegister.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientSetup {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        MenuScreens.m_96206_(ModRegister.TELEPORT_MENU.get(),
                (menu, inventory, title) -> new TeleportScreen(menu, inventory, title));
    }
}
