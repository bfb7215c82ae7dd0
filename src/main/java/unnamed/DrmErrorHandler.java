package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Holder by role. Kind 29 is the message card of the center-screen toast
 * (ActivityCustomCenterScreenToast): the card and its text. Built from a context it is the
 * process-wide holder of the application context that ServiceHolder keeps in `instance`.
 */
public final class DrmErrorHandler {
    /** The process-wide instance, created lazily by ServiceHolder under this class's lock. */
    public static DrmErrorHandler instance;

    public final int kind;
    public final View cardView;
    public final TextView textView;
    public final Context context;

    public DrmErrorHandler(int kind, View cardView, TextView textView) {
        this.kind = kind;
        this.cardView = cardView;
        this.textView = textView;
        this.context = null;
    }

    public DrmErrorHandler(Context applicationContext) {
        this.kind = -1;
        this.cardView = null;
        this.textView = null;
        this.context = applicationContext;
    }
}
