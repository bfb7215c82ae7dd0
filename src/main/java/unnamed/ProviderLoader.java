/*
 * Loads implementations of a service type, plus a helper for frame padding length. provide probes
 * whether android.app.Application can be loaded; if not, it uses java.util.ServiceLoader,
 * otherwise it instantiates the given classes directly. Either way the results pass through the
 * filter, are sorted in descending order by a SwitchComparator built from that filter, and are
 * returned as an unmodifiable list.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

public abstract class ProviderLoader {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    /**
     * With flag bit 0x8 set, one byte is taken off the remaining length before the padding check;
     * e.g. 10 with the flag and padding 4 gives 9 - 4 = 5, while padding 10 fails.
     */
    public static int computePaddingLength(int readByteCount, int flags, int readPadding) {
        if ((flags & 0x8) != 0) {
            readByteCount -= 1;
        }

        if (readPadding > readByteCount) {
            // Padding larger than what remains is a protocol error; the return 0 runs only if this
            // helper returns normally.
            ProxyDispatcher.throwIoException(HashUtils.concat(readPadding, readByteCount, "PROTOCOL_ERROR padding ", " > remaining length "));

            return 0;
        }

        return (readByteCount - readPadding);
    }

    public static List provide(Class<?> service, Iterable<Class<?>> classes, ClassLoader classLoader, ProviderSelector filter) {
        ArrayList<Object> loadedProviders;

        try {
            // Loading without initializing only probes whether the class exists; the catch path
            // runs when it cannot be loaded.
            Class.forName("android.app.Application", false, classLoader);
        } catch (Exception exception) {
             Iterable providers = ServiceLoader.load(service, classLoader);

            // If the given class loader finds nothing, the lookup is retried with ServiceLoader's
            // default loader.
            if (!providers.iterator().hasNext()) {
                providers = ServiceLoader.load(service);
            }

            loadedProviders = new ArrayList<>();
            Iterator providersIterator2 = providers.iterator();

            while (providersIterator2.hasNext()) {
                Object provider = providersIterator2.next();

                if (!filter.accepts(provider)) {
                    continue;
                }

                loadedProviders.add(provider);
            }

            // reverseOrder makes the sort descending; Collections.sort is stable, so equal
            // providers keep their load order.
            Collections.sort(loadedProviders, Collections.reverseOrder(new SwitchComparator(filter, 5)));

            return DesugarCollections.unmodifiableList(loadedProviders);
        }

        loadedProviders = new ArrayList<>();
        for (Class<?> provider : classes) {
            Object loadedProvider = null;

            try {
                // Classes that are not subtypes of service are skipped through the
                // ClassCastException from asSubclass; any other failure, such as no public no-arg
                // constructor, aborts the whole load with ServiceConfigurationError.
                loadedProvider = provider.asSubclass(service).getConstructor().newInstance();
            } catch (ClassCastException exception) {
                /* Incompatible provider */
            } catch (Throwable t) {
                Throwable rethrow = t;
                throw new ServiceConfigurationError(
                    String.format(
                        "Provider %s could not be instantiated %s",
                        provider.getName(),
                        rethrow),
                    rethrow);
            }

            if (loadedProvider == null) {
                continue;
            }

            loadedProviders.add(loadedProvider);
        }

        // Filtering runs as a separate pass over the instances, so both paths apply the same
        // accepts check before sorting.
        Iterable providers = loadedProviders;
        loadedProviders = new ArrayList<>();
        Iterator providersIterator3 = providers.iterator();
        while (providersIterator3.hasNext()) {
            Object provider = providersIterator3.next();

            if (!filter.accepts(provider)) {
                continue;
            }

            loadedProviders.add(provider);
        }

        Collections.sort(loadedProviders, Collections.reverseOrder(new SwitchComparator(filter, 5)));

        return DesugarCollections.unmodifiableList(loadedProviders);
    }
}
