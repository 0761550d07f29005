// Stand-in for OpenBlocks' OpenBlock.
package openblocks.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public abstract class OpenBlock extends Block {

    protected OpenBlock(Material material) {
        super(material);
    }
}
