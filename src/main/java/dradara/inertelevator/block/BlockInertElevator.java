/*
 * A block that takes the place of a powered OpenBlocks elevator. It uses the elevator texture and
 * a dye color from the low four metadata bits, and it turns back into the elevator through
 * ElevatorSwapHooks once it is added or a neighbor changes while unpowered. Players can make it
 * show another block's icon and color. That mimic lives in TileEntityInertElevator and is mirrored
 * in InertElevatorMimicData so it survives the swap to the OpenBlocks elevator and back. Mining it
 * yields the OpenBlocks elevator item of the same color.
 */
package dradara.inertelevator.block;

import dradara.inertelevator.InertElevator;
import dradara.inertelevator.mimic.MimicState;
import dradara.inertelevator.tile.TileEntityInertElevator;
import dradara.inertelevator.util.ElevatorSwapHooks;
import dradara.inertelevator.world.InertElevatorMimicData;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import openblocks.OpenBlocks;

import openmods.utils.ColorUtils;

public final class BlockInertElevator extends Block {

    private static final String OPENBLOCKS_ELEVATOR_TEXTURE = "openblocks:elevator";

    public BlockInertElevator() {
        super(Material.field_151576_e);

        func_149663_c("inertelevator.inertelevator");
        func_149658_d(OPENBLOCKS_ELEVATOR_TEXTURE);
        func_149711_c(0.8F);
        func_149672_a(field_149769_e);
        func_149647_a(OpenBlocks.tabOpenBlocks != null ? OpenBlocks.tabOpenBlocks : CreativeTabs.field_78030_b);
    }

    @Override
    public void func_149726_b(World world, int x, int y, int z) {
        super.func_149726_b(world, x, y, z);
        // Runs after the base handling. An inert block placed while unpowered becomes the
        // OpenBlocks elevator at once.
        ElevatorSwapHooks.tryTurnInertElevatorActive(world, x, y, z);
    }

    @Override
    public void func_149695_a(World world, int x, int y, int z, Block neighbor) {
        super.func_149695_a(world, x, y, z, neighbor);
        ElevatorSwapHooks.tryTurnInertElevatorActive(world, x, y, z);
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        super.func_149749_a(world, x, y, z, block, meta);
        // Kept only for the OpenBlocks elevator this swaps back to.
        if (world.func_147439_a(x, y, z) != ElevatorSwapHooks.getOpenBlocksElevator()) {
            // Any other replacement or plain removal drops the stored look, so a later elevator
            // placed here starts without one.
            InertElevatorMimicData.get(world).setMimic(world, x, y, z, null);
        }
    }

    /**
     * Right-clicking with a block sets the inert elevator's mimicked texture.
     * Sneak-right-click with empty hand clears it.
     */
    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY,
            float hitZ) {
        ItemStack held = player.func_70694_bm();

        // Both sides return true so the click is consumed. Only the server changes state, and the
        // client learns of it through the tile update packet.
        if (player.func_70093_af() && held == null) {
            if (!world.field_72995_K) {
                setMimic(world, x, y, z, null);
            }
            return true;
        }

        if (held != null && held.func_77973_b() instanceof ItemBlock) {
            Block mimic = Block.func_149634_a(held.func_77973_b());

            if (!canMimic(mimic)) {
                // Returning false for air or another inert elevator lets the click fall through to
                // normal handling.
                return false;
            }

            if (!world.field_72995_K) {
                // The held item's damage becomes the mimic metadata; MimicState masks it to 0–15.
                setMimic(world, x, y, z, new MimicState(mimic, held.func_77960_j()));
            }

            return true;
        }

        return false;
    }

    @Override
    public int func_149741_i(int meta) {
        // Only the low four bits choose one of 16 dye colors, so meta 17 colors the same as meta
        // 1.
        return ColorUtils.vanillaBlockToColor(meta & 0xF).rgb;
    }

    @Override
    public int func_149720_d(IBlockAccess world, int x, int y, int z) {
        MimicState mimic = getMimic(world, x, y, z);

        if (mimic != null && mimic.isValid()) {
            // A valid mimic supplies its own color for its metadata; otherwise the color comes
            // from this block's world metadata.
            return mimic.getBlock().func_149741_i(mimic.getMeta());
        }

        return ColorUtils.vanillaBlockToColor(world.func_72805_g(x, y, z) & 0xF).rgb;
    }

    @Override
    public int func_149692_a(int meta) {
        // Keeps the color when dropped. The item itself comes from the next method, so the drop is
        // an OpenBlocks elevator of the same color.
        return meta & 0xF;
    }

    @Override
    public Item func_149650_a(int meta, Random random, int fortune) {
        Block elevator = ElevatorSwapHooks.getOpenBlocksElevator();
        // If the OpenBlocks elevator cannot be found, this block's own item drops instead.
        return elevator == null ? Item.func_150898_a(this) : Item.func_150898_a(elevator);
    }

    @Override
    public void func_149666_a(Item item, CreativeTabs tab, List list) {
        // One stack per dye color, metadata 0 through 15.
        for (int meta = 0; meta < 16; meta++) {
            list.add(new ItemStack(item, 1, meta));
        }
    }

    @Override
    public void func_149651_a(IIconRegister register) {
        this.field_149761_L = register.func_94245_a(OPENBLOCKS_ELEVATOR_TEXTURE);
    }

    @Override
    public IIcon func_149691_a(int side, int meta) {
        // Inventory and non-world rendering always use the elevator icon; the mimic only affects
        // the world-aware icon below.
        return this.field_149761_L;
    }

    @Override
    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) {
        MimicState mimic = getMimic(world, x, y, z);

        if (mimic != null && mimic.isValid()) {
            // Takes the mimicked block's icon for this side at the mimic's metadata.
            return mimic.getBlock().func_149691_a(side, mimic.getMeta());
        }

        return super.func_149673_e(world, x, y, z, side);
    }

    @Override
    public boolean hasTileEntity(int meta) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, int meta) {
        return new TileEntityInertElevator();
    }


    private static boolean canMimic(Block block) {
        // Air and this block itself can never be mimicked.
        return block != null && block != Blocks.field_150350_a && block != InertElevator.inertElevator;
    }

    private static MimicState getMimic(IBlockAccess world, int x, int y, int z) {
        // Returns null when the position has no inert elevator tile.
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile instanceof TileEntityInertElevator) {
            return ((TileEntityInertElevator) tile).getMimic();
        }
        return null;
    }

    /**
     * Writes the look to both the tile and the world record. If the tile is missing, neither is
     * changed.
     */
    private static void setMimic(World world, int x, int y, int z, MimicState mimic) {
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile instanceof TileEntityInertElevator) {
            ((TileEntityInertElevator) tile).setMimic(mimic);
            InertElevatorMimicData.get(world).setMimic(world, x, y, z, mimic);
        }
    }
}
