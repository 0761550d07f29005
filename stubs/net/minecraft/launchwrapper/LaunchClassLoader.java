// Stand-in for LaunchWrapper's LaunchClassLoader: applies Mixin to the classes of class-path directories.
package net.minecraft.launchwrapper;

import java.io.DataInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.jar.Manifest;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class LaunchClassLoader extends ClassLoader {

    private IMixinTransformer transformer;

    public LaunchClassLoader(ClassLoader parent) {
        super(parent);
        Launch.classLoader = this;
    }

    /**
     * This stub ignores the prefix; LaunchWrapper sends classes under an excluded prefix straight
     * to the parent loader.
     */
    public void addClassLoaderExclusion(String prefix) {}

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class<?> type = findLoadedClass(name);
        if (type != null) {
            return type;
        }
        URL url = getParent().getResource(name.replace('.', '/') + ".class");
        if (url == null || !"file".equals(url.getProtocol())) {
            return super.loadClass(name, resolve);
        }
        try {
            URLConnection file = url.openConnection();
            byte[] bytes = new byte[file.getContentLength()];
            DataInputStream in = new DataInputStream(file.getInputStream());
            in.readFully(bytes);
            in.close();
            // Only Mixin transforms the bytes here, whereas LaunchClassLoader runs every
            // registered class transformer.
            bytes = transformer().transformClassBytes(name, name, bytes);
            return defineClass(name, bytes, 0, bytes.length);
        } catch (Exception e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    private IMixinTransformer transformer() throws Exception {
        if (transformer == null) {
            MixinBootstrap.init();
            for (URL url : Collections.list(getResources("META-INF/MANIFEST.MF"))) {
                InputStream in = url.openStream();
                String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                in.close();
                if (configs != null) {
                    Mixins.addConfigurations(configs.split(","));
                }
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = ((LaunchMixinService) MixinService.getService()).createTransformer();
        }
        return transformer;
    }
}
