/*
 * Declares two double settings in a Forge config spec, each with a default and a lower bound of
 * 0.001 and no practical upper bound. Whenever a config event reaches onLoad, their current values
 * are copied into public static fields, so other code reads plain doubles rather than the spec.
 */
package com.pelvitix.vitalcraft_tree.core;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = VitalCraftTree.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config
{
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.DoubleValue HEALTH_MULTIPLIER = BUILDER.comment("Max Health Passive Multiplier").defineInRange("health_multiplier", .028, 0.001, Double.MAX_VALUE);
    private static final ForgeConfigSpec.DoubleValue DAMAGE_MULTIPLIER = BUILDER.comment("Max Damage Passive Multiplier").defineInRange("damage_multiplier", .06, 0.001, Double.MAX_VALUE);

    static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * These fields stay at 0.0 until onLoad runs, so anything that reads them before the first
     * config event sees zero, not the defaults.
     */
    public static double healthMultiplier;
    public static double damageMultiplier;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        healthMultiplier = HEALTH_MULTIPLIER.get();
        damageMultiplier = DAMAGE_MULTIPLIER.get();
    }
}
