package unnamed;

import com.obvania.buttonmaster.ui.ActivityAirGestureSettings;

/**
 * Tasks of the air gesture settings screen, by kind: 0 refreshes both gesture sections (after a
 * return from a settings screen), 1 lays the screen out again once the banner job is over, 2 is
 * the gesture animation's tick: each second the next step (idle, in, out, in, hold, execute) is
 * drawn with its tip, in both sections.
 */
public final class AirGestureAnimationTicker implements Runnable {
    public final ActivityAirGestureSettings activity;
    public final int kind;

    public AirGestureAnimationTicker(ActivityAirGestureSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        AirGestureSettingsBinding binding = activity.binding;
        if (binding == null || activity.isFinishing()) {
            return;
        }
        switch (kind) {
            case 0:
                activity.refreshScreenOffSection();
                activity.refreshScreenOnSection();
                break;
            case 1:
                binding.root.requestLayout();
                break;
            default:
                int frames = ActivityAirGestureSettings.SCREEN_ON_ANIMATION_FRAMES.length;
                activity.tipIndex = (activity.tipIndex + 1) % frames;
                binding.tipImageOff.setImageResource(ActivityAirGestureSettings.SCREEN_OFF_ANIMATION_FRAMES[activity.tipIndex]);
                binding.tipImageOn.setImageResource(ActivityAirGestureSettings.SCREEN_ON_ANIMATION_FRAMES[activity.tipIndex]);
                activity.updateScreenOffTip(activity.tipIndex);
                activity.updateScreenOnTip(activity.tipIndex);
                activity.uiHandler.removeCallbacks(this);
                activity.uiHandler.postDelayed(this, 1000L);
                break;
        }
    }
}
