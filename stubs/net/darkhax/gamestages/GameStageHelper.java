// Stand-in for GameStages: the host puts each player's stages in STAGES.
package net.darkhax.gamestages;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;

public class GameStageHelper {

    public static final Map<EntityPlayer, Set<String>> STAGES = new HashMap<>();

    public static boolean hasStage(EntityPlayer player, String stage) {
        return STAGES.getOrDefault(player, Collections.emptySet()).contains(stage);
    }

    public static boolean hasAnyOf(EntityPlayer player, Collection<String> stages) {
        return !Collections.disjoint(STAGES.getOrDefault(player, Collections.emptySet()), stages);
    }
}
