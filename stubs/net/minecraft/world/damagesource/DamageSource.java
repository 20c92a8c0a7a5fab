// Host stand-in: what hurt an entity, and which entity did.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity entity) {
    public Entity m_7639_() {
        return this.entity;
    }

    public static class Sources {
        public DamageSource m_269075_(Entity player) {
            return new DamageSource("player", player);
        }

        public DamageSource mobAttack(Entity mob) {
            return new DamageSource("mob", mob);
        }
    }
}
