// Host stand-in: the keys of the creative tabs.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<?> f_256869_ = tab("tools_and_utilities");
    /**
     * Only four of the game's creative tabs are listed.
     */
    public static final List<ResourceKey<?>> ALL = List.of(tab("building_blocks"), f_256869_, tab("combat"), tab("food_and_drinks"));

    private static ResourceKey<?> tab(String name) {
        return ResourceKey.create(ResourceKey.createRegistryKey(new ResourceLocation("creative_mode_tab")), new ResourceLocation(name));
    }
}
