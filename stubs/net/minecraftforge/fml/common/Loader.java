// Stand-in for Forge's mod loader: the host puts the ids of the loaded mods in LOADED_MODS.
package net.minecraftforge.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader {

    public static final Set<String> LOADED_MODS = new HashSet<>();

    public static boolean isModLoaded(String modId) {
        return LOADED_MODS.contains(modId);
    }
}
