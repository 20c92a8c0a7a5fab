// Host stand-in: records what is drawn as text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    /**
     * This stub ignores u and v, which the real method uses to choose the texture region it draws.
     */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blit(texture, x, y, width, height);
    }

    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        blit(texture, x, y, width, height);
    }

    private void blit(ResourceLocation texture, int x, int y, int width, int height) {
        boolean found = GuiGraphics.class.getResource("/assets/" + texture.m_135827_() + "/" + texture.m_135815_()) != null;
        this.drawn.add("blit " + texture + " at " + x + "," + y + " " + width + "x" + height + (found ? " (found)" : " (MISSING)"));
    }

    public int m_280488_(Object font, String text, int x, int y, int color) {
        this.drawn.add("text \"" + text + "\" at " + x + "," + y);
        // The real method returns where the drawn text ends; this stub returns x unchanged.
        return x;
    }

    public void m_280666_(Object font, List<Component> lines, int x, int y) {
        this.drawn.add("tooltip at " + x + "," + y + ":");
        lines.forEach(line -> this.drawn.add("  | " + line.getString()));
    }

    public void line(float x1, float y1, float x2, float y2, float thickness, int color) {
        this.drawn.add(String.format("line %.1f,%.1f to %.1f,%.1f", x1, y1, x2, y2));
    }

    public void renderItem(ItemStack stack, int x, int y) {
        this.drawn.add("item " + stack + " at " + x + "," + y);
    }
}
