// Host stand-in: an item kind; food when its properties give it nutrition.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    private final Integer nutrition;

    public Item(Properties properties) {
        this.nutrition = properties.nutrition;
    }

    public Integer m_41473_() {
        return this.nutrition;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public static class Properties {
        Integer nutrition;

        public Properties food(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }
    }
}
