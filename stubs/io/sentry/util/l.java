// Stand-in for the Sentry SDK (not served here): the charset its string helpers use.
package io.sentry.util;

import java.nio.charset.Charset;

public final class l {
    public static final Charset a = Charset.forName("UTF-8");

    private l() {
    }
}
