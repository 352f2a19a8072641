package com.garvator.telenet.gui;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;

/**
 * Holds one teleporter's UUID, its editable uid text, position and linked UUIDs.
 */
public record TeleporterInfo(UUID uuid, String uid, BlockPos pos, List<UUID> connections) {}
