// Host stand-in: the client-server link.
package net.minecraft.network;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;

public class Connection {
    public static Consumer<String> log = line -> { };

    public ServerPlayer player;
}
