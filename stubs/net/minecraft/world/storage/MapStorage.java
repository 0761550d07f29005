// Stand-in for Minecraft 1.7.10's MapStorage: a save's world data by name, saved to tags.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldSavedData;

public class MapStorage {

    private final Map<String, NBTTagCompound> files;
    private final Map<String, WorldSavedData> loaded = new HashMap<String, WorldSavedData>();

    public MapStorage(Map<String, NBTTagCompound> files) {
        this.files = files;
    }

    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> type, String name) {
        if (!loaded.containsKey(name) && files.containsKey(name)) {
            try {
                WorldSavedData data = type.getConstructor(String.class).newInstance(name);
                data.func_76184_a(files.get(name));
                loaded.put(name, data);
            } catch (ReflectiveOperationException e) {
                // Throws when construction fails, unlike Minecraft, which prints the exception and
                // returns null.
                throw new IllegalStateException(e);
            }
        }
        return loaded.get(name);
    }

    /**
     * Accepts null, unlike Minecraft, which throws.
     */
    public void func_75745_a(String name, WorldSavedData data) {
        loaded.put(name, data);
    }

    public void func_75744_a() {
        for (WorldSavedData data : loaded.values()) {
            NBTTagCompound tag = new NBTTagCompound();
            data.func_76187_b(tag);
            files.put(data.field_76190_i, tag);
        }
    }
}
