package com.quaronix.tinkers_sort;

import net.minecraftforge.fml.common.Mod;

/**
 * The class Forge loads as this mod.
 */
@Mod(modid = Tags.MOD_ID, name = Tags.MOD_NAME, version = Tags.VERSION)
public class TinkersSort {
}
