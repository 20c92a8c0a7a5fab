// Host stand-in: one slot of a container shown in a menu at x, y.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final SimpleContainer container;
    public final int index;
    public final int x;
    public final int y;

    public Slot(SimpleContainer container, int index, int x, int y) {
        this.container = container;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public ItemStack getItem() {
        return this.container.m_8020_(this.index);
    }

    public void set(ItemStack stack) {
        this.container.m_6836_(this.index, stack);
    }
}
