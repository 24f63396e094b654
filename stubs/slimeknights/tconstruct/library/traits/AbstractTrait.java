// Stand-in for Tinkers' Construct's base trait, named here rather than through translations.
package slimeknights.tconstruct.library.traits;

public class AbstractTrait implements ITrait {

    private final String identifier;
    private final String localizedName;

    /**
     * Takes the shown name directly, while Tinkers' Construct's constructor takes a colour in its
     * place.
     */
    public AbstractTrait(String identifier, String localizedName) {
        this.identifier = identifier;
        this.localizedName = localizedName;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getLocalizedName() {
        return localizedName;
    }
}
