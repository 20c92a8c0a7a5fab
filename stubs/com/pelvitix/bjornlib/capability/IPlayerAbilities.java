// Ability library replacement: a player's abilities.
package com.pelvitix.bjornlib.capability;

import java.util.List;

import com.pelvitix.bjornlib.ability.Ability;

public interface IPlayerAbilities {
    List<Ability> getRoots();
}
