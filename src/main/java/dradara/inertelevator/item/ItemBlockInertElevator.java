package dradara.inertelevator.item;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

/**
 * Places the inert elevator with the stack's damage as its colour meta.
 */
public final class ItemBlockInertElevator extends ItemBlock {

    public ItemBlockInertElevator(Block block) {
        super(block);
        func_77627_a(true);
    }

    @Override
    public int func_77647_b(int damage) {
        return damage;
    }
}
