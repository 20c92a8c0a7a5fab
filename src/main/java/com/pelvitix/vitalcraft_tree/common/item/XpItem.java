/*
 * Item with no added behaviour, used as TreeMenu's click requirement.
 */
package com.pelvitix.vitalcraft_tree.common.item;

import net.minecraft.world.item.Item;

public class XpItem extends Item {
    public XpItem(Properties properties) {
        super(properties);
    }
}
