/*
 * The mod's entry point. The constructor picks a proxy for the running distribution, attaches four
 * deferred registers and two listeners to the mod event bus, registers itself on the Forge bus and
 * registers the COMMON config spec. Networking is initialised during common setup, and the XP item
 * is added to one creative tab when tab contents are built. A nested client-only subscriber
 * registers renderers through ClientEvents.
 */
package com.pelvitix.vitalcraft_tree.core;

import com.pelvitix.vitalcraft_tree.client.ClientEvents;
import com.pelvitix.vitalcraft_tree.common.networking.Networking;
import com.pelvitix.vitalcraft_tree.core.proxy.ClientProxy;
import com.pelvitix.vitalcraft_tree.core.proxy.ServerProxy;
import com.pelvitix.vitalcraft_tree.core.registry.AbilityRegistry;
import com.pelvitix.vitalcraft_tree.core.registry.ContainerRegistry;
import com.pelvitix.vitalcraft_tree.core.registry.GlobalLootModifierRegistry;
import com.pelvitix.vitalcraft_tree.core.registry.ItemRegistry;
import com.mojang.logging.LogUtils;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("vitalcraft_tree")
public class VitalCraftTree {
    public static final String MODID = "vitalcraft_tree";

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Set only in the constructor. Before construction, getInstance returns null and getProxy
     * throws a NullPointerException.
     */
    private static VitalCraftTree instance;

    /**
     * Typed as ServerProxy, so the ClientProxy supplier's result must be assignable to ServerProxy
     * for safeRunForDist to compile.
     */
    public ServerProxy proxy;

    public VitalCraftTree() {
        // ClientProxy on the client, ServerProxy otherwise.
        this.proxy = DistExecutor.safeRunForDist(() -> ClientProxy::new, () -> ServerProxy::new);
        instance = this;
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Deferred registers are attached to the mod bus during construction so that their entries
        // are added when Forge fires the registry events.
        AbilityRegistry.ABILITY_TYPES.register(modEventBus);
        ContainerRegistry.CONTAINERS.register(modEventBus);
        ItemRegistry.ITEMS.register(modEventBus);
        GlobalLootModifierRegistry.GLOBAL_LOOT_MODIFIERS.register(modEventBus);
        modEventBus.addListener(this::commonSetup);
        // Registering the instance subscribes its @SubscribeEvent instance methods, such as
        // onServerStarting, to the Forge bus.
        MinecraftForge.EVENT_BUS.register(this);
        modEventBus.addListener(this::addCreative);
        // Registers the spec as COMMON. Config's static fields are only filled once a config event
        // reaches Config.onLoad.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    public static VitalCraftTree getInstance() {
        return instance;
    }

    public static ServerProxy getProxy() {
        return getInstance().proxy;
    }

    private void commonSetup(FMLCommonSetupEvent event) { Networking.init(); }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Compares tab keys by reference, so only the f_256869_ tab receives XP_ITEM, and it does
        // so on each build of that tab.
        if (event.getTabKey() == CreativeModeTabs.f_256869_)
            event.accept(ItemRegistry.XP_ITEM);
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {}

    /**
     * Registered only on the client distribution, so this path to ClientEvents.registerRender runs
     * only on clients.
     */
    @Mod.EventBusSubscriber(modid = "vitalcraft_tree", bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) { ClientEvents.registerRender(); }
    }
}
