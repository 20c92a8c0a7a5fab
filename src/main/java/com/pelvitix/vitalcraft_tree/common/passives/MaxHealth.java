/*
 * Passive ability that keeps a flat additive modifier on Attributes.f_22276_ that grows with the
 * square of the player's level, scaled by Config.healthMultiplier. The constructor registers each
 * instance on the Forge bus, so its non-static handlers receive AbilityEvents.AddSkill and
 * UpdateSkill but act only when the event's abilityType is that instance. AddSkill attaches the
 * modifier, and UpdateSkill replaces it with one built from the current level. Both read the level
 * from PlayerAbilitiesCapability when the event fires and skip players without it.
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

public class MaxHealth extends VitalCraftAbilityType {
    public static int maxLevel = 100;

    /**
     * One fixed id for every modifier this ability creates; updateSkillEvent removes by this id so
     * the new value replaces the old one instead of adding to it.
     */
    private final UUID modifierId = UUID.fromString("e710127f-863b-4c0a-8806-349bb5d493af");

    public static final MaxHealth INSTANCE = new MaxHealth();

    public MaxHealth() {
        super(new ResourceLocation("vitalcraft_tree", "max_health").m_135815_(),
                maxLevel,
                0f,
                AbilityType.AbilityCastType.PASSIVE
        );
        // Instance handlers only fire once registered; each new instance adds a listener that
        // reacts solely to events naming itself.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public double getBoostPerLevel(int level) {
        // Example: a multiplier of 0.5 at level 3 gives 0.5 * 9 = 4.5, and at level 10 gives 50.0;
        // level 100 reaches 10000 times the multiplier.
        double d = Config.healthMultiplier * Math.pow(level, 2);
        return (double)Math.round(d * 100)/100;
    }

    @SubscribeEvent
    public void addSkillEvent(AbilityEvents.AddSkill event) {
        if (event.abilityType == this) {

            PlayerAbilitiesCapability playerCapability = event.player.getCapability(PlayerAbilitiesCapability.ABILITIES).orElse(null);
            if (playerCapability != null) {

                // The bonus is computed from the level stored in the capability when the event
                // fires, rounded to two decimals by getBoostPerLevel.
                AttributeModifier skill_modifier = new AttributeModifier(modifierId, "Ability Modifier", getBoostPerLevel(playerCapability.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);
                // m_22118_ is called only when m_22109_ is false for this modifier.
                if (!event.player.m_21051_(Attributes.f_22276_).m_22109_(skill_modifier))
                    event.player.m_21051_(Attributes.f_22276_).m_22118_(skill_modifier);

            }

        }
    }

    @SubscribeEvent
    public void updateSkillEvent (AbilityEvents.UpdateSkill event) {
        if (event.abilityType == this) {


            PlayerAbilitiesCapability playerCapability = event.player.getCapability(PlayerAbilitiesCapability.ABILITIES).orElse(null);
            if (playerCapability != null) {

                AttributeModifier skill_modifier = new AttributeModifier(modifierId, "Ability Modifier", getBoostPerLevel(playerCapability.getAbility(this).get().level), AttributeModifier.Operation.ADDITION);

                // Remove-by-id then add keeps one modifier under modifierId; both steps run only
                // when m_22109_ returns true for the newly built modifier.
                if (event.player.m_21051_(Attributes.f_22276_).m_22109_(skill_modifier)) {
                    event.player.m_21051_(Attributes.f_22276_).m_22120_(modifierId);
                    event.player.m_21051_(Attributes.f_22276_).m_22118_(skill_modifier);
                }

            }

        }
    }

}
