// Stand-in for the game's item stack: the name of one item, or none when empty.
package net.minecraft.item;

public class ItemStack {

    public final String item;

    public ItemStack(String item) {
        this.item = item;
    }

    public boolean func_190926_b() {
        return item == null;
    }
}
