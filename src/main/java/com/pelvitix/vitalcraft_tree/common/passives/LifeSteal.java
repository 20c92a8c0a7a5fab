/*
 * Passive ability that heals a player whenever they are the m_7639_ source of damage to a living
 * entity. The heal is their ability level taken as a percent of the damage. The class annotation
 * registers the static onHurt handler on the Forge bus. The handler reads the player's level from
 * PlayerAbilitiesCapability through the shared INSTANCE, turns it into a percent with
 * getBoostPerLevel, and scales the hurt amount with percent.
 */
package com.pelvitix.vitalcraft_tree.common.passives;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.vitalcraft_tree.core.PlayerAbilitiesCapability;
import com.pelvitix.vitalcraft_tree.core.VitalCraftAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vitalcraft_tree", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LifeSteal extends VitalCraftAbilityType {

    /**
     * Must stay above INSTANCE: static initializers run in textual order, so the constructor sees
     * 100 here, but would see 0 if this were declared below INSTANCE.
     */
    public static int maxLevel = 100;
    public static final LifeSteal INSTANCE = new LifeSteal();

    public LifeSteal() {
        super(new ResourceLocation("vitalcraft_tree", "life_steal").m_135815_(),
                maxLevel,
                0f,
                AbilityType.AbilityCastType.PASSIVE
        );
    }

    @Override
    public double getBoostPerLevel(int level) {
        // Rounding to two decimals leaves an int level unchanged, so level 7 yields 7.0 percent.
        double d = level;
        return (double)Math.round(d * 100)/100;
    }

    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event) {
        Entity entity = event.getSource().m_7639_();
        // A missing capability makes orElse return null, which fails the instanceof pattern, so
        // the heal is skipped instead of throwing.
        if (entity instanceof Player player)
            if (!player.m_7500_() && !player.m_5833_() &&
                    !event.isCanceled() && (Object) player.getCapability(
                            PlayerAbilitiesCapability.ABILITIES).orElse(null) instanceof PlayerAbilitiesCapability abilityCapability &&
                    abilityCapability.getAbility(INSTANCE).get().level > 0) {

                // Example: level 7 and a hit of 6.0 give 7.0 * 6.0 / 100 = 0.42, which is passed
                // to m_5634_.
                float heal = (float) percent(
                        INSTANCE.getBoostPerLevel(abilityCapability.getAbility(INSTANCE).get().level), event.getAmount());

                player.m_5634_(heal);
            }
    }

    /**
     * No clamping is done, so percent(25, 8f) = 2.0 and a percent above 100 returns more than
     * total.
     */
    public static double percent(final double percent, final float total) {
        return percent * total / 100.0;
    }

}
