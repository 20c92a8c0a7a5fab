/*
 * Checks what loading registered, on the host that HostTest already started: six ability types,
 * the XP item as the only entry of one creative tab, a screen for tree_container, the
 * living_modifier loot codec, key code 71 on the first key mapping and three messages on the first
 * channel. The run directory is a fresh temporary one with no config file, so Config must hold the
 * defaults 0.028 and 0.06.
 */
package com.pelvitix.vitalcraft_tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvitix.bjornlib.registry.AbilityRegistry;
import com.pelvitix.vitalcraft_tree.core.Config;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

class LoadingTest extends HostTest {
    @Test
    void loadingRegistersWhatTheModDeclares() {
        assertEquals(6, ForgeRegistry.of(AbilityRegistry.ABILITY_REGISTRY).getKeys().size());
        assertEquals(List.of(xpItem), host.creativeTabs.get(CreativeModeTabs.f_256869_));
        assertTrue(MenuScreens.SCREENS.containsKey(ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("vitalcraft_tree", "tree_container"))));
        assertTrue(ForgeRegistry.of(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).getKeys().contains(new ResourceLocation("vitalcraft_tree", "living_modifier")));
        assertEquals(71, KeyMapping.REGISTERED.get(0).key);
        assertEquals(3, NetworkRegistry.CHANNELS.get(0).messages.size());
        assertEquals(0.028, Config.healthMultiplier);
        assertEquals(0.06, Config.damageMultiplier);
    }
}
