// Host stand-in: an entity and its attached capabilities.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    private static int nextId = 1;
    private static final DamageSource.Sources DAMAGE_SOURCES = new DamageSource.Sources();

    /**
     * Ids start at 1 and come from a plain static counter, where Minecraft uses an atomic one.
     */
    public int id = nextId++;
    public Level level;
    public final EntityType type;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
    private boolean capabilitiesValid = true;

    public Entity(EntityType type, Level level) {
        this.type = type;
        this.level = level;
        MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<>(this, this.capabilities));
    }

    public Level m_9236_() {
        return this.level;
    }

    public Level m_20193_() {
        return this.level;
    }

    public int m_19879_() {
        return this.id;
    }

    /**
     * Every entity shares one damage-source factory here; Minecraft hands out the level's own.
     */
    public DamageSource.Sources m_269291_() {
        return DAMAGE_SOURCES;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (this.capabilitiesValid)
            for (ICapabilityProvider provider : this.capabilities.values()) {
                LazyOptional<T> found = provider.getCapability(cap, side);
                if (found.isPresent())
                    return found;
            }
        return LazyOptional.empty();
    }

    public void invalidateCaps() {
        this.capabilitiesValid = false;
    }

    public void revive() {
        this.capabilitiesValid = true;
    }

    @SuppressWarnings("unchecked")
    public CompoundTag saveCaps() {
        CompoundTag tag = new CompoundTag();
        this.capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> saved)
                tag.m_128365_(key.toString(), ((INBTSerializable<CompoundTag>) saved).serializeNBT());
        });
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void loadCaps(CompoundTag tag) {
        this.capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> saved && tag.m_128441_(key.toString()))
                ((INBTSerializable<CompoundTag>) saved).deserializeNBT(tag.m_128469_(key.toString()));
        });
    }
}
