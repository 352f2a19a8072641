/*
 * Per-block state of a teleporter: its uuid, a short UID derived from it, and the uuids of linked
 * teleporters. connected is a count that addConnection and removeConnection reset to
 * connections.size(), and FreeConnect compares it against maxConnected, which is 3. All of these
 * fields go through the save and load overrides.
 */
package com.garvator.telenet.block;

import com.garvator.telenet.ModRegister;
import com.garvator.telenet.TeleNet;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TeleporterBlockEntity extends BlockEntity{
    private UUID uuid = null;
    private String UID = "";
    private int connected = 0;
    public final int maxConnected = 3;
    private List<UUID> connections = new ArrayList<>();

    public TeleporterBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModRegister.TELEPORTER_BLOCK_ENTITY.get(), pos, blockState);
    }

    public void createUID(){
        // Fills UID only when it is empty and uuid is set, so an explicitly set or loaded UID is
        // kept; e.g. uuid 3f2a9c1e-... gives "3f2a9".
        if (UID.isEmpty()){
            if (uuid != null){
                UID = uuid.toString().substring(0,5);
            }
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);

        // Сохраняем все соединения
        ListTag connectionsList = new ListTag();
        for (UUID connection : connections) {
            CompoundTag connectionTag = new CompoundTag();
            connectionTag.m_128362_("uuid", connection);
            connectionsList.add(connectionTag);
        }
        tag.m_128365_("connections", connectionsList);

        // uuid and UID are written only when present, and load reads them only when their keys
        // exist, so an entity saved before setup comes back with null and empty values.
        if (uuid != null) {
            tag.m_128362_("uuid", uuid);
        }
        if (!UID.isEmpty()){
            tag.m_128359_("UID", UID);
        }

        tag.m_128405_("connected", connected);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);

        // Загружаем все соединения
        connections.clear();
        ListTag connectionsList = tag.m_128437_("connections", 10);
        for (int i = 0; i < connectionsList.size(); i++) {
            connections.add(connectionsList.m_128728_(i).m_128342_("uuid"));
        }

        // The count is read from the tag rather than recomputed from the loaded list, so the two
        // agree after loading only if they agreed when saved.
        connected = tag.m_128451_("connected");

        if (tag.m_128441_("uuid")) {
            uuid = tag.m_128342_("uuid");
        }
        if (tag.m_128441_("UID")){
            UID = tag.m_128461_("UID");
        }
        // Covers a tag that has a uuid but no UID by deriving the UID from the uuid.
        createUID();
    }

    // Геттеры и сеттеры
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) {
        this.uuid = uuid;
        this.m_6596_();
    }

    public String getUID() {return UID;}
    public void setUID(String UID) {
        this.UID = UID;
        this.m_6596_();
        System.out.println(UID);}
    public void firstSetUID(){
        createUID();
        this.m_6596_();
    }

    public int getConnected() { return connected; }
    public void setConnected(int connected) {
        // Sets the count without touching the connections list; a value above maxConnected is only
        // logged.
        if (connected <= maxConnected)
        {
            this.connected = connected;
            this.m_6596_();
        }else {
            TeleNet.LOGGER.warn("Invalid arguments - " + connected);
        }
    }

    public Boolean FreeConnect()
    {
        if (connected < maxConnected)
        {
            return true;
        }
        return false;
    }

    // Добавляем метод для проверки и установки соединения
    public boolean addConnection(UUID otherUUID) {
        // Fails when the count has reached maxConnected or the uuid is already listed; on success
        // the count becomes the list size. Only this entity's list changes; the other teleporter's
        // list is left as it is.
        if (FreeConnect() && !connections.contains(otherUUID)) {
            connections.add(otherUUID);
            connected = connections.size();
            this.m_6596_();
            return true;
        }
        return false;
    }

    public boolean hasConnection(UUID otherUUID) {
        return connections.contains(otherUUID);
    }

    /**
     * Returns the field itself, so adding or removing through this list leaves connected
     * unchanged.
     */
    public List<UUID> getConnections() {
        return connections;
    }

    public void removeConnection(UUID otherUUID) {
        // Removing a uuid that is not listed leaves the list as it is but still resets the count
        // to the list size.
        connections.remove(otherUUID);
        connected = connections.size();
        this.m_6596_();
    }
}
