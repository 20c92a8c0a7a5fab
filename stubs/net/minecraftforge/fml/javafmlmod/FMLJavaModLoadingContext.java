// Host stand-in: a Java mod's loading context.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext extends ModLoadingContext {
    public FMLJavaModLoadingContext(String modid) {
        super(modid);
    }

    public static FMLJavaModLoadingContext get() {
        return (FMLJavaModLoadingContext) current;
    }

    public IEventBus getModEventBus() {
        return this.modBus;
    }
}
