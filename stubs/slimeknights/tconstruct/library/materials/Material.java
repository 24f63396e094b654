// Stand-in for Tinkers' Construct's material: names, traits per stat type and items.
package slimeknights.tconstruct.library.materials;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import slimeknights.tconstruct.library.traits.ITrait;

public class Material {

    private final String identifier;
    private final String localizedName;
    private final Map<String, List<ITrait>> traits = new LinkedHashMap<>();
    /**
     * Null until set here, while Tinkers' Construct starts both items as the empty stack.
     */
    private ItemStack representativeItem;
    private ItemStack shard;

    public Material(String identifier, String localizedName) {
        this.identifier = identifier;
        this.localizedName = localizedName;
    }

    public Material addTrait(ITrait trait, String statType) {
        traits.computeIfAbsent(statType, type -> new ArrayList<>()).add(trait);
        return this;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    /**
     * Answered from traits here, while Tinkers' Construct answers from the material's stats, which
     * are kept apart from traits.
     */
    public boolean hasStats(String statType) {
        return traits.containsKey(statType);
    }

    public List<ITrait> getAllTraitsForStats(String statType) {
        return traits.getOrDefault(statType, Collections.emptyList());
    }

    public Collection<ITrait> getAllTraits() {
        Collection<ITrait> all = new LinkedHashSet<>();
        traits.values().forEach(all::addAll);
        return all;
    }

    public ItemStack getRepresentativeItem() {
        return representativeItem;
    }

    public void setRepresentativeItem(ItemStack representativeItem) {
        this.representativeItem = representativeItem;
    }

    public ItemStack getShard() {
        return shard;
    }

    public void setShard(ItemStack shard) {
        this.shard = shard;
    }
}
