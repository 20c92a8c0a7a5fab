// Host stand-in: an entity with health, attributes and a main hand.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private final Map<Attributes.Attribute, AttributeInstance> attributes = new HashMap<>();
    private float health;
    public ItemStack mainHand = ItemStack.f_41583_;

    public LivingEntity(EntityType type, Level level) {
        super(type, level);
        for (Attributes.Attribute attribute : new Attributes.Attribute[] {Attributes.f_22276_, Attributes.f_22281_})
            this.attributes.put(attribute, new AttributeInstance(attribute));
        this.health = getMaxHealth();
    }

    public AttributeInstance m_21051_(Attributes.Attribute attribute) {
        return this.attributes.get(attribute);
    }

    public float getMaxHealth() {
        return (float) m_21051_(Attributes.f_22276_).m_22135_();
    }

    public float getHealth() {
        return this.health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    /**
     * There is no LivingHealEvent and no alive check here, unlike the game.
     */
    public void m_5634_(float amount) {
        setHealth(this.health + amount);
    }

    public ItemStack m_21205_() {
        return this.mainHand;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event))
            return false;
        // The event amount is subtracted as is; the game also applies armour, absorption and hurt
        // cooldowns.
        setHealth(this.health - event.getAmount());
        return true;
    }
}
