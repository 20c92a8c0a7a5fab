package com.pelvitix.vitalcraft_tree.client.menu;

import com.pelvitix.vitalcraft_tree.common.item.XpItem;
import com.pelvitix.vitalcraft_tree.core.registry.ContainerRegistry;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The tree's menu: one slot for XP items above the player's 36 inventory slots. The server builds
 * it with null extra data.
 */
public class TreeContainer extends AbstractContainerMenu {
    public final SimpleContainer itm = new SimpleContainer(1);
    /**
     * XP items used up by clicks that UnlockUpgradeAbilityPacket has not yet turned into a level.
     */
    public int paid;

    public TreeContainer(int id, FriendlyByteBuf extraData, Inventory inventory) {
        super(ContainerRegistry.TREE_CONTAINER.get(), id);
        this.m_38897_(new Slot(this.itm, 0, 8, 8));
        for (int i = 0; i < 36; i++)
            this.m_38897_(new Slot(inventory, i, 8 + i % 9 * 18, i < 9 ? 152 : 76 + i / 9 * 18));
    }

    /**
     * Each click on an ability uses up one XP item from the slot.
     */
    @Override
    public boolean m_6366_(Player player, int id) {
        if (this.itm.m_7407_(0, 1).m_41720_() instanceof XpItem)
            this.paid++;
        return true;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        this.m_150411_(player, this.itm);
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }
}
