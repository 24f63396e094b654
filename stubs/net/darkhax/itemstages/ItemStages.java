// Stand-in for ItemStages: the host puts the stage of each staged item in STAGES.
package net.darkhax.itemstages;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class ItemStages {

    public static final Map<String, String> STAGES = new HashMap<>();

    public static String getStage(ItemStack stack) {
        return STAGES.get(stack.item);
    }
}
