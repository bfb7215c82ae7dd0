package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Small helpers shared by the services and their callers: sending an action to a service, and
 * starting a message from several parts.
 */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    /** Starts the service with the given action (the accessibility service's gesture actions). */
    public static void startServiceWithAction(Context context, Class<?> serviceClass, String action) {
        Intent intent = new Intent(context, serviceClass);
        intent.setAction(action);
        context.startService(intent);
    }

    public static void startServiceAction(Context context, Class<?> serviceClass, String action) {
        startServiceWithAction(context, serviceClass, action);
    }

    public static void startAction(Context context, Class<?> serviceClass, String action) {
        startServiceWithAction(context, serviceClass, action);
    }

    /** A builder holding the parts in order, for the caller to append more. */
    public static StringBuilder concat(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * The error for a sequence that should have been empty: names the elements left in the
     * iterator, e.g. "expected no elements but got: <first, second>".
     */
    public static IllegalArgumentException unexpectedElement(java.util.Iterator<?> iterator) {
        StringBuilder text = new StringBuilder("expected no elements but got: <");
        boolean first = true;
        while (iterator.hasNext()) {
            if (!first) {
                text.append(", ");
            }
            text.append(iterator.next());
            first = false;
        }
        return new IllegalArgumentException(text.append('>').toString());
    }
}
