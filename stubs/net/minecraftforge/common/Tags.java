// Host stand-in: the shared tags the mod checks.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;

public class Tags {
    public static class Blocks {
        public static final ResourceLocation ORES = new ResourceLocation("forge", "ores");
    }
}
