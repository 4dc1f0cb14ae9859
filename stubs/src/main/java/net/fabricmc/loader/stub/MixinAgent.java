package net.fabricmc.loader.stub;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Stand-in for the part of Fabric Loader that applies mixins: a Java agent that boots Mixin with
 * StubMixinService, adds the mixin config of every fabric.mod.json on the class path and passes
 * each class the JVM loads through Mixin's transformer.
 */
public final class MixinAgent {
	private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/", "com/google/", "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/maven/", "net/fabricmc/loader/stub/"};

	private MixinAgent() {
	}

	public static void premain(String arguments, Instrumentation instrumentation) throws ReflectiveOperationException {
		System.setProperty("mixin.service", StubMixinService.class.getName());
		MixinBootstrap.init();
		FabricLoader.getInstance().mods().stream().filter(mod -> mod.has("mixins"))
				.forEach(mod -> mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString())));
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader == null || name == null) {
					return null;
				}
				for (String prefix : SKIPPED) {
					if (name.startsWith(prefix)) {
						return null;
					}
				}
				return StubMixinService.transformer().transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
			}
		});
	}
}
