/*
 * Registers the codec that Forge uses to read the vitalcraft_tree:living_modifier loot modifier
 * type from data files into a LivingModifier.
 */
package com.pelvitix.vitalcraft_tree.core.registry;

import com.pelvitix.vitalcraft_tree.core.LivingModifier;
import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GlobalLootModifierRegistry {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIERS = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "vitalcraft_tree");


    /**
     * register takes a Supplier, so LivingModifier.CODEC has to be a Supplier of the codec and not
     * the codec itself. Loot modifier JSON selects this codec with the type
     * vitalcraft_tree:living_modifier.
     */
    public static final RegistryObject<Codec<LivingModifier>> LIVING_MODIFIER = GLOBAL_LOOT_MODIFIERS.register("living_modifier", LivingModifier.CODEC);

}
