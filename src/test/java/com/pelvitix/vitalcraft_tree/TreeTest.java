/*
 * Drives the tree menu as a player would: G opens a TreeContainer with a TreeMenu screen, a click
 * paid with an XP item raises MaxHealth on both sides, and a click with an empty slot changes
 * nothing and sends no packet.
 */
package com.pelvitix.vitalcraft_tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvitix.vitalcraft_tree.client.menu.TreeContainer;
import com.pelvitix.vitalcraft_tree.client.menu.TreeMenu;
import com.pelvitix.vitalcraft_tree.common.passives.MaxHealth;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.network.Connection;
import net.minecraft.world.entity.player.Player;
import standin.Host;

class TreeTest extends HostTest {
    @Test
    void gOpensTheTreeThatDrawsSixAbilitiesAndTheirTooltip() {
        host.pressKey(Host.KEY_G);
        assertInstanceOf(TreeContainer.class, host.player.f_36096_);
        assertInstanceOf(TreeMenu.class, host.client.screen);
        List<String> drawn = host.draw(198, 59);
        assertEquals(8, drawn.stream().filter(line -> line.endsWith("(found)")).count());
        assertEquals(6, drawn.stream().filter(line -> line.startsWith("line")).count());
        // Hovering the MaxHealth slot at 198, 59 adds its tooltip, and each tooltip line is drawn
        // with the prefix "  | ".
        assertTrue(drawn.containsAll(List.of("  | Max Health", "  | +0.0 max health", "  | +0.03 max health", "  | 0 / 100", "  | Passive")));
    }

    @Test
    void aClickWithAnXpItemLevelsUpOnBothSidesAndUsesTheItemUp() {
        host.give(xpItem, 2);
        host.pressKey(Host.KEY_G);
        host.put(xpItem, 2);
        host.click(198, 59);
        for (Player side : host.sides()) {
            assertEquals(1, level(side, MaxHealth.INSTANCE));
            // Two items in and one click: TreeContainer removes one item per click, which leaves 1
            // in each side's slot, and closing the menu hands it back, so each inventory ends with
            // 1.
            assertEquals(1, ((TreeContainer) side.f_36096_).itm.m_8020_(0).getCount());
        }
        host.close();
        for (Player side : host.sides())
            assertEquals(1, side.getInventory().count(xpItem));
    }

    @Test
    void aClickWithoutAnXpItemChangesAndSendsNothing() {
        host.pressKey(Host.KEY_G);
        List<String> packets = new ArrayList<>();
        Connection.log = packets::add;
        host.click(198, 59);
        // With the slot empty, removing one item gives an empty stack that is not an XpItem, so
        // paid stays 0 and no packet is logged.
        assertEquals(List.of(), packets);
        for (Player side : host.sides())
            assertEquals(0, level(side, MaxHealth.INSTANCE));
    }
}
