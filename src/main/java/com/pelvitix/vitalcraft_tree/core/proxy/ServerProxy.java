/*
 * Base proxy whose three lookups all return null; ClientProxy overrides each of them, so code
 * holding this type must handle a null result.
 */
package com.pelvitix.vitalcraft_tree.core.proxy;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerProxy {

    public Player getPlayer() {
        return null;
    }

    public Level getLevel() {
        return null;
    }

    public Entity getLookingEntity() {
        return null;
    }
}
