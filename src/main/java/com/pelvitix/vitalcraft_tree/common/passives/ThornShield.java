/*
 * Passive ability that may turn a hit on a player back onto a living attacker. When it triggers,
 * the attacker takes the same amount and the player's damage is set to zero. The class annotation
 * registers the static onHurt handler on the Forge bus. The handler gates this on the player's
 * level in PlayerAbilitiesCapability and on BjornLibUtil.probably.
 */
package com.pelvitix.vitalcraft_tree.common.passives;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.util.BjornLibUtil;
import com.pelvitix.vitalcraft_tree.core.PlayerAbilitiesCapability;
import com.pelvitix.vitalcraft_tree.core.VitalCraftAbilityType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vitalcraft_tree", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ThornShield extends VitalCraftAbilityType {

    public static int maxLevel = 100;

    public static final ThornShield INSTANCE = new ThornShield();

    public ThornShield() {
        super(new ResourceLocation("vitalcraft_tree", "thorn_shield").m_135815_(),
                maxLevel,
                0f,
                AbilityType.AbilityCastType.PASSIVE
        );
    }

    @Override
    public double getBoostPerLevel(int level) {
        // Same curve as Satiety: level 20 gives 7.0, level 100 gives 35.0.
        double d = 0.35 * level;
        return (double)Math.round(d * 100)/100;
    }

    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity instanceof Player player) {
            if (!player.m_7500_() && !player.m_5833_() && !event.isCanceled()
                    && (Object) player.getCapability(PlayerAbilitiesCapability.ABILITIES).orElse(null) instanceof PlayerAbilitiesCapability abilityCapability
                    && abilityCapability.getAbility(INSTANCE).get().level > 0) {

                // A source whose m_7639_ is not a LivingEntity, including null, fails the pattern,
                // and the player takes the hit normally.
                if (BjornLibUtil.probably(INSTANCE.getBoostPerLevel(abilityCapability.getAbility(INSTANCE).get().level))
                        && event.getSource().m_7639_() instanceof LivingEntity attacker) {
                    // The damage source comes from the hurt player via
                    // m_269291_().m_269075_(player); the amount is read here, before the next line
                    // zeroes it, so the order matters.
                    attacker.m_6469_(entity.m_269291_().m_269075_(player), event.getAmount());
                    // Setting zero leaves the hit on the event but deals nothing to the player.
                    event.setAmount(0);
                }

            }

        }

    }

}
