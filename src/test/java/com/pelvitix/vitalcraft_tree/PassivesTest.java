/*
 * Raises passives through the tree menu with HostTest.levelUp, clicking each ability at its screen
 * position, then measures the effects on the server player and, for attributes, on the client copy
 * too. Chance-based passives are judged by counting outcomes over many tries against loose bounds.
 */
package com.pelvitix.vitalcraft_tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import standin.Host;

class PassivesTest extends HostTest {
    @Test
    void maxHealthAndDamageGrowWithTheirLevelsOnBothSides() {
        levelUp(198, 59, 10);
        levelUp(228, 59, 10);
        for (Player side : host.sides()) {
            // The max health values equal 20 plus 0.028 × level², rounded to hundredths: 10 levels
            // give 2.8, so 22.8, and 11 levels give 3.388, so 23.39.
            assertEquals(22.8, side.m_21051_(Attributes.f_22276_).m_22135_(), 1e-9);
            assertEquals(1.6, side.m_21051_(Attributes.f_22281_).m_22135_(), 1e-9);
        }
    }

    @Test
    void aLevelUpReplacesTheMaxHealthBoost() {
        levelUp(198, 59, 11);
        AttributeInstance maxHealth = host.player.m_21051_(Attributes.f_22276_);
        // A single modifier after 11 level-ups means each level replaced the boost instead of
        // stacking another.
        assertEquals(1, maxHealth.getModifiers().size());
        assertEquals(23.39, maxHealth.m_22135_(), 1e-9);
    }

    @Test
    void lifeStealHealsTheDamageDealt() {
        levelUp(148, 109, 100);
        host.hurt(10);
        host.attack();
        assertEquals(11, host.player.getHealth());
    }

    private static long timesOf(int tries, BooleanSupplier outcome) {
        return IntStream.range(0, tries).filter(i -> outcome.getAsBoolean()).count();
    }

    private static boolean reflected() {
        // Resetting to full health on each try keeps hits from adding up over the 1000 tries.
        host.player.setHealth(20);
        return host.hurt(1).getHealth() < 20;
    }

    private static boolean filled() {
        host.eat();
        return host.player.m_36324_().getFoodLevel() == 20;
    }

    @Test
    void thornShieldAndSatietyWorkAboutAThirdOfTheTime() {
        // At level 0 neither passive may fire even once in 500 tries.
        assertEquals(0, timesOf(500, PassivesTest::reflected) + timesOf(500, PassivesTest::filled));
        levelUp(268, 109, 100);
        levelUp(248, 79, 100);
        long reflected = timesOf(1000, PassivesTest::reflected);
        long filled = timesOf(1000, PassivesTest::filled);
        // A third of 1000 is about 333, and the 250 to 450 window leaves room for chance.
        assertTrue(reflected > 250 && reflected < 450, reflected + " of 1000 hits turned back");
        assertTrue(filled > 250 && filled < 450, filled + " of 1000 meals filled up");
    }

    @Test
    void miningMasteryDoublesOreDropsAtLevel100() {
        assertEquals(1, host.mine().size());
        levelUp(168, 79, 100);
        assertEquals(2, host.mine().size());
        // Three raw iron: one from the mine before the level-up and two from the mine after it.
        assertEquals(3, host.player.getInventory().count(Host.RAW_IRON));
    }
}
