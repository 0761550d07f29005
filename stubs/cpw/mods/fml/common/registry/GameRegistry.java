// Stand-in for FML's GameRegistry: registers under "<mod id>:<name>" as FML does.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {

    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
        String id = Loader.activeModId + ":" + name;
        try {
            Item.field_150901_e.func_82595_a(id, itemClass.getConstructor(Block.class).newInstance(block));
        } catch (ReflectiveOperationException e) {
            // Unlike FML, which throws LoaderException, a failing ItemBlock constructor gives
            // IllegalStateException here.
            throw new IllegalStateException(e);
        }
        Block.field_149771_c.func_82595_a(id, block);
        return block;
    }

    public static void registerTileEntity(Class<? extends TileEntity> type, String id) {
        TileEntity.func_145826_a(type, id);
    }

    public static Block findBlock(String modId, String name) {
        return Block.func_149684_b(modId + ":" + name);
    }
}
