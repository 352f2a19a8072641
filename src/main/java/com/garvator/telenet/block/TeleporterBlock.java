/*
 * Block for a network of linked teleporters. Each placed block entity gets a uuid, reused from the
 * stack's tag when one is present, and a short UID, and is recorded by uuid in
 * TeleporterSavedData. Using the block walks every teleporter reachable through connections and
 * opens TeleportMenu, sending the same list to the client in a buffer. Removing the block unlinks
 * it from each connected teleporter and drops its saved record; m_6240_ also drops an item that
 * carries the uuid and UID.
 */
package com.garvator.telenet.block;

import com.garvator.telenet.ModRegister;
import com.garvator.telenet.gui.TeleportMenu;
import com.garvator.telenet.gui.TeleporterInfo;
import com.garvator.telenet.item.TeleportItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class TeleporterBlock extends Block implements EntityBlock {
    public TeleporterBlock(Properties properties) {
        super(properties);
    }

    private static final Component TITLE = Component.m_237115_("gui.examplemod.teleport_menu");

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TeleporterBlockEntity(pos, state);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);

        // This branch runs only when m_5776_ is false, because the saved data is fetched through a
        // ServerLevel and the cast below would throw for any other level.
        if (!level.m_5776_()) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof TeleporterBlockEntity teleporterBE) {

                CompoundTag tag = stack.m_41784_();
                // A stack dropped by m_6240_ holds the old uuid, so the teleporter keeps its
                // saved-data key; a plain stack gets a random uuid. Connections are not carried on
                // the stack, so the new entity starts with none.
                if (tag.m_128441_("uuid")) {
                    teleporterBE.setUUID(tag.m_128342_("uuid"));

                } else {
                    teleporterBE.setUUID(UUID.randomUUID());
                }

                // Must follow setUUID, because createUID does nothing while uuid is null; a reused
                // uuid yields the same UID as before.
                teleporterBE.firstSetUID();

                TeleporterSavedData data = TeleporterSavedData.get((ServerLevel) level);
                data.addTeleporter(
                        teleporterBE.getUUID(),
                        teleporterBE.getUID(),
                        teleporterBE.m_58899_()

                );
            }
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Cleanup happens only when the block at pos becomes a different block, so a state change
        // of this same block keeps its links and record.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (!level.m_5776_() && blockEntity instanceof TeleporterBlockEntity teleporterBE) {

                UUID uuid = teleporterBE.getUUID();
                List<UUID> connections = teleporterBE.getConnections();

                TeleporterSavedData data = TeleporterSavedData.get((ServerLevel) level);
                // Each neighbour is found through its saved position and drops its link back to
                // this uuid; neighbours without a record or without a teleporter entity are
                // skipped.
                for (UUID connectionsUUID : connections){
                    BlockPos connectedPos = data.getPosition(connectionsUUID);

                    if (connectedPos != null){
                        BlockEntity BE = level.m_7702_(connectedPos);

                        if (BE instanceof TeleporterBlockEntity teleporterBlockEntity) {
                            teleporterBlockEntity.removeConnection(uuid);
                        }
                    }
                }
                
                // After this, lookups of the uuid return null, which getNetworkTeleporters and
                // TeleportPacket treat as an absent teleporter.
                data.removeTeleporter(uuid);
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack tool) {
        // Unlinks and removes the record as in m_6810_, then drops a block item whose tag holds
        // the uuid and UID under the keys that m_6402_ checks, so the teleporter can be set again
        // under the same identity.
        if (!level.m_5776_() && blockEntity instanceof TeleporterBlockEntity teleporterBE) {
            UUID uuid = teleporterBE.getUUID();
            List<UUID> connections = teleporterBE.getConnections();

            TeleporterSavedData data = TeleporterSavedData.get((ServerLevel) level);

            for (UUID connectionsUUID : connections){
                BlockPos connectedPos = data.getPosition(connectionsUUID);

                if (connectedPos != null){
                    BlockEntity BE = level.m_7702_(connectedPos);

                    if (BE instanceof TeleporterBlockEntity teleporterBlockEntity) {
                        teleporterBlockEntity.removeConnection(uuid);
                    }
                }
            }

            data.removeTeleporter(uuid);

            ItemStack dropStack = new ItemStack(ModRegister.TELEPORTER_BLOCK_ITEM.get());
            CompoundTag tag = dropStack.m_41784_();
            tag.m_128362_("uuid", uuid);
            tag.m_128359_("UID", teleporterBE.getUID());

            m_49840_(level, pos, dropStack);
        }
        super.m_6240_(level, player, pos, state, blockEntity, tool);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack heldItem = player.m_21120_(hand);
        if (heldItem.m_41720_() instanceof TeleportItem) {
            return InteractionResult.PASS; // Позволяем продолжить выполнение use для предмета
        }
        if (!level.m_5776_()) {
            BlockEntity blockEntity = level.m_7702_(pos);
            // Without a uuid no screen opens, yet the method still returns SUCCESS below.
            if (blockEntity instanceof TeleporterBlockEntity teleporterBE &&
                    teleporterBE.getUUID() != null) {

                // Computed once on the server and used twice: the server menu gets the list
                // directly, and the client gets it through the buffer.
                List<TeleporterInfo> network = getNetworkTeleporters((ServerLevel) level, teleporterBE.getUUID());

                NetworkHooks.openScreen((ServerPlayer) player,
                        new MenuProvider() {
                            @Override
                            public Component m_5446_() {
                                return TITLE;
                            }

                            @Override
                            public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
                                return new TeleportMenu(containerId, playerInventory, network, pos);
                            }
                        },
                        buf -> {
                            buf.m_130064_(pos);
                            buf.writeInt(network.size());
                            for (TeleporterInfo info : network) {
                                buf.m_130077_(info.uuid());
                                buf.m_130070_(info.uid());
                                buf.m_130064_(info.pos());
                                buf.writeInt(info.connections().size());
                                for (UUID connection : info.connections()) {
                                    buf.m_130077_(connection);
                                }
                            }
                        }
                );
            }
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Breadth-first walk over the connection graph from startUUID that returns one TeleporterInfo
     * per reachable teleporter, with the start first. The visited set stops cycles and duplicates:
     * with A linked to B and C, and B linked back to A, starting at A gives [A, B, C].
     */
    private List<TeleporterInfo> getNetworkTeleporters(ServerLevel level, UUID startUUID) {
        List<TeleporterInfo> result = new ArrayList<>();
        Set<UUID> visited = new HashSet<>();
        Queue<UUID> queue = new LinkedList<>();

        queue.add(startUUID);
        visited.add(startUUID);

        TeleporterSavedData data = TeleporterSavedData.get(level);
        while (!queue.isEmpty()) {
            UUID currentUUID = queue.poll();
            BlockPos currentPos = data.getPosition(currentUUID);
            // A uuid with no saved position, or whose position holds no teleporter entity, adds no
            // entry and its links are not followed, so teleporters reachable only through it are
            // left out.
            if (currentPos == null) continue;

            BlockEntity be = level.m_7702_(currentPos);
            if (be instanceof TeleporterBlockEntity teleporterBE) {
                result.add(new TeleporterInfo(
                        currentUUID,
                        teleporterBE.getUID(),
                        currentPos,
                        teleporterBE.getConnections()
                ));

                // Marking a uuid as visited when it is queued, not when it is polled, keeps a uuid
                // linked from several teleporters from being queued twice.
                for (UUID connectedUUID : teleporterBE.getConnections()) {
                    if (!visited.contains(connectedUUID)) {
                        visited.add(connectedUUID);
                        queue.add(connectedUUID);
                    }
                }
            }
        }

        return result;
    }

}
