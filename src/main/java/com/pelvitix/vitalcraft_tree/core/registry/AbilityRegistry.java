/*
 * Declares the mod's ability types in the library registry named by bjornlib's ABILITY_REGISTRY.
 * Each constructor reference is run only when that registry fires its registration event, so
 * calling get() on one of these RegistryObject fields before then throws.
 */
package com.pelvitix.vitalcraft_tree.core.registry;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.vitalcraft_tree.common.passives.LifeSteal;
import com.pelvitix.vitalcraft_tree.common.passives.MaxDamage;
import com.pelvitix.vitalcraft_tree.common.passives.MaxHealth;
import com.pelvitix.vitalcraft_tree.common.passives.MiningMastery;
import com.pelvitix.vitalcraft_tree.common.passives.Satiety;
import com.pelvitix.vitalcraft_tree.common.passives.ThornShield;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class AbilityRegistry {

    /**
     * The fully qualified name is needed because this class has the same simple name as bjornlib's
     * AbilityRegistry. The namespace gives ids such as vitalcraft_tree:max_health.
     */
    public static final DeferredRegister<AbilityType> ABILITY_TYPES = DeferredRegister.create(com.pelvitix.bjornlib.registry.AbilityRegistry.ABILITY_REGISTRY, "vitalcraft_tree");

    /**
     * Each string becomes the path of the id, so two entries with the same string would clash when
     * they are registered.
     */
    public static final RegistryObject<AbilityType> MAX_HEALTH = ABILITY_TYPES.register("max_health", MaxHealth::new);
    public static final RegistryObject<AbilityType> MAX_DAMAGE = ABILITY_TYPES.register("max_damage", MaxDamage::new);
    public static final RegistryObject<AbilityType> MINING_MASTERY = ABILITY_TYPES.register("mining_mastery", MiningMastery::new);
    public static final RegistryObject<AbilityType> SATIETY = ABILITY_TYPES.register("satiety", Satiety::new);
    public static final RegistryObject<AbilityType> THORN_SHIELD = ABILITY_TYPES.register("thorn_shield", ThornShield::new);
    public static final RegistryObject<AbilityType> LIFE_STEAL = ABILITY_TYPES.register("life_steal", LifeSteal::new);


}
