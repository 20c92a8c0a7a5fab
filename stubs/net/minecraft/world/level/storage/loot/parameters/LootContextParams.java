// Host stand-in: the loot parameters the mod passes.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class LootContextParams {
    public static final Param<Vec3> f_81460_ = new Param<>();
    public static final Param<ItemStack> f_81463_ = new Param<>();

    public static class Param<T> {
    }
}
