// Host stand-in: text colours.
package net.minecraft;

public enum ChatFormatting {
    BLUE, DARK_PURPLE, GOLD
}
