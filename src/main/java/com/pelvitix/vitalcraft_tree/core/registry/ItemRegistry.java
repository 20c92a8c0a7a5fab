/*
 * Adds one item, vitalcraft_tree:xp_item, to the Forge item registry through a deferred register.
 */
package com.pelvitix.vitalcraft_tree.core.registry;

import com.pelvitix.vitalcraft_tree.common.item.XpItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemRegistry {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "vitalcraft_tree");

    /**
     * The lambda delays building the XpItem, which uses default Item.Properties, until item
     * registration runs.
     */
    public static final RegistryObject<Item> XP_ITEM = ITEMS.register("xp_item", () -> new XpItem(new Item.Properties()));

}
