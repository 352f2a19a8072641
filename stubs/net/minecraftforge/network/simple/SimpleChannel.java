// Stand-in for Forge 47's network (written from the mod's calls, not Forge's code). Client and
// server share one process here, so a message crosses as bytes in a buffer.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    public record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public final Map<Integer, Message<?>> messages = new TreeMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(index, new Message<>(type, encoder, decoder, handler));
    }

    /** Encodes the message, decodes it on the server's side and runs its handler, the client's player the sender. */
    public void sendToServer(Object message) {
        for (Message<?> registered : messages.values()) {
            if (registered.type() == message.getClass()) {
                deliver(registered, message);
                return;
            }
        }
        throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
    }

    private <M> void deliver(Message<M> registered, Object message) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        registered.encoder().accept(registered.type().cast(message), buf);
        M received = registered.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.player);
        registered.handler().accept(received, () -> context);
    }
}
