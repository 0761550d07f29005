/*
 * Swaps an OpenBlocks elevator and the inert elevator in place according to redstone power,
 * keeping the block metadata (its color) and the mimicked look. A powered elevator becomes inert
 * through the mixin hooks, and an unpowered inert block becomes the elevator through
 * BlockInertElevator. Because the OpenBlocks elevator has no inert tile, the look goes through
 * InertElevatorMimicData: it is saved from the tile before leaving the inert state and read back
 * into the new tile on becoming inert. Swaps happen only on the server. Each swap re-enters the
 * other block's placement hook, which exits early because the power check fails, so there is no
 * back-and-forth.
 */
package dradara.inertelevator.util;

import cpw.mods.fml.common.registry.GameRegistry;

import dradara.inertelevator.InertElevator;
import dradara.inertelevator.mimic.MimicState;
import dradara.inertelevator.tile.TileEntityInertElevator;
import dradara.inertelevator.world.InertElevatorMimicData;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public final class ElevatorSwapHooks {

    /**
     * Standard setBlock flags: 1 notifies neighbors and 2 sends the change to clients.
     */
    private static final int UPDATE_FLAGS = 3;

    private static Block inertElevator;

    private static Block openBlocksElevator;

    private ElevatorSwapHooks() {}

    public static void setInertElevator(Block block) {
        inertElevator = block;
    }

    /**
     * Called by the OpenBlocks elevator mixin after OpenBlocks runs its own block-added and
     * neighbor-change handling. Swaps a powered elevator for the inert one.
     */
    public static boolean tryTurnOpenBlocksElevatorInert(World world, int x, int y, int z) {
        // Runs only for a server world whose position is receiving redstone power.
        if (world == null || world.field_72995_K || !world.func_72864_z(x, y, z)) {
            return false;
        }

        Block current = world.func_147439_a(x, y, z);
        if (!isOpenBlocksElevator(current)) {
            return false;
        }

        Block inert = getInertElevator();
        if (inert == null) {
            return false;
        }

        int meta = world.func_72805_g(x, y, z);
        // Read before setBlock, because replacing the elevator runs its removal hook, which clears
        // this record.
        MimicState savedMimic = InertElevatorMimicData.get(world).getMimic(world, x, y, z);
        // Keeps the same metadata, so the dye color carries over. It returns false if the world
        // did not change the block.
        boolean changed = world.func_147465_d(x, y, z, inert, meta, UPDATE_FLAGS);

        if (changed) {
            // Applies the saved look, or clears it if none was saved, on the inert tile now at
            // this position; it is skipped when no such tile is found.
            applyMimicToTile(world, x, y, z, savedMimic);
        }

        if (changed && InertElevator.logger != null) {
            InertElevator.logger.debug("Turned OpenBlocks elevator inert at {},{},{} meta={}", x, y, z, meta);
        }

        return changed;
    }

    /**
     * Called by BlockInertElevator when it is added or a neighbor changes. Restores the
     * OpenBlocks elevator once the block is no longer powered.
     */
    public static boolean tryTurnInertElevatorActive(World world, int x, int y, int z) {
        // The opposite condition: this swap happens only on the server while the position is
        // unpowered.
        if (world == null || world.field_72995_K || world.func_72864_z(x, y, z)) {
            return false;
        }

        Block inert = getInertElevator();
        if (inert == null || world.func_147439_a(x, y, z) != inert) {
            return false;
        }

        Block elevator = getOpenBlocksElevator();
        if (elevator == null) {
            return false;
        }

        int meta = world.func_72805_g(x, y, z);
        // Saved before the tile is replaced. When the inert block's removal hook runs, the
        // position already holds the elevator, so that hook keeps this record.
        InertElevatorMimicData.get(world).setMimic(world, x, y, z, readMimicFromTile(world, x, y, z));
        boolean changed = world.func_147465_d(x, y, z, elevator, meta, UPDATE_FLAGS);

        if (changed && InertElevator.logger != null) {
            InertElevator.logger.debug("Restored OpenBlocks elevator at {},{},{} meta={}", x, y, z, meta);
        }

        return changed;
    }

    public static Block getOpenBlocksElevator() {
        // Resolves once and caches the result: first a registry lookup by mod id, then two name
        // spellings. A null result is not cached, so the lookup is tried again on the next call.
        if (openBlocksElevator == null) {
            openBlocksElevator = GameRegistry.findBlock("OpenBlocks", "elevator");

            if (openBlocksElevator == null) {
                openBlocksElevator = Block.func_149684_b("OpenBlocks:elevator");
            }

            if (openBlocksElevator == null) {
                openBlocksElevator = Block.func_149684_b("openblocks:elevator");
            }
        }

        return openBlocksElevator;
    }

    public static Block getInertElevator() {
        // Falls back to the mod's static field if setInertElevator has not been called.
        return inertElevator != null ? inertElevator : InertElevator.inertElevator;
    }

    public static boolean isOpenBlocksElevator(Block block) {
        Block elevator = getOpenBlocksElevator();

        if (block == null) {
            return false;
        }

        if (elevator != null) {
            // Compares by identity whenever the elevator block was found.
            return block == elevator;
        }

        String name = String.valueOf(Block.field_149771_c.func_148750_c(block));
        // Without a resolved block, the check falls back to the block's registry name.
        return "OpenBlocks:elevator".equals(name) || "openblocks:elevator".equalsIgnoreCase(name);
    }

    private static MimicState readMimicFromTile(World world, int x, int y, int z) {
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile instanceof TileEntityInertElevator) {
            return ((TileEntityInertElevator) tile).getMimic();
        }
        return null;
    }

    private static void applyMimicToTile(World world, int x, int y, int z, MimicState mimic) {
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile instanceof TileEntityInertElevator) {
            ((TileEntityInertElevator) tile).setMimic(mimic);
        }
    }
}
