/*
 * Singleton callback whose accept always throws the error that ErrorFactory builds from its first
 * argument; loading the class calls FieldDescriptor2.of with "clientMetrics" and discards the
 * result.
 */
package unnamed;

public final class ClientMetricsSink implements ExtendedCallback {
    public static final ClientMetricsSink INSTANCE = new ClientMetricsSink();

    static {
        FieldDescriptor2.of("clientMetrics");
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
