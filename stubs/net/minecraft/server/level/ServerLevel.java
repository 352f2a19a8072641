// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code).
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final DimensionDataStorage dataStorage;

    /** A world as saved: its blocks, each block entity's tag and each saved data's tag. */
    public record Save(Map<BlockPos, BlockState> blocks, Map<BlockPos, CompoundTag> blockEntities, Map<String, CompoundTag> data) {
    }

    public ServerLevel() {
        this(new Save(Map.of(), Map.of(), Map.of()));
    }

    /** A new world from a save: each block entity made anew by its type and loaded from its tag. */
    public ServerLevel(Save save) {
        blocks.putAll(save.blocks());
        save.blockEntities().forEach((pos, tag) -> {
            BlockEntity blockEntity = Registries.f_256922_.get(new ResourceLocation(tag.m_128461_("id"))).create(pos, blocks.get(pos));
            blockEntity.m_142466_(tag);
            blockEntities.put(pos, blockEntity);
        });
        dataStorage = new DimensionDataStorage(save.data());
    }

    public DimensionDataStorage m_8895_() { // getDataStorage
        return dataStorage;
    }

    public Save save() {
        Map<BlockPos, CompoundTag> tags = new HashMap<>();
        blockEntities.forEach((pos, blockEntity) -> tags.put(pos, blockEntity.saveWithId()));
        return new Save(new HashMap<>(blocks), tags, dataStorage.save());
    }
}
