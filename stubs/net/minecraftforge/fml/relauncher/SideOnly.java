// Stand-in for Forge's marker of classes that exist on one side only.
package net.minecraftforge.fml.relauncher;

/**
 * Without a Retention this marker stays out of reflection, unlike Forge's, which is kept at
 * runtime.
 */
public @interface SideOnly {

    Side value();
}
