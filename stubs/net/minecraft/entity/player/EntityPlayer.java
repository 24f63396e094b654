// Stand-in for the game's player; its stages are kept by the GameStages stand-in.
package net.minecraft.entity.player;

public class EntityPlayer {
}
