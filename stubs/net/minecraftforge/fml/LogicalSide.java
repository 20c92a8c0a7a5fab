// Host stand-in: the logical client and server inside one game.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER
}
