// Stand-in for Tinkers' Construct's trait type.
package slimeknights.tconstruct.library.traits;

/**
 * Only names here; Tinkers' Construct's interface also declares the trait's effect hooks.
 */
public interface ITrait {

    String getIdentifier();

    String getLocalizedName();
}
