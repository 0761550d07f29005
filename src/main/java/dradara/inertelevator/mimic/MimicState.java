/*
 * An immutable pair of a block and its metadata that an inert elevator copies its look from.
 * Metadata is masked to 0–15, and a null block or air counts as invalid.
 */
package dradara.inertelevator.mimic;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public final class MimicState {

    private final Block block;
    private final int meta;

    public MimicState(Block block, int meta) {
        this.block = block;
        this.meta = meta & 0xF;
    }

    public Block getBlock() {
        return block;
    }

    public int getMeta() {
        return meta;
    }

    public boolean isValid() {
        return block != null && block != Blocks.field_150350_a;
    }
}
