// Ability library replacement: an ability's place on a screen.
package com.pelvitix.bjornlib.client.screen;

import com.pelvitix.bjornlib.ability.AbilityType;

public class AbilitySlot {
    public int x;
    public int y;
    public AbilityType ability;
    public int abilityLevel;
    public AbilityType.AbilityCastType castType;

    public AbilitySlot(AbilityType ability, int x, int y) {
        this.ability = ability;
        this.x = x;
        this.y = y;
        this.castType = ability.castType;
    }
}
