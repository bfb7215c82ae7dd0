/*
 * A single Function0 class serves many lazily computed values for an ActivityButtonSettings
 * screen, and the index fixed at construction selects what invoke produces. Depending on the
 * index, invoke builds a new click or slider listener bound to the screen, or returns one of the
 * screen's section-state fields or views. Other indices read the display width or height in pixels
 * as a float, or name the current button type. Indices that create listeners build a fresh object
 * on every call.
 */
package unnamed;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;

import kotlin.jvm.functions.Function0;

public final class SettingsValueProvider implements Function0 {

    /**
     * Selects the branch of invoke: 0 through 25 have their own cases, and any other value takes
     * the default.
     */
    public final int index;
    public final ActivityButtonSettings settings;

    public SettingsValueProvider(int index, ActivityButtonSettings settings) {
        this.index = index;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        ActivityButtonSettings settings = this.settings;
        switch (index) {
            case 0: {
                int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                return new ButtonSettingsClickListener2(26, settings);
            }
            case 1: {
                int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                return new ButtonSettingsClickListener3(17, settings);
            }
            case 2:
                return settings.appearanceSectionOpen;
            case 3: {
                int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                return new ButtonSettingsClickListener2(25, settings);
            }
            case 4:
                return settings.actionSectionOpen;
            case 5:
                return settings.isFirstLaunch;
            case 6:
                return settings.otherSectionOpen;
            case 7: {
                int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                // Pixel width from the current display metrics, as a float; e.g. 1080 px becomes
                // 1080.0f. Case 8 does the same for the height.
                return (float) settings.getResources().getDisplayMetrics().widthPixels;
            }
            case 8: {
                int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                return (float) settings.getResources().getDisplayMetrics().heightPixels;
            }
            case 9: {
                int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                return new ButtonSettingsClickListener3(7, settings);
            }
            case 10: {
                int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                return new ButtonSettingsClickListener3(19, settings);
            }
            case 11: {
                int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                return new ButtonSettingsClickListener3(4, settings);
            }
            case 12: {
                int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                return new ButtonSettingsClickListener2(20, settings);
            }
            case 13: {
                int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                return new ButtonSettingsClickListener2(21, settings);
            }
            case 14: {
                int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                return new SliderValueListener(0, settings);
            }
            case 15:
                return settings.scrollView;
            case 16: {
                // The root binding must be set before this index is used; while it is still null,
                // Kotlin's uninitialized-property exception is thrown naming mRootBinding.
                ActivityButtonSettingsBinding activityButtonSettingsBinding = settings.rootBinding;
                if (activityButtonSettingsBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
                    // Never reached, because the helper always throws; it only closes the branch
                    // for flow analysis.
                    throw null;
                }
                return activityButtonSettingsBinding.contentView;
            }
            case 17: {
                // The button type is read on each call, so the returned name follows later changes
                // to buttonType.
                int buttonType = settings.buttonType;
                // Specific button types are tested before the general isHardwareKey check, so
                // their own names win. Types that match nothing give an empty string.
                return buttonType == 3 ? "Home" : buttonType == 1 ? "FloatingBall" : buttonType == 2 ? "Notification" : buttonType == 12 ? "Assist" : buttonType == 13 ? "Shake" : buttonType == 33 ? "LockTouchFB" : buttonType == 34 ? "PhysicalBtnVolumeUp" : buttonType == 35 ? "PhysicalBtnVolumeDown" : ButtonItem.isHardwareKey(buttonType) ? "PhysicalBtns" : "";
            }
            case 18: {
                int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                return new ButtonSettingsClickListener3(3, settings);
            }
            case 19: {
                int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                return new ButtonSettingsClickListener3(20, settings);
            }
            case 20: {
                int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                return new ButtonSettingsClickListener3(14, settings);
            }
            case 21: {
                int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                return new ButtonSettingsClickListener2(19, settings);
            }
            case 22: {
                int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                return new ButtonSettingsClickListener2(23, settings);
            }
            case 23: {
                int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                return new ButtonSettingsClickListener2(27, settings);
            }
            case 24: {
                int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                return new ButtonSettingsClickListener3(0, settings);
            }
            case 25: {
                int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                return new ButtonSettingsClickListener3(2, settings);
            }
            // Index 26 and every other unlisted value, including negatives, land here.
            default: {
                int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                return new ButtonSettingsClickListener3(13, settings);
            }
        }
    }
}
