package com.pelvitix.vitalcraft_tree;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.vitalcraft_tree.core.PlayerAbilitiesCapability;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

/**
 * Loads the mod once per test class (each runs in its own JVM) and gives every test a new player
 * with no saved data.
 */
public abstract class HostTest {
    protected static Host host;
    protected static Item xpItem;

    @BeforeAll
    static void load() throws Exception {
        host = new Host(Files.createTempDirectory("run"));
        host.startServer();
        xpItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation("vitalcraft_tree", "xp_item"));
    }

    @BeforeEach
    void newPlayer() throws Exception {
        if (host.player != null)
            host.leave();
        Files.deleteIfExists(host.runDir.resolve("playerdata/player.json"));
        host.join();
    }

    /** Raises an ability through the tree: XP items given, G pressed, put in the slot, clicks on X, Y. */
    static void levelUp(int x, int y, int levels) {
        host.give(xpItem, levels);
        host.pressKey(Host.KEY_G);
        host.put(xpItem, levels);
        for (int i = 0; i < levels; i++)
            host.click(x, y);
        host.close();
    }

    static int level(Player player, AbilityType type) {
        return player.getCapability(PlayerAbilitiesCapability.ABILITIES).orElse(null).getAbility(type).get().level;
    }
}
