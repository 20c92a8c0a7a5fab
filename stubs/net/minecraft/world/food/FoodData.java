// Host stand-in: a player's food bar, 0 to 20.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;

    public void m_38705_(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public int getFoodLevel() {
        return this.foodLevel;
    }

    /**
     * Unlike the game, no saturation is added.
     */
    public void eat(int nutrition) {
        this.foodLevel = Math.min(20, this.foodLevel + nutrition);
    }
}
