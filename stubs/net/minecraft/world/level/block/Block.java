// Host stand-in: a block kind: its tags and the item it drops.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record Block(Item drop, Set<ResourceLocation> tags) {
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        level.droppedItems.add(stack);
    }
}
