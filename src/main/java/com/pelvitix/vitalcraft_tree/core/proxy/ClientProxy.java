/*
 * Client-side proxy that replaces the three null-returning lookups of ServerProxy with values read
 * from the object returned by Minecraft.m_91087_(). Each override is marked client-only, so these
 * bodies exist only in a client build.
 */
package com.pelvitix.vitalcraft_tree.core.proxy;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ClientProxy extends ServerProxy {
    @Override
    @OnlyIn(Dist.CLIENT)
    public Player getPlayer() {
        return Minecraft.m_91087_().f_91074_;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public Level getLevel() {
        return Minecraft.m_91087_().f_91073_;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public Entity getLookingEntity() {
        return Minecraft.m_91087_().f_91076_;
    }
}
