/*
 * Rolls loot tables many times and counts XP items in the drops: 20000 zombie rolls must give
 * between 600 and 950, a rate between 3% and 4.75%, while an armor stand and a chest table give
 * none in 2000 rolls.
 */
package com.pelvitix.vitalcraft_tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;

class LootTest extends HostTest {
    private static long xpItemsIn(String table, int rolls) {
        return IntStream.range(0, rolls).mapToLong(i -> host.rollLoot(new ResourceLocation(table)).stream().filter(stack -> stack.m_41720_() == xpItem).count()).sum();
    }

    @Test
    void aZombieDropsAnXpItemAtAboutItsRate() {
        long drops = xpItemsIn("entities/zombie", 20000);
        assertTrue(drops > 600 && drops < 950, drops + " of 20000");
    }

    @Test
    void neitherAMiscEntityNorATableNamedAfterNoEntityGetsOne() {
        assertEquals(0, xpItemsIn("entities/armor_stand", 2000));
        assertEquals(0, xpItemsIn("chests/simple_dungeon", 2000));
    }
}
