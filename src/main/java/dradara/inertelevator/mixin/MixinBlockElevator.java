/*
 * Adds swap checks to OpenBlocks' elevator block. After OpenBlocks' own placement and
 * neighbor-change handling, a powered elevator asks ElevatorSwapHooks to become the inert block.
 * When the elevator is removed, the saved look for its position in the world data is cleared.
 */
package dradara.inertelevator.mixin;

import dradara.inertelevator.util.ElevatorSwapHooks;
import dradara.inertelevator.world.InertElevatorMimicData;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.World;

import openblocks.common.block.BlockElevator;
import openblocks.common.block.OpenBlock;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(BlockElevator.class)
public abstract class MixinBlockElevator extends OpenBlock {

    /**
     * Exists only to satisfy the OpenBlock superclass constructor; Mixin does not copy
     * constructors into the target class.
     */
    protected MixinBlockElevator(Material material) {
        super(material);
    }

    @Override
    public void func_149726_b(World world, int x, int y, int z) {
        super.func_149726_b(world, x, y, z);
        // A powered elevator placed here becomes inert right away, carrying over any look saved
        // for this position.
        ElevatorSwapHooks.tryTurnOpenBlocksElevatorInert(world, x, y, z);
    }

    @Override
    public void func_149695_a(World world, int x, int y, int z, Block neighbor) {
        super.func_149695_a(world, x, y, z, neighbor);
        ElevatorSwapHooks.tryTurnOpenBlocksElevatorInert(world, x, y, z);
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        super.func_149749_a(world, x, y, z, block, meta);
        // A later elevator here must not take this one's look; a swap has already read it.
        InertElevatorMimicData.get(world).setMimic(world, x, y, z, null);
    }
}
