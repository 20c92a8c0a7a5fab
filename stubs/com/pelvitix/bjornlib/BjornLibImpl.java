// Ability library replacement: the ability registry and events.
package com.pelvitix.bjornlib;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.capability.IPlayerAbilities;
import com.pelvitix.bjornlib.forge.AbilityEvents;
import com.pelvitix.bjornlib.registry.AbilityRegistry;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistry;

public class BjornLibImpl {
    public static final BjornLibImpl INSTANCE = new BjornLibImpl();

    public enum SkillEvent {
        ADD, UPDATE
    }

    public Registry<AbilityType> getAbilityRegistry() {
        return ForgeRegistry.of(AbilityRegistry.ABILITY_REGISTRY);
    }

    public void fireAbilityEvent(Player player, IPlayerAbilities abilities, AbilityType type, SkillEvent event) {
        MinecraftForge.EVENT_BUS.post(event == SkillEvent.ADD ? new AbilityEvents.AddSkill(player, type) : new AbilityEvents.UpdateSkill(player, type));
    }
}
