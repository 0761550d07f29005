// Stand-in for Minecraft 1.7.10's Blocks: air and the plain blocks a player uses here.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {

    public static final Block field_150350_a = Block.func_149684_b("minecraft:air");
    public static final Block field_150348_b = Block.func_149684_b("minecraft:stone");
    public static final Block field_150451_bX = Block.func_149684_b("minecraft:redstone_block");
}
