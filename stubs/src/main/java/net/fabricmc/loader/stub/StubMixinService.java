/*
 * Answers Mixin's service queries from the system class loader: classes load through it, class
 * bytes come from its resources, and global properties sit in a plain map. The transformer is
 * built from the factory Mixin offers and is kept in a static field for MixinAgent, so
 * transformer() gives null until that offer arrives.
 */
package net.fabricmc.loader.stub;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterDefault;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IMixinService;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformer;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.util.ReEntranceLock;

/**
 * Stand-in for Fabric Loader's Mixin service: classes and their bytecode come from the system class
 * loader, the side is the client, and global properties live in a map.
 */
public final class StubMixinService implements IMixinService, IClassProvider, IClassBytecodeProvider, ITransformerProvider, IGlobalPropertyService {
	private static IMixinTransformer transformer;
	private final ReEntranceLock lock = new ReEntranceLock(1);
	private final Map<String, ILogger> loggers = new HashMap<>();
	private final Map<IPropertyKey, Object> properties = new HashMap<>();

	static IMixinTransformer transformer() {
		return transformer;
	}

	@Override public String getName() { return "CloudTweakTweakStub"; }
	@Override public boolean isValid() { return true; }
	@Override public void prepare() { }
	@Override public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.PREINIT; }
	@Override public void init() { }
	@Override public void beginPhase() { }
	@Override public void checkEnv(Object bootSource) { }
	@Override public ReEntranceLock getReEntranceLock() { return lock; }
	@Override public IClassProvider getClassProvider() { return this; }
	@Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
	@Override public ITransformerProvider getTransformerProvider() { return this; }
	@Override public IClassTracker getClassTracker() { return null; }
	@Override public IMixinAuditTrail getAuditTrail() { return null; }
	@Override public Collection<String> getPlatformAgents() { return List.of(); }
	@Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	@Override public Collection<IContainerHandle> getMixinContainers() { return List.of(); }
	/**
	 * This is fixed to CLIENT, while Fabric Loader's service reports the side the game was
	 * launched on.
	 */
	@Override public String getSideName() { return "CLIENT"; }
	@Override public MixinEnvironment.CompatibilityLevel getMinCompatibilityLevel() { return MixinEnvironment.CompatibilityLevel.JAVA_8; }
	@Override public MixinEnvironment.CompatibilityLevel getMaxCompatibilityLevel() { return MixinEnvironment.CompatibilityLevel.JAVA_17; }

	@Override
	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory factory) {
			transformer = factory.createTransformer();
		}
	}

	@Override
	public synchronized ILogger getLogger(String name) {
		return loggers.computeIfAbsent(name, LoggerAdapterDefault::new);
	}

	@Override
	public InputStream getResourceAsStream(String name) {
		return ClassLoader.getSystemResourceAsStream(name);
	}

	@Override public URL[] getClassPath() { return new URL[0]; }
	@Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	@Override public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, ClassLoader.getSystemClassLoader()); }
	@Override public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return findClass(name, initialize); }

	@Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
	@Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return getClassNode(name, runTransformers, 0); }

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) {
				throw new ClassNotFoundException(name);
			}
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, readerFlags);
			return node;
		}
	}

	@Override public Collection<ITransformer> getTransformers() { return List.of(); }
	@Override public Collection<ITransformer> getDelegatedTransformers() { return List.of(); }
	@Override public void addTransformerExclusion(String name) { }

	@Override
	public IPropertyKey resolveKey(String name) {
		return new IPropertyKey() {
			@Override public boolean equals(Object other) { return other != null && other.toString().equals(name); }
			@Override public int hashCode() { return name.hashCode(); }
			@Override public String toString() { return name; }
		};
	}

	@Override @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }
	@Override public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
	@Override @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
	@Override public String getPropertyString(IPropertyKey key, String defaultValue) { Object value = properties.getOrDefault(key, defaultValue); return value == null ? null : value.toString(); }
}
