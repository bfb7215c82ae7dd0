package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A tap that closes a toast-like screen (ActivityCustomCenterScreenToast): kind 0 is the guide
 * layout's content outside its card, kind 1 the message layout's root.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
