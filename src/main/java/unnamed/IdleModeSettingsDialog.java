/*
 * Dialog that sets an idle delay in whole seconds and an opacity percentage, showing a live
 * preview of a button icon. show packs the values into the fragment arguments, and onCreate reads
 * them back. onCreate then inflates and binds the layout, sets up both sliders and loads the
 * preview image according to the icon's source type. The slider listeners, buttons and time label
 * formatter are built with this dialog. onDestroy reports alpha and timeMillis to callback only in
 * edit mode.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.android.material.slider.Slider;
import com.obvania.base.icon.ButtonIcon;

import java.io.File;
import java.util.Locale;

public class IdleModeSettingsDialog extends AlertDialogBuilder {

    public static final int FLAG_NONE = 0;
    public ButtonIcon iconInfo;
    public boolean editMode;
    /**
     * Idle delay in milliseconds. 5000 is also the fallback when the "time" argument is absent,
     * and onCreate displays it as whole seconds.
     */
    public long timeMillis = 5000L;
    /**
     * Opacity percentage on the 0 to 100 slider scale; 25 is the fallback when the "alpha"
     * argument is absent.
     */
    public int alpha = 25;
    public IdleModeBinding bindings;
    public SettingsResultHandler callback;
    /**
     * Index 0 marks the listener attached to the time slider; the alpha slider gets the one with
     * index 1.
     */
    public final SliderChangeListener timeChangeListener = new SliderChangeListener(this, 0);
    public final SliderChangeListener alphaChangeListener = new SliderChangeListener(this, 1);

    public static void show(FragmentManager manager, long timeMs, int alpha,
            SettingsResultHandler callback, ButtonIcon iconInfo) {

        // A null manager makes show do nothing, and no callback is stored.
        if (manager == null)
        {
            return;
        }

        IdleModeSettingsDialog dialog = new IdleModeSettingsDialog();
        Bundle args = new Bundle();
        args.putLong("time", timeMs);
        args.putInt("alpha", alpha);
        args.putParcelable("iconInfo", iconInfo);
        // Dialogs opened through show start outside edit mode. They therefore get an enable
        // button, and onDestroy does not call back for them.
        args.putBoolean("editMode", false);
        dialog.setArguments(args);
        dialog.show(manager, "idle mode settings dlg");
        // The callback lives only on this instance, not in the arguments Bundle, so an instance
        // recreated by the framework from its arguments has none.
        dialog.callback = callback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the dialog dismisses itself at once and builds no views.
        if (args == null) {
            dismiss();
            return;
        }

        // Missing keys fall back to 25 percent and 5000 ms. iconInfo has no fallback but is
        // dereferenced for its source type later, so it must be supplied.
        alpha = args.getInt("alpha", 25);
        timeMillis = args.getLong("time", 5000L);
        iconInfo = args.getParcelable("iconInfo");
        editMode = args.getBoolean("editMode");

        View dialogView = LayoutInflater.from(getContext())
                .inflate(LayoutRes.dlg_main_floating_ball_idle_mode, null, false);
        int viewId;
        // Required views are looked up one at a time, and viewId keeps the id last tried. A break
        // therefore leaves viewId naming the missing view for the error report after the block.
        checkId: {
            viewId = ResourceIds.idle_alpha_seek_bar;

            Slider seekBar_alpha = (Slider) ViewFinder.findView(viewId, dialogView);
            if (seekBar_alpha == null) {
                break checkId;
            }

            viewId = ResourceIds.idle_alpha_title;

            TextView textView_alphaTitle = (TextView) ViewFinder.findView(viewId, dialogView);
            if (textView_alphaTitle == null) {
                break checkId;
            }

            viewId = ResourceIds.idle_alpha_value;
            TextView textView_alpha = (TextView) ViewFinder.findView(viewId, dialogView);
            if (textView_alpha == null) {
                break checkId;
            }

            viewId = ResourceIds.idle_time_seek_bar;
            Slider seekBar_time = (Slider) ViewFinder.findView(viewId, dialogView);
            if (seekBar_time == null) {
                break checkId;
            }

            viewId = ResourceIds.idle_time_title;

            TextView textView_timeTitle = (TextView) ViewFinder.findView(viewId, dialogView);
            if (textView_timeTitle == null) {
                break checkId;
            }

            viewId = ResourceIds.idle_time_value;
            TextView textView_time = (TextView) ViewFinder.findView(viewId, dialogView);
            if (textView_time == null) {
                break checkId;
            }

            viewId = ResourceIds.preview_floating_button;
            ImageView imageView_previewIcon = (ImageView) ViewFinder.findView(viewId, dialogView);
            if (imageView_previewIcon == null) {
                break checkId;
            }

            // The inflated root becomes the dialog content directly and must be a ScrollView for
            // this cast.
            ScrollView scrollView_idleSettings = (ScrollView) dialogView;
            IdleModeBinding idleModeUiBinding = new IdleModeBinding();
            idleModeUiBinding.alphaSlider = seekBar_alpha;
            idleModeUiBinding.alphaValue = textView_alpha;
            idleModeUiBinding.timeSlider = seekBar_time;
            idleModeUiBinding.timeValue = textView_time;
            idleModeUiBinding.previewIcon = imageView_previewIcon;
            // bindings is assigned only once every required view was found.
            bindings = idleModeUiBinding;
            contentView = scrollView_idleSettings;
            setTitle(StringResourceIds.lec_button_idle_translucent);
            // Edit mode gets a close button and no positive button; otherwise a cancel button and
            // an enable button are added.
            if (editMode) {
                IdleModeListener closeListener = new IdleModeListener(this);
                setNegativeButton(StringResourceIds.lec_nv_button_close, closeListener);
            } else {
                IdleModeListener closeListener = new IdleModeListener(this);
                setNegativeButton(android.R.string.cancel, closeListener);
            }

            if (!editMode) {
                setPositiveButton(StringResourceIds.lec_nv_button_enable,
                        new IdleModeListener(this), true);
            }

            // Integer division drops the fraction: 5000 ms and 5999 ms both give 5. That count
            // picks the plural form and is also the slider's start value.
            int timeS = (int) (timeMillis / 1000L);
            String timeText = getResources().getQuantityString(PluralRes.duration_seconds, timeS,
                    timeS);

            ((TextView) idleModeUiBinding.timeValue).setText(timeText);
            Locale.getDefault();
            ((TextView) idleModeUiBinding.alphaValue).setText(alpha + "%");

            // Math.min and Math.max over the constant pair give 1 and 30 as the bounds for
            // coerceIn, matching the slider's 1 to 30 second range.
            DialogFactory.configureSlider(seekBar_time, 1.0F, 30.0F,
                    MathUtils.coerceIn((int) (timeMillis / 1000L), Math.min(1.0F, 30.0F),
                            Math.max(1.0F, 30.0F)));
            seekBar_time.addOnChangeListener(timeChangeListener);
            // The time slider's label formatter is an IdleModeListener holding this dialog; the
            // alpha slider's is a SimpleCallback built with 9.
            IdleModeListener sliderLabelFormatter = new IdleModeListener(this);
            seekBar_time.setLabelFormatter(sliderLabelFormatter);

            DialogFactory.configureSlider(seekBar_alpha, 0.0F, 100.0F,
                    MathUtils.coerceIn(alpha, Math.min(0.0F, 100.0F), Math.max(0.0F, 100.0F)));
            seekBar_alpha.addOnChangeListener(alphaChangeListener);
            SimpleCallback sliderLabelFormatter2 = new SimpleCallback(9);
            seekBar_alpha.setLabelFormatter(sliderLabelFormatter2);

            // Without an attached activity, onCreate returns here, so the preview gets no image,
            // alpha or size.
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            // After the image is chosen, its alpha becomes alpha percent of the icon's own alpha:
            // 25 and 255 give 63 after truncating 63.75. It is then drawn at twice the launcher
            // icon size.
            ButtonIcon iconInfo = this.iconInfo;

            // Source types 102, 3 and 4 load a custom image file and 105 a custom GIF. Type 13
            // shows a clock preview, 12 and 14 to 18 show fixed icons, and 10 shows a frame
            // animation. Any other type shows the icon's own resource.
            int sourceType = iconInfo.sourceType;

            if (sourceType == 102 || sourceType == 3 || sourceType == 4) {
                // Glide loads the file asynchronously and shows the placeholder until the image is
                // ready.
                String iconPath = AppHelper.getCustomIconPath(iconInfo.key, activity);
                Glide.with((ImageView) idleModeUiBinding.previewIcon)
                        .load(new File(iconPath))
                        .placeholder(DrawableIds.ic_unknown_icon_48).into((ImageView) idleModeUiBinding.previewIcon);
            } else {
                int previewResId;
                if (sourceType == 105) {
                    File iconFile = new File(
                            AppHelper.getCustomGifIconPath(iconInfo.key, activity));
                    Glide.with((ImageView) idleModeUiBinding.previewIcon)
                            .asGif()
                            .load(iconFile)
                            .placeholder(DrawableIds.ic_unknown_icon_48).into((ImageView) idleModeUiBinding.previewIcon);
                } else if (sourceType == 13) {
                    // argLong picks a clock style: 1, 2 and 5 through 9 map to their preview
                    // drawables, and any other value keeps the icon's iconResId.
                    previewResId = iconInfo.iconResId;
                    long argLong = iconInfo.argLong;
                    if (argLong == 1L) {
                        previewResId = DrawableIds2.ic_clock_2_preview;
                    } else if (argLong == 2L) {
                        previewResId = DrawableIds2.ic_clock_3_preview;
                    } else if (argLong == 5L) {
                        previewResId = DrawableIds2.ic_clock_5_preview;
                    } else if (argLong == 6L) {
                        previewResId = DrawableIds2.ic_clock_6_preview;
                    } else if (argLong == 7L) {
                        previewResId = DrawableIds2.ic_clock_7_preview;
                    } else if (argLong == 8L) {
                        previewResId = DrawableIds2.ic_clock_8_preview;
                    } else if (argLong == 9L) {
                        previewResId = DrawableIds2.ic_clock_9_preview;
                    }
                    ((ImageView) idleModeUiBinding.previewIcon).setImageResource(previewResId);
                } else if (sourceType == 12) {
                    ((ImageView) idleModeUiBinding.previewIcon).setImageResource(
                            ButtonIconIds.button_icon_battery_status);
                } else if (sourceType == 14) {
                    ((ImageView) idleModeUiBinding.previewIcon).setImageResource(
                            ButtonIconIds.button_icon_battery_temperature);
                } else if (sourceType == 15) {
                    ((ImageView) idleModeUiBinding.previewIcon).setImageResource(
                            ButtonIconIds.button_icon_memory_usage);
                } else if (sourceType == 16) {
                    ((ImageView) idleModeUiBinding.previewIcon).setImageResource(
                            ButtonIconIds.button_icon_network_speed);
                } else if (sourceType == 17) {
                    ((ImageView) idleModeUiBinding.previewIcon).setImageResource(
                            ButtonIconIds.button_icon_cat);
                } else if (sourceType == 18) {
                    ((ImageView) idleModeUiBinding.previewIcon).setImageResource(
                            ButtonIconIds.button_icon_dog);
                } else if (sourceType == 10) {
                    // The animation is set to loop and started at once. When none can be built,
                    // the icon's static resource is shown instead.
                    AnimationDrawable frameAnimation = AdSdkAdapter.createAnimationDrawable(activity,
                            iconInfo);
                    if (frameAnimation != null) {
                        frameAnimation.setOneShot(false);
                        ((ImageView) idleModeUiBinding.previewIcon).setImageDrawable(frameAnimation);
                        frameAnimation.start();
                    } else {
                        ((ImageView) idleModeUiBinding.previewIcon).setImageResource(
                                this.iconInfo.iconResId);
                    }
                } else {
                    ((ImageView) idleModeUiBinding.previewIcon).setImageResource(
                            iconInfo.iconResId);
                }
            }

            ((ImageView) idleModeUiBinding.previewIcon).setImageAlpha(
                    (int) (this.alpha / 100.0F * this.iconInfo.alpha));
            int iconSize = getResources().getDimensionPixelSize(DimenIds.launcher_icon_size);
            ((ImageView) idleModeUiBinding.previewIcon).setPadding(0, 0, 0, 0);
            // Scaling by 200/100 doubles the dimension: 48 px becomes 96 px for both width and
            // height.
            int iconSizePx = (int) (iconSize * 200.0F / 100.0F);
            ViewGroup.LayoutParams
                    previewLayoutParams =
                    ((ImageView) idleModeUiBinding.previewIcon).getLayoutParams();
            previewLayoutParams.width = iconSizePx;
            previewLayoutParams.height = iconSizePx;
            ((ImageView) idleModeUiBinding.previewIcon).setLayoutParams(previewLayoutParams);
            // Returning here skips the missing-view report that follows the labelled block.
            return;
        }

        // Reached only through a break. The missing view's resource name is logged, and the dialog
        // is left without content view, bindings, title or buttons.
        String resourceName = dialogView.getResources().getResourceName(viewId);
        String errorMessage = "Missing required view with ID: ".concat(resourceName);
        Logger2.error(errorMessage);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only edit-mode dialogs report on destroy, passing the current alpha and timeMillis.
        // callback is cleared so the report is sent at most once.
        if (editMode && callback != null) {
            callback.enableIdleMode(alpha, timeMillis);
            callback = null;
        }
    }
}
