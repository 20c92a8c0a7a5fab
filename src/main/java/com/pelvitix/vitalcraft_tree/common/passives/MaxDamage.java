/*
 * Passive ability that keeps a flat additive modifier on Attributes.f_22281_, sized by the
 * player's level times Config.damageMultiplier. The constructor registers each instance on the
 * Forge bus, so its non-static handlers receive AbilityEvents.AddSkill and UpdateSkill but act
 * only when the event carries that same instance. AddSkill attaches the modifier, and UpdateSkill
 * swaps it for one built from the current level. Both read the level from
 * PlayerAbilitiesCapability at event time and do nothing if the player has no capability.
 */
package com.pelvitix.vitalcraft_tree.common.passives;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.forge.AbilityEvents;
import com.pelvitix.vitalcraft_tree.core.Config;
import com.pelvitix.vitalcraft_tree.core.PlayerAbilitiesCapability;
import com.pelvitix.vitalcraft_tree.core.VitalCraftAbilityType;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MaxDamage extends VitalCraftAbilityType {
    public static int maxLevel = 100;

    /**
     * One fixed id for every modifier this ability creates; updateSkillEvent removes by this id
     * before adding, which replaces the bonus instead of stacking a second one.
     */
    private final UUID modifierId = UUID.fromString("f5fde426-4f8e-4538-a599-9595c788d223");

    public static final MaxDamage INSTANCE = new MaxDamage();

    public MaxDamage() {
        super(new ResourceLocation("vitalcraft_tree", "max_damage").m_135815_(),
                maxLevel,
                0f,
                AbilityType.AbilityCastType.PASSIVE
        );
        // Needed because both handlers are instance methods; every construction registers another
        // listener, which only reacts to events whose abilityType is that object.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public double getBoostPerLevel(int level) {
        // Example: a multiplier of 0.15 at level 7 gives 1.05 after rounding; the multiplier is
        // read on each call, so a changed config applies at the next add or update.
        double d = Config.damageMultiplier * level;
        return (double)Math.round(d * 100)/100;
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        if (event.abilityType == this) {

            PlayerAbilitiesCapability playerCapability = event.player.getCapability(PlayerAbilitiesCapability.ABILITIES).orElse(null);
            if (playerCapability != null) {
                // ADDITION makes the boost a flat amount added to the attribute, not a multiplier.
                AttributeModifier skill_modifier = new AttributeModifier(modifierId, "Ability Modifier", getBoostPerLevel(playerCapability.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // m_22118_ is reached only when m_22109_ returns false for this modifier.
                if (!event.player.m_21051_(Attributes.f_22281_).m_22109_(skill_modifier))
                    event.player.m_21051_(Attributes.f_22281_).m_22118_(skill_modifier);
            }

        }
    }

    @SubscribeEvent
    public void updateSkillEvent (AbilityEvents.UpdateSkill event) {
        if (event.abilityType == this) {


            PlayerAbilitiesCapability playerCapability = event.player.getCapability(PlayerAbilitiesCapability.ABILITIES).orElse(null);
            if (playerCapability != null) {

                AttributeModifier skill_modifier = new AttributeModifier(modifierId, "Ability Modifier", getBoostPerLevel(playerCapability.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);

                // Both modifiers share modifierId, so the old one is removed by id before the new
                // one is added; this swap runs only when m_22109_ returns true for the new
                // modifier.
                if (event.player.m_21051_(Attributes.f_22281_).m_22109_(skill_modifier)) {
                    event.player.m_21051_(Attributes.f_22281_).m_22120_(modifierId);
                    event.player.m_21051_(Attributes.f_22281_).m_22118_(skill_modifier);
                }

            }

        }
    }

}
