package launcher;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Stand-in for the launcher (LaunchWrapper with Mixin's tweaker), as a java agent: starts Mixin
 * with the mod's config and passes each class that loads through Mixin's transformer.
 */
public class Agent {
    public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
        MixinBootstrap.init();
        Mixins.addConfiguration("mixins.colorswapper.json");
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null) return null;
                try {
                    String className = name.replace('/', '.');
                    return AgentService.transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    // The JVM drops a transformer's exceptions and loads the class unchanged.
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
