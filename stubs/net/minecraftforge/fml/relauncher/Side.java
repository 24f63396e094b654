// Stand-in for Forge's side of the game.
package net.minecraftforge.fml.relauncher;

public enum Side {
    /**
     * Only CLIENT here; Forge's enum also has SERVER.
     */
    CLIENT
}
