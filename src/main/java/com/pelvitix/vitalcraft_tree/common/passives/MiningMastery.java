/*
 * Passive ability that may spawn a second roll of an ore block's loot when a player breaks it. The
 * class annotation registers the static onBreakBlock handler on the Forge bus. The handler rolls
 * loot from the block state, using the break position and the player's m_21205_ stack as loot
 * context. It spawns that loot only if the player has a nonzero level in PlayerAbilitiesCapability
 * and BjornLibUtil.probably accepts it.
 */
package com.pelvitix.vitalcraft_tree.common.passives;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.util.BjornLibUtil;
import com.pelvitix.vitalcraft_tree.core.PlayerAbilitiesCapability;
import com.pelvitix.vitalcraft_tree.core.VitalCraftAbilityType;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vitalcraft_tree", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MiningMastery extends VitalCraftAbilityType {

    public static int maxLevel = 100;

    public static final MiningMastery INSTANCE = new MiningMastery();

    public MiningMastery() {
        super(new ResourceLocation("vitalcraft_tree", "mining_mastery").m_135815_(),
                maxLevel,
                0f,
                AbilityType.AbilityCastType.PASSIVE
        );
    }

    @Override
    public double getBoostPerLevel(int level) {
        // Returns the level unchanged, so level 40 passes 40.0 to BjornLibUtil.probably.
        return level;
    }

    @SubscribeEvent
    public static void onBreakBlock(BlockEvent.BreakEvent event) {
        // Players for whom m_7500_ or m_5833_ is true are skipped, as are blocks outside
        // Tags.Blocks.ORES.
        if (!event.getPlayer().m_7500_() && !event.getPlayer().m_5833_() && event.getState().m_204336_(Tags.Blocks.ORES)) {
            // Loot is rolled before the cancel and ability checks, so it is computed for every
            // qualifying ore break even when nothing spawns; the cast requires the event's level
            // to be a ServerLevel.
            List<ItemStack> drops = event.getState().m_287290_(new LootParams.Builder((ServerLevel) event.getLevel())
                    .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(event.getPos()))
                    .m_287286_(LootContextParams.f_81463_, event.getPlayer().m_21205_()));
            // A null capability fails the instanceof pattern, so players without it never get the
            // extra loot.
            if (!event.isCanceled()
                    && (Object) event.getPlayer().getCapability(PlayerAbilitiesCapability.ABILITIES).orElse(null) instanceof PlayerAbilitiesCapability abilityCapability
                    && abilityCapability.getAbility(INSTANCE).get().level > 0
                    && BjornLibUtil.probably(INSTANCE.getBoostPerLevel(abilityCapability.getAbility(INSTANCE).get().level))) {
                // Each stack is spawned on its own with Block.m_49840_; the event is left
                // uncancelled, so this comes on top of whatever the normal break yields.
                drops.forEach(drop -> Block.m_49840_((Level) event.getLevel(), event.getPos(), drop));
            }
        }

    }

}
