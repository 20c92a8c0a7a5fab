/*
 * A key press sends an OpenTreeMenuPacket to the server, and openTreeGui opens a TreeContainer for
 * a player through NetworkHooks. openTreeGui does nothing when the world's f_46443_ flag is set,
 * so it only acts where that flag is false.
 */
package com.pelvitix.vitalcraft_tree.core;

import com.pelvitix.vitalcraft_tree.client.menu.TreeContainer;
import com.pelvitix.vitalcraft_tree.common.networking.Networking;
import com.pelvitix.vitalcraft_tree.common.networking.OpenTreeMenuPacket;
import com.pelvitix.vitalcraft_tree.core.registry.KeyBindRegistry;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;

@Mod.EventBusSubscriber(modid = VitalCraftTree.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class InputManager {
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // This check runs on every key event, so one packet goes out for each event in which
        // m_90859_ on KeyBindRegistry.tree returns true.
        if (KeyBindRegistry.tree.m_90859_()) {
            Networking.INSTANCE.sendToServer(new OpenTreeMenuPacket());
        }
    }

    public static void openTreeGui(Level world, Player entity) {
        if (!world.f_46443_) {
            // The cast assumes that the caller passes a ServerPlayer whenever the flag is false.
            // The empty buffer writer at the end means the open request carries no extra data. The
            // container receives a null second argument along with the player's inventory.
            NetworkHooks.openScreen((ServerPlayer)entity, new MenuProvider() {
                public Component m_5446_() {
                    return Component.m_237119_();
                }

                public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
                    return new TreeContainer(id, null, inventory);
                }
            }, buf -> { });
        }
    }
}
