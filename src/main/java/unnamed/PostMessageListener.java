/*
 * Receives a web message posted from a WebView together with its origin, frame flag and reply
 * proxy; it may throw JSONException.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import org.json.JSONException;

public interface PostMessageListener {
    void onPostMessage(WebView webView, androidx.webkit.WebMessageCompat postedMessage, Uri uri, boolean isMainFrame, androidx.webkit.JavaScriptReplyProxy messagePorts) throws JSONException;
}
