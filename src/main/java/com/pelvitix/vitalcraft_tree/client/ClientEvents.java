/*
 * Binds the screen factory for ContainerRegistry.TREE_CONTAINER to TreeMenu. Each container of
 * that type is then shown as a TreeMenu built from its container, inventory and title.
 */
package com.pelvitix.vitalcraft_tree.client;

import com.pelvitix.vitalcraft_tree.client.menu.TreeMenu;
import com.pelvitix.vitalcraft_tree.core.registry.ContainerRegistry;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ClientEvents {

    @OnlyIn(Dist.CLIENT)
    public static void registerRender(){
        MenuScreens.m_96206_(ContainerRegistry.TREE_CONTAINER.get(), (container, inv, title) -> new TreeMenu(container, inv, title));
    }
}
