package unnamed;

import android.content.Intent;
import android.view.View;

import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;
import com.obvania.buttonmaster.ui.ActivityFakeScreenOffSettings;

/**
 * Kind 2: the settings button of the fake screen-off warning (shown after 20 s): the screen's
 * settings open and the fake screen off ends.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final ActivityFakeScreenOff activity;
    public final int kind;

    public SwitchClickListener(ActivityFakeScreenOff activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ActivityFakeScreenOffSettings.class));
        activity.dismissScreen();
    }
}
