package com.quaronix.tinkers_sort.integration;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import slimeknights.tconstruct.library.materials.Material;

/**
 * Integration layer for GameStages mod.
 * Uses reflection to safely interact with ItemStages.
 */
@SideOnly(Side.CLIENT)
public class GameStagesIntegration {
    
    /**
     * Null means not yet checked. The first Loader result is cached, and any failure is cached as
     * false.
     */
    private static Boolean gameStagesLoaded = null;
    private static Boolean itemStagesLoaded = null;
    
    // ItemStages reflection
    private static boolean itemStagesAttempted = false;
    private static Method itemStagesGetStageMethod = null;
    
    // Test overrides
    private static Boolean forceLoadedForTest = null;
    private static Set<String> mockPlayerStages = null;
    private static Map<String, Collection<String>> mockMaterialStages = null;
    
    /**
     * @return true if GameStages mod is loaded
     */
    public static boolean isGameStagesLoaded() {
        // The test override answers for both GameStages and ItemStages and bypasses the cache.
        if (forceLoadedForTest != null) {
            return forceLoadedForTest;
        }
        if (gameStagesLoaded == null) {
            try {
                gameStagesLoaded = Loader.isModLoaded("gamestages");
            } catch (Throwable t) {
                gameStagesLoaded = false;
            }
        }
        return gameStagesLoaded;
    }
    
    /**
     * @return true if ItemStages mod is loaded
     */
    public static boolean isItemStagesLoaded() {
        if (forceLoadedForTest != null) {
            return forceLoadedForTest;
        }
        if (itemStagesLoaded == null) {
            try {
                itemStagesLoaded = Loader.isModLoaded("itemstages");
            } catch (Throwable t) {
                itemStagesLoaded = false;
            }
        }
        return itemStagesLoaded;
    }
    
    /**
     * Se o GameStages estiver carregado, retorna true.
     */
    public static boolean isAvailable() {
        return isGameStagesLoaded();
    }
    
    /**
     * Gets the stage required for an item via ItemStages.
     * @return stage name, or null if no stage required
     */
    public static String getItemStage(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) return null;
        
        // The lookup is attempted only once. If ItemStages is absent or reflection fails, the
        // method stays null and later calls return null with no retry until resetTestState.
        if (!itemStagesAttempted) {
            itemStagesAttempted = true;
            if (!isItemStagesLoaded()) return null;
            
            try {
                Class<?> clazz = Class.forName("net.darkhax.itemstages.ItemStages");
                itemStagesGetStageMethod = clazz.getMethod("getStage", ItemStack.class);
            } catch (Throwable t) {
                itemStagesGetStageMethod = null;
            }
        }
        
        if (itemStagesGetStageMethod == null) return null;
        
        try {
            // Any throw from the reflected call, including a non-String result failing the cast,
            // counts as no stage.
            return (String) itemStagesGetStageMethod.invoke(null, stack);
        } catch (Throwable t) {
            return null;
        }
    }
    
    /**
     * Checks if player has a specific stage.
     */
    public static boolean hasStage(EntityPlayer player, String stage) {
        // Stages vazios não deveriam bloquear conteúdo
        if (stage == null || stage.isEmpty()) return true;
        
        // Mock stages replace the real check, so a null player still gets an answer here.
        if (mockPlayerStages != null) {
            return mockPlayerStages.contains(stage);
        }
        if (player == null) return false;
        if (!isGameStagesLoaded()) return false;
        
        try {
            return GameStagesAdapter.hasStage(player, stage);
        } catch (Throwable t) {
            return false;
        }
    }
    
    /**
     * Checks if player has ANY of the stages (OR logic).
     */
    public static boolean hasAnyOf(EntityPlayer player, Collection<String> stages) {
        // An empty requirement unlocks, the same way hasStage treats an empty stage name.
        if (stages == null || stages.isEmpty()) return true;
        
        if (mockPlayerStages != null) {
            for (String s : stages) {
                if (mockPlayerStages.contains(s)) return true;
            }
            return false;
        }
        if (player == null) return false;
        if (!isGameStagesLoaded()) return false;
        
        try {
            return GameStagesAdapter.hasAnyOf(player, stages);
        } catch (Throwable t) {
            return false;
        }
    }
    
    /**
     * Checks if a material is unlocked for the current client player.
     *
     * Rule:
     * - Material unlocks via ItemStages on materialItem (representativeItem) and shard.
     * - If GameStages is not available: always unlocked (no one gets blocked).
     */
    public static boolean isMaterialUnlocked(Material material) {
        if (material == null) return true;
        
        // GameStages ausente => acesso liberado
        if (!isAvailable() && mockMaterialStages == null) return true;
        
        EntityPlayer player = null;
        try {
            Minecraft mc = Minecraft.func_71410_x();
            // Reading the client player may throw outside a running client, and that is treated as
            // no player.
            if (mc != null) player = mc.field_71439_g;
        } catch (Throwable t) {
            player = null;
        }
        
        // Se não há player (startup/menu), não bloqueia
        if (player == null && mockPlayerStages == null) return true;
        
        return isMaterialUnlocked(material, player);
    }
    
    /**
     * Overload to explicitly test with a provided player.
     * Tries representativeItem and shard for ItemStages stage.
     */
    public static boolean isMaterialUnlocked(Material material, EntityPlayer player) {
        // Unlike the one-argument form, a null player here locks any material whose item carries a
        // stage, unless mock stages are set.
        if (material == null) return true;
        
        String matId = material.getIdentifier();
        
        // Per-material stages (test override)
        if (mockMaterialStages != null && mockMaterialStages.containsKey(matId)) {
            Collection<String> req = mockMaterialStages.get(matId);
            if (req != null && !req.isEmpty()) return hasAnyOf(player, req);
        }
        
        // Both items must pass, so a stage on either the representative item or the shard locks
        // the material. Empty stacks are skipped.
        if (isItemStagesLoaded()) {
            // 1) Representative Item
            ItemStack rep = material.getRepresentativeItem();
            if (rep != null && !rep.func_190926_b()) {
                String stage = getItemStage(rep);
                if (stage != null && !stage.isEmpty() && !hasStage(player, stage)) {
                    return false;
                }
            }
            
            // 2) Shard (se configurado no material)
            ItemStack shard = material.getShard();
            if (shard != null && !shard.func_190926_b()) {
                String stage = getItemStage(shard);
                if (stage != null && !stage.isEmpty() && !hasStage(player, stage)) {
                    return false;
                }
            }
            
            return true;
        }
        
        // Sem ItemStages => sem bloqueio
        return true;
    }
    
    // ===== Test helpers =====
    
    public static void setForceLoadedForTest(Boolean loaded) {
        forceLoadedForTest = loaded;
    }
    
    public static void setMockPlayerStages(Set<String> stages) {
        mockPlayerStages = stages;
    }
    
    public static void setMockMaterialStages(Map<String, Collection<String>> stages) {
        mockMaterialStages = stages;
    }
    
    /**
     * The cached Loader results and the reflection lookup are also cleared, so the next calls
     * re-detect the mods and re-resolve getStage.
     */
    public static void resetTestState() {
        forceLoadedForTest = null;
        mockPlayerStages = null;
        mockMaterialStages = null;
        itemStagesAttempted = false;
        itemStagesGetStageMethod = null;
        gameStagesLoaded = null;
        itemStagesLoaded = null;
    }
    
    // Adapter separado para isolar as chamadas diretas ao GameStages.
    private static class GameStagesAdapter {
        static boolean hasStage(EntityPlayer player, String stage) {
            return GameStageHelper.hasStage(player, stage);
        }
        
        static boolean hasAnyOf(EntityPlayer player, Collection<String> stages) {
            return GameStageHelper.hasAnyOf(player, stages);
        }
    }
}
