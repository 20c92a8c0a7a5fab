// Host stand-in: an entity's attributes sent to a client.
package net.minecraft.network.protocol.game;

import java.util.Collection;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class ClientboundUpdateAttributesPacket {
    private record Snapshot(AttributeInstance instance, double base, List<AttributeModifier> modifiers) {}

    private final int entityId;
    private final List<Snapshot> attributes;

    public ClientboundUpdateAttributesPacket(int entityId, Collection<AttributeInstance> instances) {
        this.entityId = entityId;
        this.attributes = instances.stream().map(i -> new Snapshot(i, i.m_22115_(), List.copyOf(i.getModifiers()))).toList();
    }

    public void applyTo(LivingEntity entity) {
        if (entity == null || entity.m_19879_() != this.entityId)
            return;
        for (Snapshot sent : this.attributes) {
            // An attribute the entity lacks gives null and fails here; the real client handler
            // logs a warning and skips it.
            AttributeInstance target = entity.m_21051_(sent.instance().attribute);
            target.m_22100_(sent.base());
            List.copyOf(target.getModifiers()).forEach(m -> target.m_22120_(m.id()));
            sent.modifiers().forEach(target::m_22118_);
        }
    }
}
