/*
 * Holds the mod's single Forge SimpleChannel and registers its two packet types on it.
 */
package com.garvator.telenet.network;

import com.garvator.telenet.block.TeleportPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Channel telenet:main; a peer is accepted only when its reported version equals "1", so
     * changing PROTOCOL_VERSION cuts off peers on the old value.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("telenet", "main"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    /**
     * Must run before any packet is sent; discriminators 0 and 1 identify the two packet types on
     * the wire and must match on both ends.
     */
    public static void register() {
        INSTANCE.registerMessage(
            0,
            TeleportPacket.class,
            TeleportPacket::encode,
            TeleportPacket::decode,
            TeleportPacket::handle
        );

        INSTANCE.registerMessage(
            1,
            UpdateUIDPacket.class,
            UpdateUIDPacket::encode,
            UpdateUIDPacket::decode,
            UpdateUIDPacket::handle
        );
    }
}
