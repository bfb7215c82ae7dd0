package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;

/**
 * Screen on/off for the fake screen-off screen: once the real screen goes off the fake one is no
 * longer needed, so it is dismissed (restoring the screen timeout).
 */
public final class ScreenStateReceiver extends BroadcastReceiver {
    public final ActivityFakeScreenOff activity;

    public ScreenStateReceiver(ActivityFakeScreenOff activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && !activity.isFinishing()) {
            activity.dismissScreen();
        }
    }
}
