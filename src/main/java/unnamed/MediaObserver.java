package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.obvania.buttonmaster.ui.ActivityMediaBrowser;

/**
 * Kind 0: the device's images or videos changed (a capture was saved or deleted elsewhere), so
 * the media browser reloads its list.
 */
public final class MediaObserver extends ContentObserver {
    public final ActivityMediaBrowser browser;
    public final int kind;

    public MediaObserver(ActivityMediaBrowser browser, Handler handler, int kind) {
        super(handler);
        this.browser = browser;
        this.kind = kind;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        if (!browser.isFinishing() && !browser.isDestroyed()) {
            browser.scheduleRefresh();
        }
    }
}
