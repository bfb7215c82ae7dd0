package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.obvania.buttonmaster.ui.ActivityCustomCenterScreenToast;

/**
 * The app's main-thread handler (AppHelper.mainHandler).
 * Message 1000 is the fallback of a custom toast screen: it is queued 2 s ahead and removed by the
 * screen once it shows, so it only runs when the screen did not appear. It then shows a plain
 * toast with msg.obj as text, or, when that is empty, the prompt of toast type msg.arg1.
 * Message 1001 follows a language change: the background services are refreshed so their
 * notifications and views use the new locale.
 */
public final class MainHandler extends Handler {
    public final int kind;

    public MainHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        Context context = AppHelper.appContext;
        switch (msg.what) {
            case 1000: {
                if (context == null) {
                    return;
                }
                CharSequence text = msg.obj instanceof CharSequence ? (CharSequence) msg.obj : null;
                if (TextUtils.isEmpty(text)) {
                    text = ActivityCustomCenterScreenToast.buildPrompt(msg.arg1, context, null);
                }
                if (!TextUtils.isEmpty(text)) {
                    Toast.makeText(context, text, Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 1001:
                AppHelper.refreshBackgroundServices("change_lang", false);
                return;
            default:
                super.handleMessage(msg);
        }
    }
}
