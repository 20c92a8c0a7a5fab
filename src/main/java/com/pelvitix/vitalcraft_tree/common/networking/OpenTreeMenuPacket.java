/*
 * Empty client-to-server request: encode writes nothing and decode returns a fresh instance. On
 * the server thread, the handler opens the tree screen for the sender through
 * InputManager.openTreeGui, passing the sender's m_9236_().
 */
package com.pelvitix.vitalcraft_tree.common.networking;

import com.pelvitix.vitalcraft_tree.core.InputManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class OpenTreeMenuPacket {

    public static void encode(OpenTreeMenuPacket msg, FriendlyByteBuf buffer) {

    }

    public static OpenTreeMenuPacket decode(FriendlyByteBuf buffer) {
        return new OpenTreeMenuPacket();
    }

    public static void handle(OpenTreeMenuPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            assert ctx.get().getDirection() == NetworkDirection.PLAY_TO_SERVER;
            ServerPlayer spe = ctx.get().getSender();
            InputManager.openTreeGui(spe.m_9236_(), spe);
        });
        // Marked handled right away; the queued work runs later on the main thread.
        ctx.get().setPacketHandled(true);
    }
}
