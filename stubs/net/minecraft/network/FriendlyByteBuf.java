// Stand-in for Minecraft 1.20.1 (written from the mod's calls, not Mojang's code): game values over a
// netty buffer, read back in the order written.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public void writeInt(int value) {
        source.writeInt(value);
    }

    public int readInt() {
        return source.readInt();
    }

    public void m_130064_(BlockPos pos) { // writeBlockPos
        source.writeLong(pos.m_121878_());
    }

    public BlockPos m_130135_() { // readBlockPos
        return BlockPos.m_122022_(source.readLong());
    }

    public void m_130077_(UUID uuid) { // writeUUID
        source.writeLong(uuid.getMostSignificantBits());
        source.writeLong(uuid.getLeastSignificantBits());
    }

    public UUID m_130259_() { // readUUID
        return new UUID(source.readLong(), source.readLong());
    }

    public void m_130070_(String text) { // writeUtf
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        source.writeInt(bytes.length);
        source.writeBytes(bytes);
    }

    public String m_130277_() { // readUtf
        return source.readCharSequence(source.readInt(), StandardCharsets.UTF_8).toString();
    }
}
