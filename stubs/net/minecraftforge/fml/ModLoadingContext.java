// Host stand-in: the mod being loaded, its bus and configs.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    public static ModLoadingContext current;

    public final String modid;
    public final IEventBus modBus = new IEventBus();
    public final List<ModConfig> configs = new ArrayList<>();

    public ModLoadingContext(String modid) {
        this.modid = modid;
    }

    /**
     * Reads one static field, not Forge's thread-local context; null until current is set.
     */
    public static ModLoadingContext get() {
        return current;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        this.configs.add(new ModConfig(type, spec, this.modid + "-" + type.name().toLowerCase() + ".toml"));
    }
}
