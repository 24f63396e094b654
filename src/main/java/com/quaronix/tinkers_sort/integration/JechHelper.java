/*
 * Lowercases the text, then hands it to the Just Enough Characters adapter when Loader reports
 * that mod, and otherwise to String.contains.
 */
package com.quaronix.tinkers_sort.integration;

import me.towdium.jecharacters.utils.Match;
import net.minecraftforge.fml.common.Loader;

/**
 * Text matching for the material filter. With Just Enough Characters loaded, a Chinese name
 * also matches its pinyin.
 */
public class JechHelper {

    /**
     * @param query already trimmed and lowercased
     * @return true if the text contains the query, ignoring case; false for a null text
     */
    public static boolean contains(String text, String query) {
        if (text == null) return false;
        // Only the text is lowercased, so a query holding capitals never matches: "iron" does not
        // contain "Iron".
        String lower = text.toLowerCase();
        
        // Checked on every call, so the answer follows the loaded mods. Any failure falls back to
        // the plain match.
        try {
            if (Loader.isModLoaded("jecharacters")) {
                return JechAdapter.contains(lower, query);
            }
        } catch (Throwable t) {
            // plain match below
        }
        return lower.contains(query);
    }
    
    // Separate adapter that isolates the direct calls to JECH.
    private static class JechAdapter {
        /**
         * A NoClassDefFoundError from a missing Match is an Error, which the Throwable catch in
         * contains still takes.
         */
        static boolean contains(String text, String query) {
            return Match.contains(text, query);
        }
    }
}
