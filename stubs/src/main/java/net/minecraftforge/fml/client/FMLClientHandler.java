// Stand-in for Forge 1.8.9: not Forge; only what LastTweaks and the stand-in game use.
package net.minecraftforge.fml.client;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public class FMLClientHandler {
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();
    private static final String MOD_DESCRIPTOR = "L" + Mod.class.getName().replace('.', '/') + ";";

    public static FMLClientHandler instance() {
        return INSTANCE;
    }

    /**
     * Forge's mod loading: every class on the class path annotated @Mod (found by reading class
     * files, so no other class is loaded) is created and its @Mod.EventHandler methods get an
     * FMLInitializationEvent.
     */
    public void finishMinecraftLoading() throws Exception {
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File file = new File(entry);
            if (file.isDirectory()) {
                List<Path> classes;
                try (Stream<Path> paths = Files.walk(file.toPath())) {
                    classes = paths.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
                }
                for (Path path : classes) {
                    loadIfMod(new ClassReader(Files.readAllBytes(path)));
                }
            } else if (file.getName().endsWith(".jar") && file.isFile()) {
                try (JarFile jar = new JarFile(file)) {
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                        JarEntry jarEntry = entries.nextElement();
                        if (jarEntry.getName().endsWith(".class")) {
                            try (InputStream in = jar.getInputStream(jarEntry)) {
                                loadIfMod(new ClassReader(in));
                            }
                        }
                    }
                }
            }
        }
    }

    /** Called by Minecraft.startGame once the mods are initialised. */
    public void onInitializationComplete() {
    }

    private static void loadIfMod(ClassReader reader) throws Exception {
        ClassNode node = new ClassNode();
        reader.accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        if (node.visibleAnnotations == null) {
            return;
        }
        for (AnnotationNode annotation : node.visibleAnnotations) {
            if (MOD_DESCRIPTOR.equals(annotation.desc)) {
                Class<?> modClass = Class.forName(node.name.replace('/', '.'));
                Object mod = modClass.newInstance();
                // Only FMLInitializationEvent handlers are called here, while Forge also sends
                // pre-initialization and post-initialization events to each mod's
                // @Mod.EventHandler methods.
                for (Method method : modClass.getMethods()) {
                    if (method.isAnnotationPresent(Mod.EventHandler.class)
                            && method.getParameterTypes()[0] == FMLInitializationEvent.class) {
                        method.invoke(mod, new FMLInitializationEvent());
                    }
                }
            }
        }
    }
}
