// Host stand-in: posted on the mod bus once a config has been read.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.config.ModConfig;

public class ModConfigEvent extends Event {
    public ModConfigEvent(ModConfig config) {
    }
}
