// Ability library replacement: the key of the registry of ability types.
package com.pelvitix.bjornlib.registry;

import com.pelvitix.bjornlib.ability.AbilityType;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class AbilityRegistry {
    public static final ResourceKey<Registry<AbilityType>> ABILITY_REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("bjornlib", "abilities"));
}
