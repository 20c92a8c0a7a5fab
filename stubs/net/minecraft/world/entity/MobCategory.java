// Host stand-in: what kind of thing an entity type is; MISC for non-mobs.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, MISC
}
