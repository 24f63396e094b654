/*
 * Decides whether a Tinkers material passes a search query. The shorter overloads fill in the
 * hide-locked setting from MaterialSectionManager and a null stat-type list, then delegate to the
 * full check. The full check rejects null or locked materials and accepts a blank query. Otherwise
 * it matches material names through JechHelper.contains, or, for '#' queries, walks the traits
 * gathered by getTraitsForStatTypes.
 */
package com.quaronix.tinkers_sort.sorting;

import com.quaronix.tinkers_sort.book.MaterialSectionManager;
import com.quaronix.tinkers_sort.integration.GameStagesIntegration;
import com.quaronix.tinkers_sort.integration.JechHelper;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import slimeknights.tconstruct.library.materials.Material;
import slimeknights.tconstruct.library.traits.ITrait;

/**
 * Shared filtering logic for material lists: the text filter (material name or
 * identifier, or trait when the query starts with '#') and GameStages lock checks.
 */
public class MaterialFilter {

    public static boolean matches(Material material, String query) {
        // hideLocked is read from MaterialSectionManager's current setting on each call, so
        // results follow that setting when it changes.
        return matches(material, query, MaterialSectionManager.isHideLocked(), null);
    }

    public static boolean matches(Material material, String query, boolean hideLocked) {
        return matches(material, query, hideLocked, null);
    }

    public static boolean matches(Material material, String query, boolean hideLocked,
                                  Collection<String> statTypes) {
        if (material == null) {
            return false;
        }

        if (hideLocked && !GameStagesIntegration.isMaterialUnlocked(material)) {
            return false;
        }

        // The lock check runs before this blank-query shortcut, so an empty query still excludes
        // locked materials when hiding is on.
        if (query == null || query.trim().isEmpty()) {
            return true;
        }

        String q = query.trim().toLowerCase();
        if (q.startsWith("#")) {
            // Example: "  #Ecological " trims and lowercases to "#ecological", leaving the trait
            // query "ecological"; a bare "#" leaves it empty and matches everything.
            String traitQuery = q.substring(1).trim();
            if (traitQuery.isEmpty()) {
                return true;
            }

            Collection<ITrait> traits = getTraitsForStatTypes(material, statTypes);
            for (ITrait trait : traits) {
                if (trait == null) {
                    continue;
                }

                String localizedName = trait.getLocalizedName();
                String identifier = trait.getIdentifier();

                // Localized names are compared through JechHelper, while identifiers are
                // lowercased here and checked as a plain substring.
                if ((localizedName != null && JechHelper.contains(localizedName, traitQuery))
                        || (identifier != null && identifier.toLowerCase().contains(traitQuery))) {
                    return true;
                }
            }

            return false;
        }

        if (JechHelper.contains(material.getLocalizedName(), q)) {
            return true;
        }

        if (JechHelper.contains(material.getIdentifier(), q)) {
            return true;
        }

        return false;
    }

    public static Collection<ITrait> getTraitsForStatTypes(Material material,
                                                           Collection<String> statTypes) {
        if (material == null) {
            return Collections.emptyList();
        }

        // A null list means no stat filter, so every trait of the material is searched.
        if (statTypes == null) {
            return material.getAllTraits();
        }

        // The LinkedHashSet drops a trait shared by several stat types and keeps first-seen order;
        // stat types the material lacks are skipped.
        Set<ITrait> traits = new LinkedHashSet<>();
        for (String statType : statTypes) {
            if (statType != null && material.hasStats(statType)) {
                traits.addAll(material.getAllTraitsForStats(statType));
            }
        }

        return traits;
    }
}
