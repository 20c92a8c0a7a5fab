/*
 * Buys three MaxHealth levels through the tree, then checks that rejoining, dying and respawning,
 * and travel each leave level 3 and a max health of 20.25 on both server and client.
 */
package com.pelvitix.vitalcraft_tree;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.pelvitix.vitalcraft_tree.common.passives.MaxHealth;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

class PersistenceTest extends HostTest {
    private static void assertLevel3OnBothSides() {
        for (Player side : host.sides()) {
            assertEquals(3, level(side, MaxHealth.INSTANCE));
            assertEquals(20.25, side.m_21051_(Attributes.f_22276_).m_22135_(), 1e-9);
        }
    }

    @Test
    void levelsAndTheirBoostSurviveRejoining() throws Exception {
        levelUp(198, 59, 3);
        host.leave();
        host.join();
        assertLevel3OnBothSides();
    }

    @Test
    void theRespawnedPlayerKeepsItsLevelsAtFullBoostedHealth() {
        levelUp(198, 59, 3);
        host.die();
        assertLevel3OnBothSides();
        // 20.25 is 81/4, exact in a float, so the health can match it exactly once a respawn fills
        // it.
        assertEquals(20.25f, host.player.getHealth());
    }

    @Test
    void theClientFollowsTheServerAfterTravel() {
        levelUp(198, 59, 3);
        host.travel();
        assertLevel3OnBothSides();
    }
}
