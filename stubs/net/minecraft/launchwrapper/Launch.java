// Stand-in for LaunchWrapper's Launch: the class loader, and the blackboard Mixin keeps its properties on.
package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

public class Launch {

    public static LaunchClassLoader classLoader;
    public static Map<String, Object> blackboard = new HashMap<String, Object>();
}
