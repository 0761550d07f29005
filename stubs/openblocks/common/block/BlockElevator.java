// Stand-in for OpenBlocks' elevator block.
package openblocks.common.block;

import net.minecraft.block.material.Material;

public class BlockElevator extends OpenBlock {

    public BlockElevator() {
        super(Material.field_151576_e);
        func_149658_d("openblocks:elevator");
    }
}
