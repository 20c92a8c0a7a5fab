// Host stand-in: the single client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Player f_91074_;
    public Level f_91073_;
    public Entity f_91076_;
    public final GameMode f_91072_ = new GameMode();
    public Connection connection;
    public Screen screen;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** Shows the screen at 427 x 240, the GUI size of an 854 x 480 window at scale 2. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null)
            screen.init(this, 427, 240);
    }

    public class GameMode {
        /**
         * Calls the server player's menu directly; Minecraft instead sends a container-button
         * packet for the server to handle.
         */
        public void m_105208_(int containerId, int buttonId) {
            ServerPlayer player = Minecraft.this.connection.player;
            if (player.f_36096_ != null && player.f_36096_.f_38840_ == containerId)
                player.f_36096_.m_6366_(player, buttonId);
        }
    }
}
