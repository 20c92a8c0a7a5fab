package com.pelvitix.vitalcraft_tree.client;

import com.pelvitix.vitalcraft_tree.client.menu.TreeContainer;
import com.pelvitix.vitalcraft_tree.client.menu.TreeMenu;
import com.pelvitix.vitalcraft_tree.core.registry.ContainerRegistry;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ClientEvents {

    @OnlyIn(Dist.CLIENT)
    public static void registerRender(){
        MenuScreens.m_96206_((MenuType) ContainerRegistry.TREE_CONTAINER.get(), (container, inv, title) -> new TreeMenu((TreeContainer) container, inv, title));
    }
}
