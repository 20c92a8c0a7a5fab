// Host stand-in: opens a menu on the server and its screen on the client.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int nextContainerId = 1;

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        // Ids here are global and never wrap; the game keeps a per-player counter that cycles
        // through 1 to 100.
        AbstractContainerMenu menu = provider.m_7208_(nextContainerId++, player.getInventory(), player);
        player.f_36096_ = menu;
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        extraDataWriter.accept(extraData);
        Minecraft client = Minecraft.m_91087_();
        Player clientPlayer = client.f_91074_;
        clientPlayer.f_36096_ = menu.getType().create(menu.f_38840_, clientPlayer.getInventory(), extraData);
        client.setScreen(MenuScreens.create(menu.getType(), clientPlayer.f_36096_, clientPlayer.getInventory(), provider.m_5446_()));
    }
}
