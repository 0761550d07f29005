// Stand-in for OpenBlocks: the mod, its creative tab and its elevator.
package openblocks;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemBlock;

import openblocks.common.block.BlockElevator;

@Mod(modid = "OpenBlocks")
public class OpenBlocks {

    public static CreativeTabs tabOpenBlocks;

    /**
     * Registers only the elevator, unlike OpenBlocks, which registers many blocks.
     */
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        tabOpenBlocks = new CreativeTabs();
        GameRegistry.registerBlock(new BlockElevator(), ItemBlock.class, "elevator");
    }
}
