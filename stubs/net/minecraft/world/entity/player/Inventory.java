// Host stand-in: a player's 36 slots.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public Inventory() {
        super(36);
    }

    /** Fills stacks of the same item up to 64, then empty slots; what does not fit is lost. */
    public void add(ItemStack stack) {
        for (int i = 0; i < getContainerSize() && !stack.m_41619_(); i++) {
            ItemStack held = m_8020_(i);
            if (held.m_41619_())
                m_6836_(i, stack.split(64));
            else if (held.m_41720_() == stack.m_41720_()) {
                // The limit is 64 here; the game uses each item's own maximum stack size.
                int moved = Math.min(64 - held.getCount(), stack.getCount());
                held.m_41774_(-moved);
                stack.m_41774_(moved);
            }
        }
    }

    public int count(Item item) {
        int count = 0;
        for (int i = 0; i < getContainerSize(); i++)
            if (m_8020_(i).m_41720_() == item)
                count += m_8020_(i).getCount();
        return count;
    }

    public ItemStack take(Item item, int count) {
        int taken = 0;
        for (int i = 0; i < getContainerSize() && taken < count; i++)
            if (m_8020_(i).m_41720_() == item)
                taken += m_7407_(i, count - taken).getCount();
        return new ItemStack(item, taken);
    }
}
