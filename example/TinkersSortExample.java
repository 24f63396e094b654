// Stand-in for the host: it does the part of Forge, Tinkers' Construct, ItemStages, the game and
// the book's material section, then prints the materials that the section's filter shows.
// Arguments: [--mods m1,m2] [--stages s1,s2] [--hide-locked] [--stats head,handle] [search text]

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import com.quaronix.tinkers_sort.TinkersSort;
import com.quaronix.tinkers_sort.book.MaterialSectionManager;
import com.quaronix.tinkers_sort.integration.GameStagesIntegration;
import com.quaronix.tinkers_sort.sorting.MaterialFilter;

import net.darkhax.gamestages.GameStageHelper;
import net.darkhax.itemstages.ItemStages;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import slimeknights.tconstruct.library.materials.Material;
import slimeknights.tconstruct.library.traits.AbstractTrait;
import slimeknights.tconstruct.library.traits.ITrait;

public class TinkersSortExample {

    public static void main(String[] args) {
        // Without --stages the player gets an empty stage set, so every staged material stays
        // locked once stage checks are on.
        List<String> stages = Arrays.asList();
        // Stays null unless --stats is given. Null picks the two-argument filter, and a list picks
        // the four-argument one, which searches traits of only those stat types.
        List<String> stats = null;
        String query = "";
        // --mods, --stages and --stats each read the next argument through ++i, so each needs a
        // value after it.
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--mods":
                    // The ids join the set that Loader.isModLoaded reads. For example, --mods
                    // gamestages,itemstages,jecharacters turns on stage locks and pinyin search.
                    Loader.LOADED_MODS.addAll(Arrays.asList(args[++i].split(",")));
                    break;
                case "--stages":
                    stages = Arrays.asList(args[++i].split(","));
                    break;
                case "--hide-locked":
                    MaterialSectionManager.setHideLocked(true);
                    break;
                case "--stats":
                    stats = Arrays.asList(args[++i].split(","));
                    break;
                default:
                    // Any other argument replaces the query, so only the last one counts: "iron
                    // cobalt" searches cobalt.
                    query = args[i];
            }
        }

        // Forge
        Mod mod = TinkersSort.class.getAnnotation(Mod.class);
        Loader.LOADED_MODS.add(mod.modid());
        System.out.println("Loaded " + mod.name() + " " + mod.version());

        // Tinkers' Construct
        ITrait ecological = new AbstractTrait("ecological", "Ecological");
        ITrait dense = new AbstractTrait("dense", "Dense");
        // Traits are keyed by stat type. Wood carries ecological under both head and handle, so a
        // handle-only trait search still finds it.
        Material wood = new Material("wood", "Wood").addTrait(ecological, "head").addTrait(ecological, "handle");
        wood.setRepresentativeItem(new ItemStack("plankWood"));
        Material iron = new Material("iron", "Iron")
                .addTrait(new AbstractTrait("magnetic", "Magnetic"), "head").addTrait(dense, "handle");
        iron.setRepresentativeItem(new ItemStack("ingotIron"));
        Material cobalt = new Material("cobalt", "Cobalt").addTrait(new AbstractTrait("momentum", "Momentum"), "head");
        cobalt.setRepresentativeItem(new ItemStack("ingotCobalt"));
        Material ardite = new Material("ardite", "Ardite").addTrait(new AbstractTrait("stonebound", "Stonebound"), "head");
        ardite.setRepresentativeItem(new ItemStack("ingotArdite"));
        // Only ardite has a shard, and only that shard is staged below, so ardite locks through it
        // alone.
        ardite.setShard(new ItemStack("shardArdite"));
        // Bronze has no items, so nothing stages it. Its Chinese name shows pinyin search when
        // jecharacters is loaded.
        Material bronze = new Material("bronze", "青铜").addTrait(dense, "head");

        // ItemStages
        ItemStages.STAGES.put("ingotCobalt", "cobalt_age");
        ItemStages.STAGES.put("shardArdite", "nether");

        // The game
        EntityPlayer player = new EntityPlayer();
        GameStageHelper.STAGES.put(player, new HashSet<>(stages));
        // The client player must be set before the loop, since lock checks read it. While it is
        // null, materials count as unlocked.
        Minecraft.func_71410_x().field_71439_g = player;

        // The book's material section
        for (Material material : Arrays.asList(wood, iron, cobalt, ardite, bronze)) {
            // With --mods gamestages,itemstages and --hide-locked but no --stages, cobalt and
            // ardite are left out. The two-argument call reads the flag from
            // MaterialSectionManager itself.
            boolean shown = stats == null ? MaterialFilter.matches(material, query)
                    : MaterialFilter.matches(material, query, MaterialSectionManager.isHideLocked(), stats);
            if (shown) {
                // The lock is checked again for the tag, so without --hide-locked, staged
                // materials still print, marked [locked].
                System.out.println(material.getIdentifier() + " (" + material.getLocalizedName() + ")"
                        + (GameStagesIntegration.isMaterialUnlocked(material) ? "" : " [locked]"));
            }
        }
    }
}
