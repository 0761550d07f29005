// Stand-in for Minecraft 1.7.10's ItemStack.
package net.minecraft.item;

public final class ItemStack {

    private final Item item;
    private final int damage;

    /**
     * Size is ignored; the game keeps it as the stack size.
     */
    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.damage = damage;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return damage;
    }
}
