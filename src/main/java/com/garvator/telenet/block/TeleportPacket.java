/*
 * Carries a destination block position to the server and, after checks, moves the sending player
 * there. Only the position crosses the wire: encode writes it and decode rebuilds the packet from
 * it. The checks and the move run in work queued on the context, while the packet is marked
 * handled at once.
 */
package com.garvator.telenet.block;

import com.garvator.telenet.gui.TeleportMenu;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class TeleportPacket {
    private final BlockPos targetPos;

    public TeleportPacket(BlockPos targetPos) {
        this.targetPos = targetPos;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(targetPos);
    }

    public static TeleportPacket decode(FriendlyByteBuf buf) {
        return new TeleportPacket(buf.m_130135_());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Получаем игрока на серверной стороне
            ServerPlayer player = ctx.get().getSender();
            // All three checks must pass: there is a sender, TeleportMenu.isInOpenNetwork accepts
            // the target for this player, and a registered teleporter is at the target. The player
            // lands on top of the block's centre, e.g. target (10, 64, -3) gives (10.5, 65, -2.5).
            if (player != null && TeleportMenu.isInOpenNetwork(player, targetPos) && isRegisteredTeleporter(player)) {
                // Телепортируем игрока
                player.m_6021_(targetPos.m_123341_() + 0.5, targetPos.m_123342_() + 1, targetPos.m_123343_() + 0.5);
            }
        });
        ctx.get().setPacketHandled(true);
    }

    private boolean isRegisteredTeleporter(ServerPlayer player) {
        if (targetPos == null || !(player.m_9236_() instanceof ServerLevel level)) {
            return false;
        }
        BlockEntity blockEntity = level.m_7702_(targetPos);
        if (!(blockEntity instanceof TeleporterBlockEntity teleporterBE) || teleporterBE.getUUID() == null) {
            return false;
        }
        // The saved record for this teleporter's uuid must point back to exactly targetPos; a
        // missing record yields null, which never equals targetPos, so the teleport is refused.
        BlockPos registeredPos = TeleporterSavedData.get(level).getPosition(teleporterBE.getUUID());
        return targetPos.equals(registeredPos);
    }
}
