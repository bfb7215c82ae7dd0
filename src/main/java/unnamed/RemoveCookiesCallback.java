package unnamed;

import android.util.Log;
import android.webkit.ValueCallback;

/**
 * Receives the result of clearing the cookies when an incognito page closes (kind 0).
 */
public final class RemoveCookiesCallback implements ValueCallback<Boolean> {
    public final int kind;

    public RemoveCookiesCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceiveValue(Boolean removed) {
        if (!Boolean.TRUE.equals(removed)) {
            Log.d("ActivityCustomWebPage", "no cookies were removed");
        }
    }
}
