/*
 * Keeps a per-world, saved map from block positions to MimicState values, keyed by a
 * dimension-and-coordinates string. Callers obtain the shared instance through get, then read or
 * change entries with getMimic and setMimic. The map is written to and rebuilt from an NBT list of
 * key, block-name and meta entries.
 */
package dradara.inertelevator.world;

import dradara.inertelevator.mimic.MimicState;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraft.world.WorldSavedData;

public final class InertElevatorMimicData extends WorldSavedData {
    private static final String DATA_NAME = "inertelevator_mimics";

    private final Map<String, MimicState> mimics = new HashMap<String, MimicState>();

    public InertElevatorMimicData(String name) {
        super(name);
    }

    public static InertElevatorMimicData get(World world) {
        // Reuses the instance already stored under DATA_NAME; otherwise it creates one and
        // registers it with the world, so later calls share the same map.
        InertElevatorMimicData data = (InertElevatorMimicData) world.func_72943_a(InertElevatorMimicData.class, DATA_NAME);
        if (data == null) {
            data = new InertElevatorMimicData(DATA_NAME);
            world.func_72823_a(DATA_NAME, data);
        }
        return data;
    }

    public MimicState getMimic(World world, int x, int y, int z) {
        return mimics.get(key(world, x, y, z));
    }

    public void setMimic(World world, int x, int y, int z, MimicState mimic) {
        // A null or invalid mimic removes the entry instead of storing it, and both branches mark
        // the data as changed so the edit is saved.
        if (mimic == null || !mimic.isValid()) {
            mimics.remove(key(world, x, y, z));
        } else {
            mimics.put(key(world, x, y, z), mimic);
        }
        func_76185_a();
    }

    private static String key(World world, int x, int y, int z) {
        // With no provider the dimension falls back to 0, so dimension -1 at 10, 64, -3 gives
        // "-1:10:64:-3".
        int dimension = world.field_73011_w == null ? 0 : world.field_73011_w.field_76574_g;
        return dimension + ":" + x + ":" + y + ":" + z;
    }

    @Override
    public void func_76184_a(NBTTagCompound tag) {
        // Clearing first makes a load replace the map instead of merging into it, and entries
        // whose block name no longer resolves, or resolves to air, are dropped.
        mimics.clear();
        // 10 is the NBT type id for compound tags
        NBTTagList entries = tag.func_150295_c("Entries", 10);
        for (int i = 0; i < entries.func_74745_c(); i++) {
            NBTTagCompound entry = entries.func_150305_b(i);
            Block block = Block.func_149684_b(entry.func_74779_i("Block"));
            if (block != null && block != Blocks.field_150350_a) {
                mimics.put(entry.func_74779_i("Key"), new MimicState(block, entry.func_74762_e("Meta")));
            }
        }
    }

    @Override
    public void func_76187_b(NBTTagCompound tag) {
        NBTTagList entries = new NBTTagList();
        for (Map.Entry<String, MimicState> entry : mimics.entrySet()) {
            MimicState mimic = entry.getValue();
            // Invalid or unnamed mimics are skipped, so every written entry is one the load step
            // can rebuild.
            if (mimic == null || !mimic.isValid()) {
                continue;
            }
            // String.valueOf turns an unregistered block's missing name into "null"
            String blockName = String.valueOf(Block.field_149771_c.func_148750_c(mimic.getBlock()));
            if ("null".equals(blockName)) {
                continue;
            }
            NBTTagCompound compound = new NBTTagCompound();
            compound.func_74778_a("Key", entry.getKey());
            compound.func_74778_a("Block", blockName);
            compound.func_74768_a("Meta", mimic.getMeta());
            entries.func_74742_a(compound);
        }
        tag.func_74782_a("Entries", entries);
    }
}
