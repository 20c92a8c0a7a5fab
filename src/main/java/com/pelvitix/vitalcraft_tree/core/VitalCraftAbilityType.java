/*
 * An abstract ability type that passes its constructor arguments straight to AbilityType.
 * getBoostPerLevel returns 0.0 for every level unless a subclass overrides it.
 */
package com.pelvitix.vitalcraft_tree.core;

import com.pelvitix.bjornlib.ability.AbilityType;

public abstract class VitalCraftAbilityType extends AbilityType {
  public VitalCraftAbilityType(String name, int maxLevel, float cost, AbilityType.AbilityCastType castType) {
      super(name, maxLevel, cost, castType);
  }

  public double getBoostPerLevel(int ab_level) {
    return 0.0D;
  }
}
