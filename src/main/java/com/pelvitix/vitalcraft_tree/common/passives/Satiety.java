/*
 * Passive ability that may call m_38705_(20) on a player's m_36324_() when the player finishes
 * using an item. The class annotation registers the static onEat handler on the Forge bus. The
 * handler reads the player's level from PlayerAbilitiesCapability through INSTANCE and gates the
 * call on BjornLibUtil.probably.
 */
package com.pelvitix.vitalcraft_tree.common.passives;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.util.BjornLibUtil;
import com.pelvitix.vitalcraft_tree.core.PlayerAbilitiesCapability;
import com.pelvitix.vitalcraft_tree.core.VitalCraftAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vitalcraft_tree", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Satiety extends VitalCraftAbilityType {

    public static int maxLevel = 100;

    public static final Satiety INSTANCE = new Satiety();

    public Satiety() {
        super(new ResourceLocation("vitalcraft_tree", "satiety").m_135815_(),
                maxLevel,
                0f,
                AbilityType.AbilityCastType.PASSIVE
        );
    }

    @Override
    public double getBoostPerLevel(int level) {
        // Example: level 3 gives 0.35 * 3, which in double is slightly under 1.05; rounding to two
        // decimals returns 1.05. Level 100 gives 35.0.
        double d = 0.35 * level;
        return (double)Math.round(d * 100)/100;
    }

    @SubscribeEvent
    public static void onEat(LivingEntityUseItemEvent.Finish event) {
        LivingEntity entity = event.getEntity();
        if (entity instanceof Player player) {

            // Skips cancelled events, players for whom m_7500_ or m_5833_ holds, players whose
            // capability is null (the instanceof fails) and level 0.
            if (!player.m_7500_() && !player.m_5833_() && !event.isCanceled()
                    && (Object) player.getCapability(PlayerAbilitiesCapability.ABILITIES).orElse(null) instanceof PlayerAbilitiesCapability abilityCapability
                    && abilityCapability.getAbility(INSTANCE).get().level > 0) {

                // BjornLibUtil.probably is evaluated first, so it runs on every qualifying use
                // even when m_41720_().m_41473_() turns out null and nothing is applied.
                if (BjornLibUtil.probably(INSTANCE.getBoostPerLevel(abilityCapability.getAbility(INSTANCE).get().level))
                        && event.getItem().m_41720_().m_41473_() != null)
                    player.m_36324_().m_38705_(20);

            }

        }

    }

}
