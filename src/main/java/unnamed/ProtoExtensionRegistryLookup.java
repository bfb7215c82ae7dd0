/*
 * Looks up the protobuf ExtensionRegistry class once, at load time. extensionRegistryClass is left
 * null when the class is absent from the classpath.
 */
package unnamed;

public abstract class ProtoExtensionRegistryLookup {

    public static final Class extensionRegistryClass;

    static {
        Class registryClass = null;

        try {
            registryClass = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
        }

        extensionRegistryClass = registryClass;
    }
}
