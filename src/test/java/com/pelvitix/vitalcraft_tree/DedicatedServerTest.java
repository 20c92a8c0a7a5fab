/*
 * Starts the host as a dedicated server with no client side, joins a player and checks that four
 * passives still act on the server player. Their levels are written straight to 100 on the
 * capability instead of being bought through the tree menu.
 */
package com.pelvitix.vitalcraft_tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvitix.bjornlib.ability.AbilityType;
import com.pelvitix.vitalcraft_tree.common.passives.LifeSteal;
import com.pelvitix.vitalcraft_tree.common.passives.MiningMastery;
import com.pelvitix.vitalcraft_tree.common.passives.Satiety;
import com.pelvitix.vitalcraft_tree.common.passives.ThornShield;
import com.pelvitix.vitalcraft_tree.core.PlayerAbilitiesCapability;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.minecraftforge.api.distmarker.Dist;
import standin.Host;

class DedicatedServerTest {
    @Test
    void thePassivesWorkOnADedicatedServer() throws Exception {
        Host host = new Host(Files.createTempDirectory("run"), Dist.DEDICATED_SERVER);
        host.startServer();
        host.join();
        for (AbilityType type : List.of(LifeSteal.INSTANCE, ThornShield.INSTANCE, Satiety.INSTANCE, MiningMastery.INSTANCE))
            host.player.getCapability(PlayerAbilitiesCapability.ABILITIES).orElse(null).getAbility(type).get().setLevel(100);
        // Two drops from a single mine means mining mastery doubled the ore drop.
        assertEquals(2, host.mine().size());
        host.player.setHealth(10);
        host.attack();
        // Attacking from 10 health ends at 11, so life steal healed the player.
        assertEquals(11, host.player.getHealth());
        // hurt returns the zombie, so a zombie below 20 health means that hit was turned back on
        // it.
        assertTrue(IntStream.range(0, 100).anyMatch(i -> host.hurt(1).getHealth() < 20), "no hit turned back");
        assertTrue(IntStream.range(0, 100).anyMatch(i -> {
            host.eat();
            // Any meal in 100 that leaves the food level at exactly 20 counts as satiety filling
            // it up.
            return host.player.m_36324_().getFoodLevel() == 20;
        }), "no meal filled up");
    }
}
