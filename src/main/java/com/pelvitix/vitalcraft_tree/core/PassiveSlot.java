/*
 * A mutable slot with a screen position, an id, a level counter, a texture string and three state
 * flags. Both constructors start the slot clickable, not unlocked and with renderBg off. The
 * three-argument form fixes slotId at 0, and level starts at 0 in both.
 */
package com.pelvitix.vitalcraft_tree.core;

public class PassiveSlot {
    public int x;

    public int y;

    public int slotId;

    public int level;

    public boolean isClickable;

    public boolean unlocked;

    public boolean renderBg;

    public String texture;

    public PassiveSlot(String texture, int x, int y, int id) {
        this.texture = texture;
        this.isClickable = true;
        this.unlocked = false;
        this.renderBg = false;
        this.x = x;
        this.y = y;
        this.slotId = id;
    }

    public PassiveSlot(String texture, int x, int y) {
        this.texture = texture;
        this.isClickable = true;
        this.unlocked = false;
        this.renderBg = false;
        this.x = x;
        this.y = y;
        this.slotId = 0;
    }

    public void addLevel() {
        this.level++;
    }

    /**
     * The bounds are half-open: with x=10 and sizeX=16, a mouseX of 10 counts as inside but 26
     * does not.
     */
    public boolean isMouseOver(double mouseX, double mouseY, int sizeX, int sizeY) {
        return (mouseX >= this.x && mouseY >= this.y && mouseX < (this.x + sizeX) && mouseY < (this.y + sizeY));
    }
}
