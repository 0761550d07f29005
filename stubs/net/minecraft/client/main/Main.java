// Stand-in for the game's main: loads the mods and plays a player's actions on a world.
package net.minecraft.client.main;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;

import dradara.inertelevator.InertElevator;

import java.util.HashMap;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;

import openblocks.OpenBlocks;

public class Main {

    /**
     * Unlike the game's main, which reads launch options and starts the client, this ignores args.
     * It places, powers and clicks an elevator, then prints the block, meta, icon and colour at
     * the origin after each step.
     */
    public static void main(String[] args) throws Exception {
        Loader.loadMods(OpenBlocks.class, InertElevator.class);
        new TextureMap();
        World server = new World(0, false, new MapStorage(new HashMap<String, NBTTagCompound>()));
        server.client = new World(0, true, null);

        server.func_147465_d(0, 0, 0, GameRegistry.findBlock("OpenBlocks", "elevator"), 14, 3);
        show(server.client, "place a red OpenBlocks elevator");
        server.func_147465_d(1, 0, 0, Blocks.field_150451_bX, 0, 3);
        show(server.client, "place a redstone block beside it");
        click(server, new EntityPlayer(new ItemStack(Item.func_150898_a(Blocks.field_150348_b), 1, 18), false));
        show(server.client, "right-click holding stone, damage 18");
        server.func_147465_d(1, 0, 0, Blocks.field_150350_a, 0, 3);
        show(server.client, "take the redstone block away");
        server.func_147465_d(1, 0, 0, Blocks.field_150451_bX, 0, 3);
        show(server.client, "put it back");
        click(server, new EntityPlayer(null, true));
        show(server.client, "sneak-right-click with an empty hand");

        Block block = server.func_147439_a(0, 0, 0);
        int meta = server.func_72805_g(0, 0, 0);
        server.func_147465_d(0, 0, 0, Blocks.field_150350_a, 0, 3);
        System.out.printf("%-38s drops %s, damage %d%n", "break it",
                Item.field_150901_e.func_148750_c(block.func_149650_a(meta, new Random(), 0)), block.func_149692_a(meta));
    }

    private static void click(World world, EntityPlayer player) {
        world.func_147439_a(0, 0, 0).func_149727_a(world, 0, 0, 0, player, 1, 0.5F, 1F, 0.5F);
    }

    private static void show(World world, String step) {
        Block block = world.func_147439_a(0, 0, 0);
        System.out.printf("%-38s %s meta %d, side icon %s, colour %06X%n", step, Block.field_149771_c.func_148750_c(block),
                world.func_72805_g(0, 0, 0), block.func_149673_e(world, 0, 0, 0, 2).func_94215_i(),
                block.func_149720_d(world, 0, 0, 0));
    }
}
