// Host stand-in: a player on either side.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();
    public AbstractContainerMenu f_36096_;

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    /**
     * This and the next method are fixed at false here; the real methods answer from the player's
     * game mode.
     */
    public boolean m_7500_() {
        return false;
    }

    public boolean m_5833_() {
        return false;
    }

    public FoodData m_36324_() {
        return this.foodData;
    }

    public Inventory getInventory() {
        return this.inventory;
    }
}
