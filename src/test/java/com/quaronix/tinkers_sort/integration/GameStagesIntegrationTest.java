/*
 * JUnit checks of when GameStagesIntegration calls a material locked, and of how the hide-locked
 * flag makes MaterialFilter drop it. The tests share static state: the maps in the stubs' Loader,
 * ItemStages and GameStageHelper, the Minecraft client player and MaterialSectionManager's flag.
 * So setUp fills that state and reset empties all of it after every test. After setUp, cobalt's
 * representative item is staged behind cobalt_age and the player has no stages, so cobalt starts
 * locked.
 */
package com.quaronix.tinkers_sort.integration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.quaronix.tinkers_sort.book.MaterialSectionManager;
import com.quaronix.tinkers_sort.sorting.MaterialFilter;

import net.darkhax.gamestages.GameStageHelper;
import net.darkhax.itemstages.ItemStages;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Loader;
import slimeknights.tconstruct.library.materials.Material;

public class GameStagesIntegrationTest {

    private final EntityPlayer player = new EntityPlayer();
    private final Material cobalt = new Material("cobalt", "Cobalt");

    @Before
    public void setUp() {
        Loader.LOADED_MODS.addAll(Arrays.asList("gamestages", "itemstages"));
        ItemStages.STAGES.put("ingotCobalt", "cobalt_age");
        cobalt.setRepresentativeItem(new ItemStack("ingotCobalt"));
        Minecraft.func_71410_x().field_71439_g = player;
    }

    @After
    public void reset() {
        GameStagesIntegration.resetTestState();
        MaterialSectionManager.setHideLocked(false);
        Loader.LOADED_MODS.clear();
        ItemStages.STAGES.clear();
        GameStageHelper.STAGES.clear();
        Minecraft.func_71410_x().field_71439_g = null;
    }

    @Test
    public void hideLockedLeavesOutMaterialsBehindMissingStages() {
        assertTrue(MaterialFilter.matches(cobalt, ""));
        MaterialSectionManager.setHideLocked(true);
        // With the flag on, the locked cobalt drops out even for an empty query. Granting
        // cobalt_age brings it back.
        assertFalse(MaterialFilter.matches(cobalt, ""));
        GameStageHelper.STAGES.put(player, Collections.singleton("cobalt_age"));
        assertTrue(MaterialFilter.matches(cobalt, ""));
    }

    @Test
    public void stageOnTheShardAloneLocks() {
        Material ardite = new Material("ardite", "Ardite");
        ardite.setShard(new ItemStack("shardArdite"));
        ItemStages.STAGES.put("shardArdite", "nether");
        // Ardite's representative item is unset and unstaged, yet the staged shard alone locks it.
        assertFalse(GameStagesIntegration.isMaterialUnlocked(ardite));
    }

    @Test
    public void nothingLocksWithoutGameStagesOrPlayer() {
        // A null player passed directly counts as locked, while a missing client player in the
        // one-argument form below counts as unlocked.
        assertFalse(GameStagesIntegration.isMaterialUnlocked(cobalt, null));
        assertTrue(GameStagesIntegration.hasStage(null, ""));
        Minecraft.func_71410_x().field_71439_g = null;
        assertTrue(GameStagesIntegration.isMaterialUnlocked(cobalt));
        Minecraft.func_71410_x().field_71439_g = player;
        Loader.LOADED_MODS.remove("gamestages");
        // The reset follows the removal of gamestages so the next check sees the mod gone.
        // Cobalt's stage then no longer locks it.
        GameStagesIntegration.resetTestState();
        assertTrue(GameStagesIntegration.isMaterialUnlocked(cobalt));
    }

    @Test
    public void mockStagesUnlockWithAnyOneStage() {
        // Mock stages are keyed by material identifier, and holding any one listed stage unlocks.
        // So b unlocks and c does not.
        GameStagesIntegration.setMockMaterialStages(
                Collections.singletonMap("cobalt", Arrays.asList("a", "b")));
        GameStagesIntegration.setMockPlayerStages(new HashSet<>(Arrays.asList("b")));
        assertTrue(GameStagesIntegration.isMaterialUnlocked(cobalt));
        GameStagesIntegration.setMockPlayerStages(new HashSet<>(Arrays.asList("c")));
        assertFalse(GameStagesIntegration.isMaterialUnlocked(cobalt));
    }
}
