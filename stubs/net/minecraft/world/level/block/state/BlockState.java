// Host stand-in: a placed block.
package net.minecraft.world.level.block.state;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootParams;

/**
 * Drops one item; the game rolls its loot table.
 */
public record BlockState(Block block) {
    public boolean m_204336_(ResourceLocation tag) {
        return this.block.tags().contains(tag);
    }

    public List<ItemStack> m_287290_(LootParams.Builder params) {
        return List.of(new ItemStack(this.block.drop(), 1));
    }
}
