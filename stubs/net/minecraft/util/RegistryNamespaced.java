// Stand-in for Minecraft 1.7.10's RegistryNamespaced: names to objects both ways.
package net.minecraft.util;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

public class RegistryNamespaced implements Iterable<Object> {

    private final Map<String, Object> byName = new HashMap<String, Object>();
    private final Map<Object, String> names = new IdentityHashMap<Object, String>();

    /**
     * Stores the name as given; Minecraft prefixes a name without a colon with "minecraft:".
     */
    public void func_82595_a(String name, Object object) {
        byName.put(name, object);
        names.put(object, name);
    }

    public Object func_82594_a(String name) {
        return byName.get(name);
    }

    public String func_148750_c(Object object) {
        return names.get(object);
    }

    @Override
    public Iterator<Object> iterator() {
        return byName.values().iterator();
    }
}
