// Ability library replacement: hit testing and lines for ability screens.
package com.pelvitix.bjornlib.util;

import com.pelvitix.bjornlib.client.screen.AbilitySlot;

import net.minecraft.client.gui.GuiGraphics;

public class BjornLibGuiUtil {
    public static boolean isMouseOverAbilitySlot(double mouseX, double mouseY, AbilitySlot slot, int width, int height) {
        return mouseX >= slot.x && mouseY >= slot.y && mouseX < slot.x + width && mouseY < slot.y + height;
    }

    public static void drawLine(GuiGraphics graphics, float x1, float y1, float x2, float y2, float thickness, int color) {
        graphics.line(x1, y1, x2, y2, thickness, color);
    }
}
