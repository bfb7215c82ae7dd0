package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityFakeScreenOff;

/**
 * Kind 2: the settings button of the fake screen-off warning (shown after 20 s), handled as
 * ClickListener's kind 2 does: the fake screen off ends and the security settings open.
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
        new ClickListener(activity, kind).onClick(view);
    }
}
