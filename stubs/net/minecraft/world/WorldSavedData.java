// Stand-in for Minecraft 1.7.10's WorldSavedData; MapStorage saves it whether or not it was marked.
package net.minecraft.world;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData {

    public final String field_76190_i;

    public WorldSavedData(String name) {
        field_76190_i = name;
    }

    public abstract void func_76184_a(NBTTagCompound tag);

    public abstract void func_76187_b(NBTTagCompound tag);

    public void func_76185_a() {}
}
