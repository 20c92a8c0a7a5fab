// Host stand-in: a fixed number of slots holding item stacks.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        this.items = new ItemStack[size];
        Arrays.fill(this.items, ItemStack.f_41583_);
    }

    public int getContainerSize() {
        return this.items.length;
    }

    public ItemStack m_8020_(int slot) {
        return this.items[slot].m_41619_() ? ItemStack.f_41583_ : this.items[slot];
    }

    public void m_6836_(int slot, ItemStack stack) {
        // Stored as given; the real method also caps the count at the container's stack limit.
        this.items[slot] = stack;
    }

    public ItemStack m_7407_(int slot, int count) {
        return m_8020_(slot).split(count);
    }
}
