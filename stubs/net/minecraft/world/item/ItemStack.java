// Host stand-in: a count of one item.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /**
     * Minecraft gives air for an empty stack; this returns the stored item, null for the empty
     * constant.
     */
    public Item m_41720_() {
        return this.item;
    }

    public boolean m_41619_() {
        return this.item == null || this.count <= 0;
    }

    public int getCount() {
        return this.count;
    }

    public void m_41774_(int amount) {
        this.count -= amount;
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, this.count);
        m_41774_(taken);
        return taken > 0 ? new ItemStack(this.item, taken) : f_41583_;
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : this.count + " " + ForgeRegistries.ITEMS.getKey(this.item);
    }
}
