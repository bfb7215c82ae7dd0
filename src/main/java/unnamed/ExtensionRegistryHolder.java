/*
 * Supplies one shared registry object, created lazily on first use. getInstance first reads the
 * volatile field without locking, then rechecks under the class lock, so at most one value is ever
 * published. It tries a static getEmptyRegistry method on a class looked up elsewhere, and uses
 * the local empty instance when that class is absent or the call fails.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryHolder {
    public static final ExtensionRegistryHolder EMPTY_REGISTRY;
    public static volatile ExtensionRegistryHolder instance;

    static {
        ExtensionRegistryHolder emptyRegistry = new ExtensionRegistryHolder();
        Map map = Collections.EMPTY_MAP;
        EMPTY_REGISTRY = emptyRegistry;
    }

    public static ExtensionRegistryHolder getInstance() {
        ProtoSupport support = ProtoSupport.INSTANCE;
        ExtensionRegistryHolder emptyRegistryHolder = instance;
        if (emptyRegistryHolder == null) {
            synchronized (ExtensionRegistryHolder.class) {
                emptyRegistryHolder = instance;
                if (emptyRegistryHolder == null) {
                    Class extensionRegistryClass = ProtoExtensionRegistryLookup.extensionRegistryClass;
                    ExtensionRegistryHolder tryGetEmptyRegistry = null;
                    if (extensionRegistryClass != null) {
                        try {
                            tryGetEmptyRegistry = (ExtensionRegistryHolder) extensionRegistryClass.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                        } catch (Exception ignored) {
                        }
                    }
                    if (tryGetEmptyRegistry != null) {
                        emptyRegistryHolder = tryGetEmptyRegistry;
                    } else {
                        emptyRegistryHolder = EMPTY_REGISTRY;
                    }
                    instance = emptyRegistryHolder;
                }
            }
        }
        return emptyRegistryHolder;
    }
}
