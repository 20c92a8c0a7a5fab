package com.pelvitix.vitalcraft_tree;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.resources.ResourceLocation;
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
}
