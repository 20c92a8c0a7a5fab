/*
 * Keeps each player's list of Ability objects as a Forge capability attached to every Player
 * entity. The list is saved to NBT as one sub-tag per ability type name and carried across a clone
 * by serializing the old capability into the new one. Where f_46443_ is false, login, respawn,
 * start tracking and dimension change each send the list in an UpdatePlayerAbilitiesPacket, then
 * call synchronise to push the f_22276_ attribute. Restoring the list fires an ADD ability event
 * for each ability through BjornLibImpl.
 */
package com.pelvitix.vitalcraft_tree.core;

import com.pelvitix.bjornlib.BjornLibImpl;
import com.pelvitix.bjornlib.ability.Ability;
import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.bjornlib.capability.IPlayerAbilities;
import com.pelvitix.vitalcraft_tree.common.networking.Networking;
import com.pelvitix.vitalcraft_tree.common.networking.UpdatePlayerAbilitiesPacket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundUpdateAttributesPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber(modid = VitalCraftTree.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerAbilitiesCapability implements ICapabilityProvider, INBTSerializable<CompoundTag>, IPlayerAbilities {
    public static final Capability<PlayerAbilitiesCapability> ABILITIES = CapabilityManager.get(new CapabilityToken<PlayerAbilitiesCapability>() {});

    /**
     * This field is not final because setAbilities, copyFrom and deserializeNBT each replace the
     * whole list. setAbilities and copyFrom store the very list reference they are given.
     */
    private List<Ability> abilities = new ArrayList<>();

    private final Player player;

    /**
     * The isEmpty test is always true here, because the field initializer has just created an
     * empty list. Every new capability therefore starts with one ability per registry entry except
     * AbilityType.EMPTY, each created with its type's max level.
     */
    public PlayerAbilitiesCapability(Player player) {
        this.player = player;
        if (this.abilities.isEmpty())
            BjornLibImpl.INSTANCE.getAbilityRegistry().forEach(ab -> {
                if (ab != AbilityType.EMPTY)
                    addAbility(ab, ab.getMaxLevel());
            });
    }

    @Override
    @NotNull
    public List<Ability> getRoots() {
        return this.abilities;
    }

    public void setCurrentAbility(Ability ability) {}

    public Ability getCurrentAbility() {
        return null;
    }

    public void setAbilities(List<Ability> list) {
        this.abilities = list;
    }

    public Player getPlayer() {
        return this.player;
    }

    /**
     * Appends without checking for an existing ability of the same type, so calling it twice for
     * one type leaves two entries.
     */
    public void addAbility(AbilityType ab, int maxLvl) {
        Ability ability = ab.createAbility(this.player, maxLvl);
        this.abilities.add(ability);
    }

    public void removeAbility(AbilityType ab) {
        ab.createAbility(this.player, 0);
        // Matches by type name. The i-- after remove keeps the index on the element that shifted
        // into the freed position, so consecutive matches are all removed.
        for (int i = 0; i < this.abilities.size(); i++) {
            if (this.abilities.get(i).type.getName().equals(ab.getName()))
                this.abilities.remove(i--);
        }
    }

    public void copyFrom(@NotNull IPlayerAbilities iPlayerAbilities) {
        this.abilities = iPlayerAbilities.getRoots();
    }

    /**
     * Returns the first ability whose type name equals the given type's name. The cast to T is
     * unchecked, so a wrong T only fails where the caller uses the result.
     */
    public <T extends Ability> Optional<T> getAbility(AbilityType type) {
        if (type == null)
            return Optional.empty();
        for (Ability ab : this.abilities) {
            if (ab.type.getName().equals(type.getName()))
                return Optional.of((T)ab);
        }
        return Optional.empty();
    }

    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // The side argument is ignored. orEmpty yields this instance only when cap is ABILITIES,
        // and an empty optional otherwise.
        return ABILITIES.orEmpty(cap, LazyOptional.of(() -> this));
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        for (Ability ab : this.abilities) {
            CompoundTag seperateNBT = new CompoundTag();
            ab.writeTag(seperateNBT);
            // Keyed by type name, so two abilities of the same type write to one key and the later
            // one wins.
            nbt.m_128365_(ab.type.getName(), seperateNBT);
        }
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        List<Ability> temp = new ArrayList<>();
        // The list is rebuilt by walking the registry rather than the tag's keys, so tag entries
        // without a registered type are dropped. Each type that is found starts at level 0 until
        // readTag fills it in.
        BjornLibImpl.INSTANCE.getAbilityRegistry().forEach(abilityType -> {
            if (nbt.m_128441_(abilityType.getName())) {
                CompoundTag inbt = nbt.m_128469_(abilityType.getName());
                Ability ability = abilityType.createAbility(this.player, 0);
                ability.readTag(inbt);
                if (ability.type != AbilityType.EMPTY)
                    temp.add(ability);
            }
        });
        this.abilities = temp;
        // Looks the capability up again through the player instead of using this. If the player
        // does not yet expose it, orElse gives null and no ADD events fire.
        PlayerAbilitiesCapability capability = getPlayer().getCapability(ABILITIES).orElse(null);
        if (capability != null)
            for (Ability ab : this.abilities)
                BjornLibImpl.INSTANCE.fireAbilityEvent(getPlayer(), capability, ab.type, BjornLibImpl.SkillEvent.ADD);
        // When fewer than 6 abilities were restored, each non-EMPTY registry type is appended at
        // its max level unless contains finds an equal entry. That check compares against a
        // freshly made ability with a null player, so the result depends on Ability.equals.
        if (this.abilities.size() < 6)
            BjornLibImpl.INSTANCE.getAbilityRegistry().forEach(abilityType -> {
                if (abilityType != AbilityType.EMPTY && !this.abilities.contains(abilityType.createAbility(null, abilityType.getMaxLevel())))
                    addAbility(abilityType, abilityType.getMaxLevel());
            });
    }

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player player)
            event.addCapability(new ResourceLocation("vitalcraft_tree", "player_abilities"), new PlayerAbilitiesCapability(player));
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player oldPlayer = event.getOriginal();
        // revive() comes before the capability reads and invalidateCaps() comes after them, so the
        // old player's capability is read between the two calls.
        oldPlayer.revive();
        // Sets the new entity's f_22276_ attribute instance, through m_22100_, to the old
        // instance's m_22115_ value before any abilities are restored.
        event.getEntity().m_21051_(Attributes.f_22276_).m_22100_(oldPlayer.m_21051_(Attributes.f_22276_).m_22115_());
        event.getOriginal().getCapability(ABILITIES).ifPresent(oldCap -> {
            // Round-trips through NBT, so the new capability goes through deserializeNBT's
            // rebuild, its ADD events and its top-up pass. The loop below then fires ADD again for
            // every ability in the resulting list.
            event.getEntity().getCapability(ABILITIES).ifPresent(newCap -> newCap.deserializeNBT(oldCap.serializeNBT()));
            PlayerAbilitiesCapability capability = event.getEntity().getCapability(ABILITIES).orElse(null);
            if (capability != null)
                for (Ability ab : capability.getRoots())
                    BjornLibImpl.INSTANCE.fireAbilityEvent(capability.player, capability, ab.type, BjornLibImpl.SkillEvent.ADD);
        });
        event.getOriginal().invalidateCaps();
    }

    public static void synchronise(Player player) {
        // Returns without doing anything for a null player or when f_46443_ is set. Otherwise it
        // sends only the f_22276_ attribute instance, tagged with the entity id from m_19879_,
        // through m_7726_().m_8394_.
        if (player != null && !player.m_20193_().f_46443_) {
            AttributeInstance entityMaxHealthAttribute = player.m_21051_(Attributes.f_22276_);
            ClientboundUpdateAttributesPacket packet = new ClientboundUpdateAttributesPacket(player.m_19879_(), Collections.singleton(entityMaxHealthAttribute));
            ((ServerLevel)player.m_20193_()).m_7726_().m_8394_(player, packet);
        }
    }

    @SubscribeEvent
    public static void playerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof Player) {
            if (!event.getEntity().m_9236_().f_46443_) {
                PlayerAbilitiesCapability capability = event.getEntity().getCapability(ABILITIES).orElse(null);
                if (capability == null)
                    return;
                // The ability list is sent only to the player who logged in, and the attribute
                // sync follows it.
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer)event.getEntity()), new UpdatePlayerAbilitiesPacket(capability.getRoots()));
                synchronise(event.getEntity());
            }
        }
    }

    @SubscribeEvent
    public static void playerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!event.getEntity().m_9236_().f_46443_) {
            PlayerAbilitiesCapability capability = event.getEntity().getCapability(ABILITIES).orElse(null);
            if (capability == null)
                return;
            Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer)event.getEntity()), new UpdatePlayerAbilitiesPacket(capability.getRoots()));
            synchronise(event.getEntity());
            // After the sync, m_5634_ is called with the f_22276_ attribute's m_22135_ value, cast
            // to float.
            event.getEntity().m_5634_((float)event.getEntity().m_21051_(Attributes.f_22276_).m_22135_());
        }
    }

    @SubscribeEvent
    public static void onPlayerStartTrackingEvent(PlayerEvent.StartTracking event) {
        if (event.getEntity() instanceof Player) {
            if (!event.getEntity().m_9236_().f_46443_) {
                // event.getEntity() is the player doing the tracking, so the packet carries that
                // player's own abilities to that player, not those of the tracked entity.
                PlayerAbilitiesCapability capability = event.getEntity().getCapability(ABILITIES).orElse(null);
                if (capability == null)
                    return;
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer)event.getEntity()), new UpdatePlayerAbilitiesPacket(capability.getRoots()));
                synchronise(event.getEntity());
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerDimChangedEvent(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (!event.getEntity().m_9236_().f_46443_) {
                PlayerAbilitiesCapability capability = event.getEntity().getCapability(ABILITIES).orElse(null);
                if (capability == null)
                    return;
                Networking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer)event.getEntity()), new UpdatePlayerAbilitiesPacket(capability.getRoots()));
                synchronise(event.getEntity());
            }
        }
    }
}
