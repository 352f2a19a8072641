/*
 * Links two teleporter block entities through a UUID stored in the held stack's tag under
 * "linkedUUID". This happens only when level.m_5776_() is false and the player's ray hit lands on
 * a TeleporterBlockEntity. A call with m_6144_() false stores that teleporter's UUID and sends a
 * rate-limited message. A later call with m_6144_() true on a different teleporter finds the
 * stored UUID's position in TeleporterSavedData and, if both ends have free slots and are not yet
 * linked, adds each UUID to the other's connections. The Timer map is shared by every call on this
 * item instance.
 */
package com.garvator.telenet.item;

import com.garvator.telenet.TeleNet;
import com.garvator.telenet.block.TeleporterBlockEntity;
import com.garvator.telenet.block.TeleporterSavedData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class TeleportItem extends Item {

    /**
     * Per-player deadline in System.nanoTime units; entries are added or overwritten but never
     * removed here, so the map keeps one entry per player who has selected a teleporter.
     */
    private final Map<UUID, Long> Timer = new HashMap<>();
    public TeleportItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean isSelected) {
        super.m_6883_(stack, level, entity, slot, isSelected);
    }

    /**
     * All linking work runs only when level.m_5776_() is false; the result's flag passed to
     * m_19092_ follows level.m_5776_().
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        if (!level.m_5776_()) {
            // The tag is fetched before the hit test so every branch below, including the clear
            // branch, works on the same tag.
            CompoundTag tag = itemStack.m_41784_();
            
            // Ray trace that ignores fluids; anything other than a BLOCK hit ends the call with no
            // change and no message.
            BlockHitResult blockHitResult = m_41435_(level, player, ClipContext.Fluid.NONE);
            if (blockHitResult.m_6662_() == HitResult.Type.BLOCK) {
                BlockPos pos = blockHitResult.m_82425_();
                BlockEntity blockEntity = level.m_7702_(pos);
    
                if (blockEntity instanceof TeleporterBlockEntity teleporterBE) {
                    if (player.m_6144_()) {
                        // Если шифт зажат, попытка создать связь
                        if (tag.m_128441_("linkedUUID")) {
                            UUID linkedUUID = tag.m_128342_("linkedUUID");
                            // Linking a teleporter to itself is refused here and falls through to
                            // the error_connect message below.
                            if (!linkedUUID.equals(teleporterBE.getUUID())){
                                UUID sourceUUID = tag.m_128342_("linkedUUID");
                                UUID targetUUID = teleporterBE.getUUID();
                                if (!sourceUUID.equals(targetUUID)) {
                                    
                                    // Поиск BlockPos по UUID через SavedData
                                    ServerLevel serverLevel = (ServerLevel) level;
                                    // Only the clicked target is known from the hit, so the
                                    // source's position is looked up in TeleporterSavedData by the
                                    // stored UUID.
                                    TeleporterSavedData data = TeleporterSavedData.get(serverLevel);
                                    BlockPos sourcePos = data.getPosition(sourceUUID);
    
                                    // A UUID with no saved position ends the call silently, with
                                    // no message to the player.
                                    if (sourcePos != null) {
                                        BlockEntity sourceBE = level.m_7702_(sourcePos);
        
                                        // If the saved position no longer holds a teleporter, the
                                        // player gets the missing message instead.
                                        if (sourceBE instanceof TeleporterBlockEntity sourceTeleporter) {
                                            if (teleporterBE.FreeConnect() && sourceTeleporter.FreeConnect()) {// проверка на свободные соединения
                                                if (!teleporterBE.hasConnection(sourceUUID) && !sourceTeleporter.hasConnection(targetUUID)) { // Проверка на повторное соединение
                                                    // Each end stores the other's UUID, so the link can
                                                    // be seen from both teleporters.
                                                    teleporterBE.addConnection(sourceUUID);
                                                    sourceTeleporter.addConnection(targetUUID);
        
                                                    player.m_5661_(Component.m_237110_("connect_success", teleporterBE.getUID(), sourceTeleporter.getUID()), false);
                                                } else {
                                                    player.m_5661_(Component.m_237115_("already_connected"), false);
                                                }
                                            }else if (teleporterBE.FreeConnect()){
                                                player.m_5661_(Component.m_237110_("busy", sourceTeleporter.getUID()), false);
                                            }else {
                                                player.m_5661_(Component.m_237110_("busy", teleporterBE.getUID()), false);
                                            }
                                        } else {
                                            player.m_5661_(Component.m_237115_("missing"), false);
                                        }
                                    }
                                }
        
                            } else {
                                // Reached when the stored UUID equals the clicked teleporter's own
                                // UUID.
                                TeleNet.LOGGER.warn("Invalid connect" + tag.m_128342_("linkedUUID"));
                                player.m_5661_(Component.m_237115_("error_connect"), false);
                            }
                        } else {
                            // Reached when the stack has no stored UUID, so nothing was selected
                            // before this call.
                            TeleNet.LOGGER.warn("Invalid connect - null");
                            player.m_5661_(Component.m_237115_("error_connect"), false);
                        }
                    } else {
                        // Overwrites any earlier selection with this teleporter's UUID; the link
                        // itself is made only by a later call with m_6144_() true.
                        tag.m_128362_("linkedUUID", teleporterBE.getUUID());
                        timer(player, teleporterBE);
                        TeleNet.LOGGER.info("Connections: " + teleporterBE.getConnections());
                        TeleNet.LOGGER.info("Connected: " + teleporterBE.getConnected());
                    }
                } else {
                    if (player.m_6144_()) {
                        // Clears the selection, so later link attempts report error_connect until
                        // a teleporter is selected again.
                        tag.m_128473_("linkedUUID");
                        player.m_5661_(Component.m_237115_("example_pos_clear"), false);
                    }
                }
            }
        }
    
        return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
    }
    
    /**
     * Sends example_text with the teleporter's m_58899_() at most once per second per player. The
     * deadline is set to now plus 1,000,000,000 ns: a call at nanoTime 5,000,000,000 stores
     * 6,000,000,000, so calls before that stay silent. A player with no entry is compared against
     * 0.
     */
    private void timer(Player player, TeleporterBlockEntity tb){
        long systime = System.nanoTime();
        if (systime > Timer.getOrDefault(player.m_20148_(), 0L)){
            player.m_5661_(Component.m_237110_("example_text", tb.m_58899_()),false);
            Timer.put(player.m_20148_(), System.nanoTime() + 1000000000L);
        }
    }
}
