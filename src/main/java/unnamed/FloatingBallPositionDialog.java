/*
 * Builds the settings dialog for a floating button's move-back countdown. It reads mode, time and
 * button id from the arguments, inflates the layout and checks each required child view in turn
 * before wrapping them all in one binding object. Mode 3 adds two switch rows, each toggled
 * through a ToggleClickListener. Mode 2 only sets a different title. A slider from 0 to 15 in
 * steps of 1 shows the countdown with sliderListener attached. onDestroy writes seconds, in
 * milliseconds, to the button's settings under MoveBackCountdown.
 */
package unnamed;

import com.obvania.buttonmaster.free.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

public class FloatingBallPositionDialog extends AlertDialogBuilder {

    public static final int DEFAULT_MODE = 0;
    /**
     * These defaults apply only when there are no arguments. With arguments, a missing key falls
     * back to the values read in onCreate instead.
     */
    public int seconds = 0, buttonId = 1;

    /**
     * Stays 0 when there are no arguments, and then neither title branch below runs.
     */
    public int mode;

    public BackupRestoreManager binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // A missing key gives mode 3, a 2-second countdown and button id 1.
            mode = args.getInt("mode", 3);
            seconds = args.getInt("time", 2);
            buttonId = args.getInt("buttonId", 1);
        }

        View root = LayoutInflater.from(getContext()).inflate(R.layout.dlg_main_floating_ball_position_settings, null, false);
        // i always holds the id being looked up, so the report at the end names the first required
        // view that was missing.
        int i = R.id.confirm_dlg_group;
        View confirmGroupView = ViewFinder.findChildViewById(i, root);
        if (confirmGroupView != null) {
            BindingHolder confirmGroup = BindingHolder.bind(confirmGroupView);
            i = R.id.count_down_group;
            RelativeLayout countDownGroup = (RelativeLayout) ViewFinder.findChildViewById(i, root);
            if (countDownGroup != null) {
                i = R.id.countdown_title;
                TextView countdownTitle = (TextView) ViewFinder.findChildViewById(i, root);
                if (countdownTitle != null) {
                    i = R.id.countdown_value;
                    TextView countdownValue = (TextView) ViewFinder.findChildViewById(i, root);
                    if (countdownValue != null) {
                        i = R.id.slider_view;
                        Slider sliderView = (Slider) ViewFinder.findChildViewById(i, root);
                        if (sliderView != null) {
                            i = R.id.update_vibrate_group;
                            View vibrateGroupView = ViewFinder.findChildViewById(i, root);
                            if (vibrateGroupView != null) {
                                BindingHolder vibrateGroup = BindingHolder.bind(vibrateGroupView);
                                binding = new BackupRestoreManager((ScrollView) root, confirmGroup, countDownGroup, countdownTitle, countdownValue, sliderView, vibrateGroup);
                                ((TextView) binding.backgroundHandler).setText(
                                        AppHelper.formatLocalized(getContext(), "%1$s (%2$s)",
                                                getString(R.string.lec_button_position_auto_move_back_idle),
                                                getString(R.string.lec_button_position_auto_move_back_idle_desc))
                                );
                                // 0 is View.VISIBLE. The confirm switch starts from
                                // isUpdatePositionConfirmDialog and the vibrate switch from the
                                // VibratePositionUpdate preference, defaulting to true;
                                // ToggleClickListener gets index 0 or 1 to tell the two rows
                                // apart.
                                if(mode == 3) {
                                    setTitle(R.string.lec_button_position_auto_move_back);
                                    ((RelativeLayout) ((BindingHolder) binding.listener).root).setVisibility(0);
                                    ((TextView) ((BindingHolder) binding.listener).title).setText(R.string.lec_floating_button_position_update_confirm);
                                    ((MySwitchButton) ((BindingHolder) binding.listener).switchButton).setChecked(OverlaySettings.bitmapCache.isUpdatePositionConfirmDialog());
                                    ((RelativeLayout) ((BindingHolder) binding.listener).root).setOnClickListener(new ToggleClickListener(this, 0));

                                    ((RelativeLayout) ((BindingHolder) binding.pendingRestore).root).setVisibility(0);
                                    ((TextView) ((BindingHolder) binding.pendingRestore).title).setText(R.string.lec_vibrate_when_position_update);
                                    ((MySwitchButton) ((BindingHolder) binding.pendingRestore).switchButton).setChecked(AppSettingsHub.getSettingsFor(OverlaySettings.bitmapCache, buttonId, 2).prefs.preferences.getBoolean("VibratePositionUpdate", true));
                                    ((RelativeLayout) ((BindingHolder) binding.pendingRestore).root).setOnClickListener(new ToggleClickListener(this, 1));

                                } else if (mode == 2) {
                                    // Only the title changes here; the switch rows keep whatever
                                    // visibility the layout gives them.
                                    setTitle(R.string.lec_button_position_edge);
                                }
                                // The inflated ScrollView becomes the builder's content view.
                                contentView = (ScrollView) binding.context;
                                setNegativeButton(R.string.lec_nv_button_close, new PositionDialogCallback(this));
                                // Zero or negative countdowns are stored as 0 and shown as the
                                // feature-off text. Otherwise the plural resource gets the count
                                // twice, as quantity and as format argument, so 5 picks the plural
                                // form for 5 and prints 5.
                                if (seconds <= 0) {
                                    seconds = 0;
                                    ((TextView) binding.mainHandler).setText(R.string.lec_feature_off);
                                } else {
                                    int duration_seconds = PluralRes.duration_seconds;
                                    ((TextView) binding.mainHandler).setText(getResources().getQuantityString(duration_seconds, seconds, seconds));
                                }
                                ((Slider) binding.pendingQueue).setStepSize(1.0f);
                                Slider slider = (Slider) binding.pendingQueue;
                                // The min and max calls evaluate to 0 and 15, so an argument of 20
                                // is coerced to 15, and the cast below writes 15 back to seconds.
                                float value = MathUtils.coerceIn(seconds, Math.min(0.0f, 15.0f), Math.max(0.0f, 15.0f));
                                DialogFactory.setupSlider(slider, 0.0f, 15.0f, value);
                                seconds = (int) value;
                                ((Slider) binding.pendingQueue).addOnChangeListener(sliderListener);
                                ((Slider) binding.pendingQueue).setLabelFormatter(new PositionDialogCallback(this));
                                return;
                            }


                        }
                    }
                }
            }
        }

        // Reached only when a required view is absent. The dialog then gets no content, title or
        // close button.
        Logger2.report("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * A field initializer runs at construction, so the listener already exists when onCreate
     * attaches it.
     */
    public final SliderChangeListener sliderListener = new SliderChangeListener(this, 2);

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The int is widened to long before multiplying, so 7 seconds is stored as 7000.
        AppSettingsHub.getSettingsFor(OverlaySettings.bitmapCache, buttonId, 2).prefs.putLong((long) seconds * 1000, "MoveBackCountdown");
    }
}
