// Ability library replacement: a player's ability at a level; equal by type name.
package com.pelvitix.bjornlib.ability;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.capability.IPlayerAbilities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public class Ability {
    public final AbilityType type;
    public int level;
    public int maxLevel;
    private Player player;

    public Ability(AbilityType type, Player player, int maxLevel) {
        this.type = type;
        this.player = player;
        this.maxLevel = maxLevel;
    }

    public Ability setLevel(int level) {
        this.level = level;
        return this;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void levelUp(IPlayerAbilities abilities, boolean fire) {
        if (this.level >= this.maxLevel)
            return;
        this.level++;
        if (fire)
            BjornLibImpl.INSTANCE.fireAbilityEvent(this.player, abilities, this.type, BjornLibImpl.SkillEvent.UPDATE);
    }

    public void writeTag(CompoundTag tag) {
        tag.putNumber("level", this.level);
        tag.putNumber("maxLevel", this.maxLevel);
    }

    public void readTag(CompoundTag tag) {
        this.level = tag.getNumber("level").intValue();
        this.maxLevel = tag.getNumber("maxLevel").intValue();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Ability ability && ability.type.getName().equals(this.type.getName());
    }

    @Override
    public int hashCode() {
        return this.type.getName().hashCode();
    }
}
