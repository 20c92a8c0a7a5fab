// Host stand-in: a menu of slots that a player has open, one on each side.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int f_38840_;
    private final MenuType<?> type;

    protected AbstractContainerMenu(MenuType<?> type, int id) {
        this.type = type;
        this.f_38840_ = id;
    }

    public MenuType<?> getType() {
        return this.type;
    }

    protected Slot m_38897_(Slot slot) {
        this.slots.add(slot);
        return slot;
    }

    public boolean m_6366_(Player player, int id) {
        return false;
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    public void m_6877_(Player player) {
    }

    protected void m_150411_(Player player, SimpleContainer container) {
        // Items that do not fit are not dropped here, unlike the game, which drops them at the
        // player.
        for (int i = 0; i < container.getContainerSize(); i++)
            player.getInventory().add(container.m_7407_(i, Integer.MAX_VALUE));
    }
}
