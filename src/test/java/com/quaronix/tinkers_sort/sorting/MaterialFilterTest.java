/*
 * JUnit checks of MaterialFilter's text search. A plain query matches the material's name or
 * identifier, and a query starting with # matches trait names of the given stat types. The false
 * argument keeps locked materials in, and reset unloads jecharacters, which the pinyin test adds.
 */
package com.quaronix.tinkers_sort.sorting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;

import net.minecraftforge.fml.common.Loader;
import slimeknights.tconstruct.library.materials.Material;
import slimeknights.tconstruct.library.traits.AbstractTrait;
import slimeknights.tconstruct.library.traits.ITrait;

public class MaterialFilterTest {

    private final ITrait dense = new AbstractTrait("dense", "Dense");
    private final ITrait magnetic = new AbstractTrait("magnetic", "Magnetic");
    /**
     * Dense sits under head and handle, and magnetic only under head.
     */
    private final Material iron = new Material("iron_ingot", "Iron")
            .addTrait(magnetic, "head").addTrait(dense, "head").addTrait(dense, "handle");

    @After
    public void reset() {
        Loader.LOADED_MODS.clear();
    }

    @Test
    public void nameSearchMatchesLocalizedNameOrIdentifier() {
        // The query is trimmed and lowercased first, so "  IRON " becomes iron. A blank query then
        // matches any non-null material.
        assertTrue(MaterialFilter.matches(iron, "  IRON ", false));
        assertTrue(MaterialFilter.matches(iron, "_ingot", false));
        assertFalse(MaterialFilter.matches(iron, "cobalt", false));
        assertTrue(MaterialFilter.matches(iron, " ", false));
        assertFalse(MaterialFilter.matches(null, "", false));
    }

    @Test
    public void traitSearchMatchesTraitsOfTheGivenStatTypes() {
        assertTrue(MaterialFilter.matches(iron, "# dense", false));
        assertTrue(MaterialFilter.matches(iron, "#MAGNET", false));
        assertTrue(MaterialFilter.matches(iron, "#", false));
        // Trait search ignores the material's own names, and a bare # leaves an empty trait query
        // that matches.
        assertFalse(MaterialFilter.matches(iron, "#iron", false));
        assertFalse(MaterialFilter.matches(iron, "#magnetic", false, Arrays.asList("handle")));
        assertFalse(MaterialFilter.matches(iron, "#dense", false, Collections.emptyList()));
        // Traits come in the order of the given stat types, without repeats: handle gives dense,
        // then head adds magnetic and skips dense again.
        assertEquals(Arrays.asList(dense, magnetic),
                Arrays.asList(MaterialFilter.getTraitsForStatTypes(iron, Arrays.asList("handle", "head")).toArray()));
    }

    @Test
    public void chineseNameMatchesPinyinOnlyWithJech() {
        Material bronze = new Material("bronze", "青铜");
        assertFalse(MaterialFilter.matches(bronze, "qt", false));
        Loader.LOADED_MODS.add("jecharacters");
        // The stub matcher's pinyin initials of the name are qt. Without jecharacters, only the
        // plain text is searched.
        assertTrue(MaterialFilter.matches(bronze, "qt", false));
        assertTrue(MaterialFilter.matches(iron, "Iron", false));
    }
}
