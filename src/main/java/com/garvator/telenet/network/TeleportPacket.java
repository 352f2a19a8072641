/*
 * Carries one BlockPos; the handler, queued through enqueueWork, moves the sending player above
 * that position if TeleportMenu.isInOpenNetwork allows it.
 */
package com.garvator.telenet.network;

import com.garvator.telenet.gui.TeleportMenu;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class TeleportPacket {
    private final BlockPos targetPos;

    public TeleportPacket(BlockPos targetPos) {
        this.targetPos = targetPos;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(this.targetPos);
    }

    public static TeleportPacket decode(FriendlyByteBuf buf) {
        return new TeleportPacket(buf.m_130135_());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();

            // A null sender means no move. Example: target (10, 64, -3) puts the player at (10.5,
            // 65, -2.5), the middle of the block's top face.
            if (player != null && TeleportMenu.isInOpenNetwork(player, this.targetPos)) {
                player.m_6021_(
                    this.targetPos.m_123341_() + 0.5,
                    this.targetPos.m_123342_() + 1,
                    this.targetPos.m_123343_() + 0.5
                );
            }
        });
        // Marked handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
