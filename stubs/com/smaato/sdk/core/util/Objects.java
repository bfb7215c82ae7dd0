// Stand-in for the Smaato ad SDK (not served here): runs a consumer on a value that is not null.
package com.smaato.sdk.core.util;

import com.smaato.sdk.core.util.fi.Consumer;

public final class Objects {
    private Objects() {
    }

    public static void onNotNull(Object value, Consumer consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }
}
