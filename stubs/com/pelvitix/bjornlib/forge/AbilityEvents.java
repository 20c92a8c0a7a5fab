// Ability library replacement: the ability added and updated events.
package com.pelvitix.bjornlib.forge;

import com.pelvitix.bjornlib.ability.AbilityType;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class AbilityEvents extends Event {
    public final Player player;
    public final AbilityType abilityType;

    AbilityEvents(Player player, AbilityType abilityType) {
        this.player = player;
        this.abilityType = abilityType;
    }

    public static class AddSkill extends AbilityEvents {
        public AddSkill(Player player, AbilityType abilityType) {
            super(player, abilityType);
        }
    }

    public static class UpdateSkill extends AbilityEvents {
        public UpdateSkill(Player player, AbilityType abilityType) {
            super(player, abilityType);
        }
    }
}
