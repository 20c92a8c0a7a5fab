// Host stand-in: a channel whose messages cross as bytes.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public final ResourceLocation name;
    public final List<Message<?>> messages = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        this.messages.add(index, new Message<>(type, encoder, decoder, handler));
    }

    public <M> void sendToServer(M message) {
        cross(message, NetworkDirection.PLAY_TO_SERVER, Minecraft.m_91087_().connection.player);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        sendTo(message, target.player().f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
        // The connection argument is ignored: the message is encoded, decoded and handled in this
        // JVM, where Forge writes it to the network.
        cross(message, direction, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void cross(M message, NetworkDirection direction, ServerPlayer sender) {
        FriendlyByteBuf bytes = new FriendlyByteBuf();
        for (int i = 0; i < this.messages.size(); i++)
            if (this.messages.get(i).type() == message.getClass()) {
                bytes.writeInt(i);
                ((Message<M>) this.messages.get(i)).encoder().accept(message, bytes);
            }
        Message<Object> received = (Message<Object>) this.messages.get(bytes.readInt());
        Connection.log.accept("packet " + received.type().getSimpleName() + " " + direction);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        // The handler runs at once on the calling thread, where Forge runs it on a network thread.
        received.handler().accept(received.decoder().apply(bytes), () -> context);
    }
}
