// Host stand-in: a level; only the items dropped in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Level {
    public final boolean f_46443_;
    public final List<ItemStack> droppedItems = new ArrayList<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }
}
