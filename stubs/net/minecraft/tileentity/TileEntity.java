// Stand-in for Minecraft 1.7.10's TileEntity: its world and position; it saves its registered id.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.World;

public class TileEntity {

    private static final RegistryNamespaced ids = new RegistryNamespaced();

    public World field_145850_b;
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;

    public static void func_145826_a(Class<? extends TileEntity> type, String id) {
        ids.func_82595_a(id, type);
    }

    public void func_70296_d() {}

    public void func_145839_a(NBTTagCompound tag) {}

    /**
     * Writes only the id; Minecraft also saves x, y and z and throws for an unregistered class.
     */
    public void func_145841_b(NBTTagCompound tag) {
        tag.func_74778_a("id", ids.func_148750_c(getClass()));
    }

    public Packet func_145844_m() {
        return null;
    }

    public void onDataPacket(NetworkManager networkManager, S35PacketUpdateTileEntity packet) {}
}
