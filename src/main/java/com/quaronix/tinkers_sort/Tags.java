/*
 * Constant mod identifier, name and version strings; the private constructor prevents
 * instantiation.
 */
package com.quaronix.tinkers_sort;

public class Tags {

    public static final String MOD_ID = "tinkers_sort";
    public static final String MOD_NAME = "Tinkers Sort";
    public static final String VERSION = "1.0.3";

    private Tags() {
    }
}
