/*
 * Holds one static flag shared by every caller. The two-argument MaterialFilter.matches reads it,
 * so tests set it back to false.
 */
package com.quaronix.tinkers_sort.book;

/**
 * Settings of the book's material section.
 */
public class MaterialSectionManager {

    /**
     * Off until the section's toggle sets it.
     */
    private static boolean hideLocked = false;

    public static boolean isHideLocked() {
        return hideLocked;
    }

    public static void setHideLocked(boolean hide) {
        hideLocked = hide;
    }
}
