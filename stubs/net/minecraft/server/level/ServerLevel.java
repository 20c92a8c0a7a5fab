// Host stand-in: a level of the integrated server.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundUpdateAttributesPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final ChunkSource chunkSource = new ChunkSource();

    public ServerLevel() {
        super(false);
    }

    public ChunkSource m_7726_() {
        return this.chunkSource;
    }

    public static class ChunkSource {
        public void m_8394_(Entity entity, ClientboundUpdateAttributesPacket packet) {
            // Minecraft sends this over the network; here it is applied straight to the local
            // client player, and dropped for non-players.
            if (entity instanceof ServerPlayer) {
                Connection.log.accept("packet " + packet.getClass().getSimpleName() + " PLAY_TO_CLIENT");
                packet.applyTo(Minecraft.m_91087_().f_91074_);
            }
        }
    }
}
