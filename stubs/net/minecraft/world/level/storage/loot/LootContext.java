// Host stand-in: the context of a loot roll: which table is rolled.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public record LootContext(ResourceLocation table) {
    public ResourceLocation getQueriedLootTableId() {
        return this.table;
    }
}
