/*
 * Holds the teleporter list and map centre that the map screen draws from. It is filled in one of
 * three ways: from a list passed in, as an empty list, or by reading a network buffer. The static
 * check lets other code ask whether a player's open menu of this type lists a teleporter at a
 * given position. Once a constructor has run, nothing in this class changes the list again.
 */
package com.garvator.telenet.gui;

import com.garvator.telenet.ModRegister;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class TeleportMenu extends AbstractContainerMenu {
    /**
     * The menu owns this list and fills it only in a constructor. getTeleporters returns this same
     * list, not a copy.
     */
    private final List<TeleporterInfo> teleporters = new ArrayList<>();
    private final BlockPos centerPos;

    public TeleportMenu(int containerId, Inventory playerInventory, List<TeleporterInfo> teleporters, BlockPos centerPos) {
        super(ModRegister.TELEPORT_MENU.get(), containerId);
        // addAll copies the entries into the menu's own list, so later changes to the caller's
        // list do not reach the menu.
        this.teleporters.addAll(teleporters);
        this.centerPos = centerPos;
    }

    public TeleportMenu(int containerId, Inventory playerInventory) {
        super(ModRegister.TELEPORT_MENU.get(), containerId);
        // This constructor leaves the list empty and sets the centre to BlockPos.f_121853_.
        this.centerPos = BlockPos.f_121853_;
    }

    public TeleportMenu(int containerId, Inventory playerInventory, FriendlyByteBuf extraData) {
        super(ModRegister.TELEPORT_MENU.get(), containerId);
        // The buffer must hold its values in exactly the order read here: the centre, a teleporter
        // count, then for each teleporter its UUID, uid text, position, connection count and that
        // many UUIDs. A count of zero leaves the list empty.
        this.centerPos = extraData.m_130135_();
        int size = extraData.readInt();
        for (int i = 0; i < size; i++) {
            UUID uuid = extraData.m_130259_();
            String uid = extraData.m_130277_();
            BlockPos pos = extraData.m_130135_();
            int connectionsSize = extraData.readInt();
            List<UUID> connections = new ArrayList<>();
            for (int j = 0; j < connectionsSize; j++) {
                connections.add(extraData.m_130259_());
            }
            this.teleporters.add(new TeleporterInfo(uuid, uid, pos, connections));
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    public List<TeleporterInfo> getTeleporters() {
        return teleporters;
    }

    public BlockPos getCenterPos() {
        return centerPos;
    }

    /**
     * Whether the player has a map open whose network lists a teleporter at the position.
     */
    public static boolean isInOpenNetwork(Player player, BlockPos pos) {
        // Positions match by BlockPos equality against the menu's current list. If the open menu
        // is any other type, the instanceof test fails and the result is false.
        return player.f_36096_ instanceof TeleportMenu menu && menu.teleporters.stream().anyMatch(info -> info.pos().equals(pos));
    }
}
