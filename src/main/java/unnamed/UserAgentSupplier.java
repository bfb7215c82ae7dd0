/*
 * Supplies the default WebView user agent, falls back to the http.agent system property when that
 * is null, and then to an empty string, so get never returns null.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebSettings;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Supplier;

public final class UserAgentSupplier implements Supplier<String> {
    public final Context context;

    public UserAgentSupplier(Context context) {
        this.context = Objects.requireNonNull(context);
    }

    @Override
    public final String get() {
        String userAgent = null;
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
            if (userAgent == null) {
                userAgent = System.getProperty("http.agent");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (userAgent == null) {
            userAgent = "";
        }

        return userAgent;
    }
}
