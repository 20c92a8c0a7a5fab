// Host stand-in: the registries the mod fills or reads.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public class ForgeRegistries {
    /**
     * These registries start empty and hold only what this program registers, unlike Forge's,
     * which hold every vanilla entry.
     */
    public static final ForgeRegistry<Item> ITEMS = ForgeRegistry.of(ResourceKey.<Registry<Item>>createRegistryKey(new ResourceLocation("item")));
    public static final ForgeRegistry<MenuType<?>> MENU_TYPES = ForgeRegistry.of(ResourceKey.<Registry<MenuType<?>>>createRegistryKey(new ResourceLocation("menu")));
    public static final ForgeRegistry<EntityType> ENTITY_TYPES = ForgeRegistry.of(ResourceKey.<Registry<EntityType>>createRegistryKey(new ResourceLocation("entity_type")));

    public static class Keys {
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = ResourceKey.createRegistryKey(new ResourceLocation("forge", "global_loot_modifier_serializers"));
    }
}
