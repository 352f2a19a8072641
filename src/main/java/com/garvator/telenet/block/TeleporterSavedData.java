/*
 * Level-wide index from teleporter uuid to block position and UID, persisted under
 * "teleporter_data". Every write puts or removes the same key in both maps, so they hold the same
 * keys. get returns the instance for a ServerLevel, built from saved NBT through load or started
 * empty.
 */
package com.garvator.telenet.block;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class TeleporterSavedData extends SavedData {
    private Map<UUID, BlockPos> positions = new HashMap<>();
    private Map<UUID, String> uids = new HashMap<>();

    public TeleporterSavedData() {
        super();
    }

    public TeleporterSavedData(CompoundTag nbt) {
        this();
        readFromNBT(nbt);
    }

    public void readFromNBT(CompoundTag nbt) {
        // Clearing first makes a repeated read replace the contents instead of merging with them.
        positions.clear();
        uids.clear();
        ListTag list = nbt.m_128437_("teleporters", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            UUID uuid = entry.m_128342_("uuid");
            // Each position is stored as a single long packed in the save method and unpacked
            // here, so save and load must keep using this matching pair.
            BlockPos pos = BlockPos.m_122022_(entry.m_128454_("pos"));
            String uid = entry.m_128461_("uid");
            positions.put(uuid, pos);
            uids.put(uuid, uid);
        }
    }

    @Override
    public CompoundTag m_7176_(CompoundTag compound) {
        // Создаем список для хранения данных о телепортерах
        ListTag list = new ListTag();
        for (UUID uuid : positions.keySet()) {
            // Для каждого телепортера создаем отдельный тег
            CompoundTag entry = new CompoundTag();
            entry.m_128362_("uuid", uuid); // Сохраняем UUID телепортера
            entry.m_128356_("pos", positions.get(uuid).m_121878_()); // Сохраняем позицию в мире
            entry.m_128359_("uid", uids.get(uuid)); // Сохраняем уникальный идентификатор
            list.add(entry); // Добавляем запись в общий список
        }
        // Помещаем список в основной тег
        compound.m_128365_("teleporters", list);
        return compound; // Возвращаем обновленный тег
    }
    /**
     * Adding a uuid that is already present overwrites its position and UID, so a teleporter set
     * again from a dropped item is recorded at its new position.
     */
    public void addTeleporter(UUID uuid,String uid, BlockPos pos) {
        positions.put(uuid, pos);
        uids.put(uuid, uid);
        this.m_77762_(); // Помечаем, что данные изменились и нуждаются в сохранении
    }

    public BlockPos getPosition(UUID uuid) {
        return positions.get(uuid);
    }

    public void removeTeleporter(UUID uuid) {
        positions.remove(uuid);
        uids.remove(uuid);
        this.m_77762_();
    }

    /**
     * The lookup goes through the given level's own storage, so each level keeps a separate index,
     * and a lookup in one level returns only that level's teleporters.
     */
    public static TeleporterSavedData get(ServerLevel level) {
        return level.m_8895_().m_164861_(
                TeleporterSavedData::load,
                TeleporterSavedData::new,
                "teleporter_data"
        );
    }

    public static TeleporterSavedData load(CompoundTag nbt) {
        TeleporterSavedData data = new TeleporterSavedData();
        data.readFromNBT(nbt);
        return data;
    }
}
