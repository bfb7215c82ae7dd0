package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

/**
 * Turns lookup results into descriptors, remembering each one so a class resolves once.
 */
public final class ResolverHost {
    /** The resolved descriptors, by lookup result. */
    public static final class Cache {
        public final Map<ClassLookupResult, ClassDescriptor> cache = new HashMap<>();
    }

    private final Cache cache = new Cache();
    public final Function1Resolver resolver;

    /** Builds a descriptor from a lookup result. */
    public interface Function1Resolver {
        ClassDescriptor resolve(ClassLookupResult result);
    }

    public ResolverHost(Function1Resolver resolver) {
        this.resolver = resolver;
    }

    public Cache getCache() {
        return cache;
    }

    public ClassDescriptor resolve(ClassLookupResult result) {
        ClassDescriptor descriptor = cache.cache.get(result);
        if (descriptor == null) {
            descriptor = resolver.resolve(result);
            cache.cache.put(result, descriptor);
        }
        return descriptor;
    }
}
