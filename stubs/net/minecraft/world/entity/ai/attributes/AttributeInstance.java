// Host stand-in: an attribute's base value plus its ADDITION modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    public final Attributes.Attribute attribute;
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attributes.Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.defaultValue();
    }

    public void m_22100_(double baseValue) {
        this.baseValue = baseValue;
    }

    public double m_22115_() {
        return this.baseValue;
    }

    public double m_22135_() {
        // This only sums the amounts; the real method also applies multiply operations and clamps
        // to the attribute's range.
        return this.baseValue + this.modifiers.values().stream().mapToDouble(AttributeModifier::amount).sum();
    }

    public boolean m_22109_(AttributeModifier modifier) {
        return this.modifiers.containsKey(modifier.id());
    }

    public void m_22118_(AttributeModifier modifier) {
        if (this.modifiers.putIfAbsent(modifier.id(), modifier) != null)
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    public void m_22120_(UUID id) {
        this.modifiers.remove(id);
    }

    public Collection<AttributeModifier> getModifiers() {
        return this.modifiers.values();
    }
}
