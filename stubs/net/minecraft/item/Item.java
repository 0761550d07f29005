// Stand-in for Minecraft 1.7.10's Item: its registry shares its names with the block registry.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.RegistryNamespaced;

public class Item {

    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();

    public static Item func_150898_a(Block block) {
        return (Item) field_150901_e.func_82594_a(Block.field_149771_c.func_148750_c(block));
    }

    public Item func_77627_a(boolean hasSubtypes) {
        return this;
    }

    public int func_77647_b(int damage) {
        return 0;
    }
}
