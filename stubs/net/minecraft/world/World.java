// Stand-in for Minecraft 1.7.10's World: blocks by position, redstone power, world data, sync to a client world.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.storage.MapStorage;

public class World implements IBlockAccess {

    private static final int[][] SIDES = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

    public final boolean field_72995_K;
    public final WorldProvider field_73011_w = new WorldProvider();
    public World client;

    private final MapStorage storage;
    private final Map<String, Block> blocks = new HashMap<String, Block>();
    private final Map<String, Integer> metas = new HashMap<String, Integer>();
    private final Map<String, TileEntity> tiles = new HashMap<String, TileEntity>();

    public World(int dimension, boolean remote, MapStorage storage) {
        field_73011_w.field_76574_g = dimension;
        field_72995_K = remote;
        this.storage = storage;
    }

    private static String key(int x, int y, int z) {
        return x + "," + y + "," + z;
    }

    public Block func_147439_a(int x, int y, int z) {
        Block block = blocks.get(key(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    @Override
    public int func_72805_g(int x, int y, int z) {
        Integer meta = metas.get(key(x, y, z));
        return meta == null ? 0 : meta;
    }

    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        Block old = func_147439_a(x, y, z);
        int oldMeta = func_72805_g(x, y, z);
        if (old == block && oldMeta == meta) {
            return false;
        }
        String key = key(x, y, z);
        blocks.put(key, block);
        metas.put(key, meta);
        tiles.remove(key);
        if (!field_72995_K) {
            old.func_149749_a(this, x, y, z, old, oldMeta);
            block.func_149726_b(this, x, y, z);
        }
        if ((flags & 1) != 0) {
            for (int[] side : SIDES) {
                func_147439_a(x + side[0], y + side[1], z + side[2])
                        .func_149695_a(this, x + side[0], y + side[1], z + side[2], block);
            }
        }
        if ((flags & 2) != 0) {
            func_147471_g(x, y, z);
        }
        return true;
    }

    @Override
    public TileEntity func_147438_o(int x, int y, int z) {
        String key = key(x, y, z);
        Block block = func_147439_a(x, y, z);
        int meta = func_72805_g(x, y, z);
        if (!tiles.containsKey(key) && block.hasTileEntity(meta)) {
            TileEntity tile = block.createTileEntity(this, meta);
            tile.field_145850_b = this;
            tile.field_145851_c = x;
            tile.field_145848_d = y;
            tile.field_145849_e = z;
            tiles.put(key, tile);
        }
        return tiles.get(key);
    }

    /**
     * Copies the block, metadata and description packet straight into the linked client world at
     * once, where Minecraft only tells its world listeners, and the server sends the change to
     * players later.
     */
    public void func_147471_g(int x, int y, int z) {
        if (client == null) {
            return;
        }
        client.func_147465_d(x, y, z, func_147439_a(x, y, z), func_72805_g(x, y, z), 0);
        TileEntity tile = func_147438_o(x, y, z);
        Packet packet = tile == null ? null : tile.func_145844_m();
        if (packet instanceof S35PacketUpdateTileEntity) {
            client.func_147438_o(x, y, z).onDataPacket(new NetworkManager(), (S35PacketUpdateTileEntity) packet);
        }
    }

    /**
     * Answers true only when one of the six adjacent blocks is Blocks.field_150451_bX; Minecraft
     * instead checks the redstone power each neighbour gives, such as from wire, torches or
     * levers.
     */
    public boolean func_72864_z(int x, int y, int z) {
        for (int[] side : SIDES) {
            if (func_147439_a(x + side[0], y + side[1], z + side[2]) == Blocks.field_150451_bX) {
                return true;
            }
        }
        return false;
    }

    public WorldSavedData func_72943_a(Class type, String name) {
        return storage.func_75742_a(type, name);
    }

    public void func_72823_a(String name, WorldSavedData data) {
        storage.func_75745_a(name, data);
    }
}
