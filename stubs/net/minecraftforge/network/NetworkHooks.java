// Stand-in for Forge 47's network (written from the mod's calls, not Forge's code).
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.function.Consumer;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int lastContainerId = 0;

    /**
     * The server's menu comes from the provider and is the player's open menu; the extra data goes
     * into a buffer, from which the client builds its own menu and opens the screen registered for
     * the menu's type.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        int containerId = ++lastContainerId;
        AbstractContainerMenu menu = provider.m_7208_(containerId, player.m_150109_(), player);
        player.f_36096_ = menu;
        FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(data);
        MenuScreens.create(menu.getType(), containerId, player.m_150109_(), data, provider.m_5446_());
    }
}
