// Stand-in for Minecraft 1.7.10's Block: the registry and the game's defaults.
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {

    public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();
    public static final SoundType field_149769_e = new SoundType();

    static {
        // Only air, stone and the redstone block are registered here, whereas the game registers
        // every vanilla block.
        for (String name : new String[] {"air", "stone", "redstone_block"}) {
            Block block = new Block(Material.field_151576_e).func_149658_d(name);
            field_149771_c.func_82595_a("minecraft:" + name, block);
            if (!"air".equals(name)) {
                Item.field_150901_e.func_82595_a("minecraft:" + name, new ItemBlock(block));
            }
        }
    }

    protected IIcon field_149761_L;
    private String textureName;
    private CreativeTabs tab;

    /**
     * The material is ignored in this stub, unlike the game, which keeps it.
     */
    protected Block(Material material) {}

    public static Block func_149634_a(Item item) {
        Block block = func_149684_b(Item.field_150901_e.func_148750_c(item));
        return block == null ? func_149684_b("minecraft:air") : block;
    }

    public static Block func_149684_b(String name) {
        return (Block) field_149771_c.func_82594_a(name);
    }

    /**
     * The unlocalized name is dropped here; the game stores it.
     */
    public Block func_149663_c(String name) {
        return this;
    }

    public Block func_149658_d(String name) {
        textureName = name;
        return this;
    }

    /**
     * Hardness is ignored here, unlike the game.
     */
    public Block func_149711_c(float hardness) {
        return this;
    }

    public Block func_149672_a(SoundType sound) {
        return this;
    }

    public Block func_149647_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public CreativeTabs func_149708_J() {
        return tab;
    }

    public void func_149726_b(World world, int x, int y, int z) {}

    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {}

    public void func_149695_a(World world, int x, int y, int z, Block neighbor) {}

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX,
            float hitY, float hitZ) {
        return false;
    }

    public int func_149741_i(int meta) {
        return 0xFFFFFF;
    }

    public int func_149720_d(IBlockAccess world, int x, int y, int z) {
        return 0xFFFFFF;
    }

    public int func_149692_a(int meta) {
        return 0;
    }

    public Item func_149650_a(int meta, Random random, int fortune) {
        return Item.func_150898_a(this);
    }

    /**
     * This stub adds nothing, while the game adds one stack of meta 0.
     */
    public void func_149666_a(Item item, CreativeTabs tab, List list) {}

    public void func_149651_a(IIconRegister register) {
        field_149761_L = register.func_94245_a(textureName);
    }

    public IIcon func_149691_a(int side, int meta) {
        return field_149761_L;
    }

    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) {
        return func_149691_a(side, world.func_72805_g(x, y, z));
    }

    public boolean hasTileEntity(int meta) {
        return false;
    }

    public TileEntity createTileEntity(World world, int meta) {
        return null;
    }

    public static class SoundType {}
}
