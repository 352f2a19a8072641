/*
 * Carries a block position and a new UID string. Its handler, queued through enqueueWork, sets
 * that UID on the TeleporterBlockEntity at the position if TeleportMenu.isInOpenNetwork allows it
 * for the sending player.
 */
package com.garvator.telenet.network;

import com.garvator.telenet.block.TeleporterBlockEntity;
import com.garvator.telenet.gui.TeleportMenu;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class UpdateUIDPacket {
    private final BlockPos pos;
    private final String newUID;

    public UpdateUIDPacket(BlockPos pos, String newUID) {
        this.pos = pos;
        this.newUID = newUID;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(this.pos);
        buf.m_130070_(this.newUID);
    }

    public static UpdateUIDPacket decode(FriendlyByteBuf buf) {
        // Reads in the same order encode writes, position first and then the string; changing one
        // order without the other breaks decoding.
        return new UpdateUIDPacket(buf.m_130135_(), buf.m_130277_());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null && TeleportMenu.isInOpenNetwork(player, this.pos)) {
                // The block entity is looked up in the sender's own level; any block entity other
                // than a teleporter there is ignored without a reply.
                ServerLevel level = (ServerLevel) player.m_9236_();
                BlockEntity be = level.m_7702_(this.pos);
                if (be instanceof TeleporterBlockEntity teleporterBE) {
                    teleporterBE.setUID(newUID);

                }
            }
        });
        // Set immediately, while the UID change still waits in the queued task.
        ctx.get().setPacketHandled(true);
    }
}
