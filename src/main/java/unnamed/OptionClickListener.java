package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obvania.buttonmaster.ui.ActivityMultipleIconsSetting;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/**
 * Rows of the multiple-icons screen by kind: 0 turns random icon order on or off, 1 picks how
 * often the floating button changes its icon. Both are stored in the feature settings
 * ("RandomChange", "IconChangeDuration") and the floating button is told to reschedule its icon
 * changes.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public OptionClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        final ActivityMultipleIconsSetting activity = (ActivityMultipleIconsSetting) owner;
        switch (kind) {
            case 0: {
                activity.randomChange = !activity.randomChange;
                ((MySwitchButton) ((FormComponents) activity.binding.randomChangeGroup).switchButton).setChecked(activity.randomChange);
                FeatureSettings.getInstance().store.putBoolean("RandomChange", activity.randomChange);
                notifyFrequencyChanged();
                return;
            }
            case 1: {
                CharSequence[] labels = (CharSequence[]) activity.intervalLabels.toArray(new CharSequence[0]);
                int checked = -1;
                for (int i = 0; i < ActivityMultipleIconsSetting.INTERVAL_OPTIONS_MS.length; i++) {
                    if (ActivityMultipleIconsSetting.INTERVAL_OPTIONS_MS[i] == activity.iconChangeDuration) {
                        checked = i;
                        break;
                    }
                }
                new MaterialAlertDialogBuilder(activity)
                        .setTitle(StringResourceIds.lec_icon_change_interval)
                        .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                            activity.iconChangeDuration = ActivityMultipleIconsSetting.INTERVAL_OPTIONS_MS[which];
                            FeatureSettings.getInstance().store.putLong(activity.iconChangeDuration, "IconChangeDuration");
                            activity.updateIntervalLabel();
                            notifyFrequencyChanged();
                            dialog.dismiss();
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                return;
            }
            default:
                // Kinds 2 and up are the rows of ActivityFunctionPermissionRequester.
                return;
        }
    }

    private static void notifyFrequencyChanged() {
        BroadcastQueue.from(AppHelper.appContext)
                .send(new Intent("com.obvania.buttonmaster.free.FloatingBallBuilder.action.UPDATE_MULTIPLE_ICON_CHANGE_FREQUENCY"));
    }
}
