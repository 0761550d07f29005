/*
 * Registers an inert elevator block that depends on OpenBlocks. During pre-initialization it
 * creates the block and registers it with its item class and tile entity. It then hands the same
 * instance to ElevatorSwapHooks, which swaps OpenBlocks elevators for it when they are powered and
 * back when they are not.
 */
package dradara.inertelevator;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import dradara.inertelevator.block.BlockInertElevator;
import dradara.inertelevator.item.ItemBlockInertElevator;
import dradara.inertelevator.tile.TileEntityInertElevator;
import dradara.inertelevator.util.ElevatorSwapHooks;

import net.minecraft.block.Block;

import org.apache.logging.log4j.Logger;

@Mod(
        modid = InertElevator.MODID,
        name = InertElevator.NAME,
        version = InertElevator.VERSION,
        dependencies = "required-after:OpenBlocks")
public final class InertElevator {

    public static final String MODID = "inertelevator";
    public static final String NAME = "Inert Elevator";
    public static final String VERSION = "1.0.0";

    public static Logger logger;

    public static Block inertElevator;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        logger = event.getModLog();

        inertElevator = new BlockInertElevator();

        GameRegistry.registerBlock(inertElevator, ItemBlockInertElevator.class, "inertelevator");
        // The tile entity carries the block's mimicked look, and BlockInertElevator creates one
        // for every metadata value.
        GameRegistry.registerTileEntity(TileEntityInertElevator.class, "inertelevator.inertElevator");

        // Must run after the block is created. Otherwise the hooks fall back to the static field
        // above, which is also set by then.
        ElevatorSwapHooks.setInertElevator(inertElevator);

        logger.info("Loaded {}", NAME);
    }
}
