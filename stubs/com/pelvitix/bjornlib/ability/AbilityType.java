// Ability library replacement: a kind of ability.
package com.pelvitix.bjornlib.ability;

import net.minecraft.world.entity.player.Player;

public class AbilityType {
    public static final AbilityType EMPTY = new AbilityType("empty", 0, 0f, AbilityCastType.PASSIVE);

    private final String name;
    private final int maxLevel;
    public final AbilityCastType castType;

    public AbilityType(String name, int maxLevel, float cost, AbilityCastType castType) {
        this.name = name;
        this.maxLevel = maxLevel;
        this.castType = castType;
    }

    public String getName() {
        return this.name;
    }

    public int getMaxLevel() {
        return this.maxLevel;
    }

    public Ability createAbility(Player player, int maxLevel) {
        return new Ability(this, player, maxLevel);
    }

    public enum AbilityCastType {
        PASSIVE("passive");

        public final String name;

        AbilityCastType(String name) {
            this.name = name;
        }
    }
}
