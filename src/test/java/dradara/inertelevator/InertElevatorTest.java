/*
 * Exercises the inert elevator mod end to end: OpenBlocks and the mod are loaded once for the
 * class, and every test gets a fresh server world whose client field holds a separate client
 * world. Tests place blocks along the row y = 0, z = 0 through set, using redstone blocks as
 * power. They then read back the block, its meta and the look (a MimicState) held by the tile at
 * the origin or by InertElevatorMimicData. The inert and elevator blocks can only be looked up
 * after loadMods has registered them, and TextureMap must be built after that so those blocks get
 * icons.
 */
package dradara.inertelevator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;

import dradara.inertelevator.item.ItemBlockInertElevator;
import dradara.inertelevator.mimic.MimicState;
import dradara.inertelevator.tile.TileEntityInertElevator;
import dradara.inertelevator.world.InertElevatorMimicData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;

import openblocks.OpenBlocks;

import openmods.utils.ColorUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public final class InertElevatorTest {

    /**
     * POWER is the vanilla redstone block; placed beside an elevator it is the power these tests
     * switch on and off.
     */
    private static final Block STONE = Blocks.field_150348_b;
    private static final Block POWER = Blocks.field_150451_bX;
    private static Block inert;
    private static Block elevator;

    private World server;

    @BeforeClass
    public static void loadMods() throws Exception {
        // Given out of order: the loader must still load OpenBlocks first.
        Loader.loadMods(InertElevator.class, OpenBlocks.class);
        // Building the texture map gives every block registered so far its icon, so names such as
        // "stone" exist for the appearance test.
        new TextureMap();
        inert = Block.func_149684_b("inertelevator:inertelevator");
        elevator = GameRegistry.findBlock("OpenBlocks", "elevator");
    }

    @Before
    public void newWorld() {
        // Backed by an in-memory map, so world data saved during a test stays in that map; the
        // client world gets no storage.
        server = new World(0, false, new MapStorage(new HashMap<String, NBTTagCompound>()));
        server.client = new World(0, true, null);
    }

    @Test
    public void loadRegistersBlockItemAndTile() {
        assertSame(InertElevator.inertElevator, inert);
        assertTrue(Item.func_150898_a(inert) instanceof ItemBlockInertElevator);
        assertSame(OpenBlocks.tabOpenBlocks, inert.func_149708_J());
        NBTTagCompound tag = new NBTTagCompound();
        new TileEntityInertElevator().func_145841_b(tag);
        assertEquals("inertelevator.inertElevator", tag.func_74779_i("id"));
    }

    @Test
    public void poweredElevatorTurnsInertWithSavedLook() {
        // The look is saved in world data before any elevator exists. The origin elevator is
        // expected to take that look when power arrives. The one at x = 10, placed beside power
        // already there, should turn inert at once, and each keeps its meta.
        InertElevatorMimicData.get(server).setMimic(server, 0, 0, 0, new MimicState(STONE, 3));
        set(0, elevator, 5);
        set(1, POWER, 0);
        set(11, POWER, 0);
        set(10, elevator, 7);

        assertBlock(0, inert, 5);
        assertLook(mimic(server), STONE, 3);
        assertBlock(10, inert, 7);
    }

    @Test
    public void unpoweredInertElevatorComesBackAfterSavingLook() {
        set(1, POWER, 0);
        set(0, elevator, 5);
        ((TileEntityInertElevator) server.func_147438_o(0, 0, 0)).setMimic(new MimicState(STONE, 4));
        set(1, Blocks.field_150350_a, 0);

        // Removing the power should turn it back into an elevator of the same meta and move the
        // tile's look into world data.
        assertBlock(0, elevator, 5);
        assertLook(InertElevatorMimicData.get(server).getMimic(server, 0, 0, 0), STONE, 4);
        set(0, Blocks.field_150350_a, 0);
        set(1, POWER, 0);
        set(0, elevator, 5);
        // Breaking the elevator is expected to forget its saved look, so the new inert block
        // starts with none.
        assertNull(mimic(server));
        set(10, inert, 9);
        // An inert elevator placed with no power beside it should turn back into an elevator at
        // once, keeping meta 9.
        assertBlock(10, elevator, 9);
    }

    @Test
    public void clickSetsAndClearsLookOnServerAndClient() {
        set(1, POWER, 0);
        set(0, elevator, 0);
        // Damage 18 is outside the 0 to 15 meta range; the server assertions expect it stored as
        // meta 2, that is 18 - 16, while client clicks report true but change nothing.
        ItemStack stone = new ItemStack(Item.func_150898_a(STONE), 1, 18);
        assertTrue(click(server.client, stone, false));
        assertTrue(click(server.client, null, true));
        assertNull(mimic(server.client));

        assertTrue(click(server, stone, false));
        assertLook(mimic(server), STONE, 2);
        assertLook(mimic(server.client), STONE, 2);
        assertLook(InertElevatorMimicData.get(server).getMimic(server, 0, 0, 0), STONE, 2);
        set(0, Blocks.field_150350_a, 0);
        set(0, elevator, 0);
        assertNull(mimic(server));
        assertTrue(click(server, stone, false));

        // Air's item, the inert elevator's own item and an item with no block are each expected to
        // be refused with false.
        assertFalse(click(server, new ItemStack(new ItemBlock(Blocks.field_150350_a), 1, 0), false));
        assertFalse(click(server, new ItemStack(Item.func_150898_a(inert), 1, 0), false));
        assertFalse(click(server, new ItemStack(new Item(), 1, 0), false));

        assertTrue(click(server, null, true));
        assertNull(mimic(server));
        assertNull(mimic(server.client));
        assertNull(InertElevatorMimicData.get(server).getMimic(server, 0, 0, 0));
    }

    @Test
    public void appearanceComesFromLookElseFromElevatorAndDye() {
        set(1, POWER, 0);
        set(0, elevator, 17);
        // With no look, the side icon is the elevator's own texture, and meta 17 should tint like
        // dye colour 1.
        assertEquals("openblocks:elevator", inert.func_149673_e(server, 0, 0, 0, 2).func_94215_i());
        assertEquals(ColorUtils.vanillaBlockToColor(1).rgb, inert.func_149720_d(server, 0, 0, 0));

        ((TileEntityInertElevator) server.func_147438_o(0, 0, 0)).setMimic(new MimicState(STONE, 0));
        // A look takes over the icon and drops the tint to white, the default colour of a plain
        // block.
        assertEquals("stone", inert.func_149673_e(server, 0, 0, 0, 2).func_94215_i());
        assertEquals(0xFFFFFF, inert.func_149720_d(server, 0, 0, 0));
    }

    @Test
    public void breakingDropsElevatorItemOfItsColour() {
        // Meta 30 should drop the elevator item with damage 14, that is 30 - 16.
        assertSame(Item.func_150898_a(elevator), inert.func_149650_a(30, null, 0));
        assertEquals(14, inert.func_149692_a(30));
    }

    @Test
    public void creativeListHoldsSixteenColoursThatPlaceTheirMeta() {
        Item item = Item.func_150898_a(inert);
        List<ItemStack> stacks = new ArrayList<ItemStack>();
        inert.func_149666_a(item, null, stacks);
        assertEquals(16, stacks.size());

        set(1, POWER, 0);
        // Using the item on the top (side 1) of the block below the origin places it at y = 0.
        // Damage 6 becomes meta 6 through ItemBlockInertElevator, and the power at x = 1 keeps the
        // block inert.
        assertTrue(((ItemBlock) item).func_77648_a(stacks.get(6), null, server, 0, -1, 0, 1, 0.5F, 1F, 0.5F));
        assertBlock(0, inert, 6);
    }

    @Test
    public void tileLookSurvivesSaveAndLoadUnlessItsBlockIsGone() {
        TileEntityInertElevator tile = new TileEntityInertElevator();
        tile.setMimic(new MimicState(STONE, 5));
        NBTTagCompound tag = new NBTTagCompound();
        tile.func_145841_b(tag);

        TileEntityInertElevator loaded = new TileEntityInertElevator();
        loaded.func_145839_a(tag);
        assertLook(loaded.getMimic(), STONE, 5);
        // Loading again replaces the earlier look, and a block name no registry knows gives no
        // look at all.
        tag.func_74778_a("MimicBlock", "gone:block");
        loaded.func_145839_a(tag);
        assertNull(loaded.getMimic());
    }

    @Test
    public void worldDataKeepsLooksByDimensionAcrossSaveAndDropsUnknownBlocks() {
        Map<String, NBTTagCompound> files = new HashMap<String, NBTTagCompound>();
        MapStorage storage = new MapStorage(files);
        World overworld = new World(0, false, storage);
        // Both worlds share one storage, so one data object holds looks for both dimensions at the
        // same x, y, z.
        World nether = new World(-1, false, storage);
        InertElevatorMimicData.get(overworld).setMimic(overworld, 1, 2, 3, new MimicState(STONE, 7));
        InertElevatorMimicData.get(nether).setMimic(nether, 1, 2, 3, new MimicState(POWER, 1));
        // After saving, the map holds the data under inertelevator_mimics; an extra entry for
        // overworld 9, 9, 9 with an unknown block name is added there.
        storage.func_75744_a();
        NBTTagCompound unknown = new NBTTagCompound();
        unknown.func_74778_a("Key", "0:9:9:9");
        unknown.func_74778_a("Block", "gone:block");
        files.get("inertelevator_mimics").func_150295_c("Entries", 10).func_74742_a(unknown);

        // A new storage over the same map reads the data back as a fresh load would, and the
        // nether look is still found through the overworld's data.
        storage = new MapStorage(files);
        overworld = new World(0, false, storage);
        InertElevatorMimicData data = InertElevatorMimicData.get(overworld);
        assertLook(data.getMimic(overworld, 1, 2, 3), STONE, 7);
        assertLook(data.getMimic(nether, 1, 2, 3), POWER, 1);
        assertNull(data.getMimic(overworld, 9, 9, 9));
    }

    private void set(int x, Block block, int meta) {
        server.func_147465_d(x, 0, 0, block, meta, 3);
    }

    private void assertBlock(int x, Block block, int meta) {
        assertSame(block, server.func_147439_a(x, 0, 0));
        assertEquals(meta, server.func_72805_g(x, 0, 0));
    }

    private static void assertLook(MimicState look, Block block, int meta) {
        assertSame(block, look.getBlock());
        assertEquals(meta, look.getMeta());
    }

    /**
     * Right-clicks the centre of the top face of the origin with the given held stack and sneak
     * state.
     */
    private static boolean click(World world, ItemStack held, boolean sneaking) {
        return world.func_147439_a(0, 0, 0).func_149727_a(world, 0, 0, 0, new EntityPlayer(held, sneaking), 1, 0.5F,
                1F, 0.5F);
    }

    /**
     * Throws if the origin holds no inert elevator tile.
     */
    private static MimicState mimic(World world) {
        return ((TileEntityInertElevator) world.func_147438_o(0, 0, 0)).getMimic();
    }
}
