// Stand-in for Minecraft 1.7.10's ItemBlock: places its block beside the clicked side.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemBlock extends Item {

    protected final Block field_150939_a;

    public ItemBlock(Block block) {
        field_150939_a = block;
    }

    /**
     * Unlike the game, this places with no checks and uses up nothing.
     */
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side,
            float hitX, float hitY, float hitZ) {
        x += side == 4 ? -1 : side == 5 ? 1 : 0;
        y += side == 0 ? -1 : side == 1 ? 1 : 0;
        z += side == 2 ? -1 : side == 3 ? 1 : 0;
        return world.func_147465_d(x, y, z, field_150939_a, func_77647_b(stack.func_77960_j()), 3);
    }
}
