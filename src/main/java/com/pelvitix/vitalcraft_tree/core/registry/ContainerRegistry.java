/*
 * Declares the mod's one menu type, tree_container under vitalcraft_tree, through a deferred
 * register; CONTAINERS must be registered on the mod event bus before TREE_CONTAINER.get(), which
 * TreeContainer's constructor calls, can return it.
 */
package com.pelvitix.vitalcraft_tree.core.registry;

import com.pelvitix.vitalcraft_tree.client.menu.TreeContainer;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ContainerRegistry {

    public static final DeferredRegister<MenuType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "vitalcraft_tree");

    /**
     * IForgeMenuType.create hands the factory an extra-data buffer, and the lambda reorders the
     * arguments into TreeContainer's id, data, inventory order.
     */
    public static final RegistryObject<MenuType<TreeContainer>> TREE_CONTAINER = CONTAINERS.register("tree_container", () -> IForgeMenuType.create((id, inventory, data) -> new TreeContainer(id, data, inventory)));

}
