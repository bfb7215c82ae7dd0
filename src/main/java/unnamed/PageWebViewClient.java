package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvania.buttonmaster.ui.ActivityCustomWebPage;

/**
 * Web links (http and https) open in the page itself; any other link (mail, store, phone) is
 * handed to the app that handles it, and is dropped when there is none.
 */
public final class PageWebViewClient extends WebViewClient {
    public final ActivityCustomWebPage activity;

    public PageWebViewClient(ActivityCustomWebPage activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Log.w("PageWebViewClient", "no app for " + uri);
        }
        return true;
    }
}
