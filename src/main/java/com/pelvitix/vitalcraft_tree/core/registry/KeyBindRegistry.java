/*
 * Creates the key mapping that opens the tree and hands it to Forge during client mod-bus setup,
 * so that it appears in the controls menu.
 */
package com.pelvitix.vitalcraft_tree.core.registry;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * value = Dist.CLIENT means a dedicated server never loads this class, so it never touches the
 * client-only KeyMapping type.
 */
@Mod.EventBusSubscriber(modid = "vitalcraft_tree", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyBindRegistry {
    // 71 is the GLFW key code for G
    public static KeyMapping tree = new KeyMapping("key.vitalcraft_tree.open_tree", 71, "category.vitalcraft_tree");


    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event){
        // A KeyMapping that is never registered here does not appear in the controls screen.
        event.register(tree);
    }
}
