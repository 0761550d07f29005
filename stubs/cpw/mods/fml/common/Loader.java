// Stand-in for FML's Loader: loads the given @Mod classes, each after those it requires, running their preInit.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Loader {

    public static String activeModId;

    private static final Set<String> loaded = new HashSet<String>();

    public static void loadMods(Class<?>... mods) throws Exception {
        for (Class<?> type : mods) {
            Mod mod = type.getAnnotation(Mod.class);
            for (Class<?> other : mods) {
                String required = "required-after:" + other.getAnnotation(Mod.class).modid();
                if (Arrays.asList(mod.dependencies().split(";")).contains(required)) {
                    loadMods(other);
                }
            }
            if (loaded.add(mod.modid())) {
                activeModId = mod.modid();
                Object instance = type.newInstance();
                for (Method method : type.getMethods()) {
                    if (method.isAnnotationPresent(Mod.EventHandler.class)
                            && method.getParameterTypes()[0] == FMLPreInitializationEvent.class) {
                        // Only preInit handlers run here; FML also fires init and postInit events.
                        method.invoke(instance, new FMLPreInitializationEvent(activeModId));
                    }
                }
            }
        }
    }
}
