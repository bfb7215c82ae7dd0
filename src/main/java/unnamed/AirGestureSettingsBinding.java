package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/** The views of ActivityAirGestureSettings (layout act_air_gesture_settings), bound in its onCreate. */
public final class AirGestureSettingsBinding {
    public final RelativeLayout root;
    public final Button allSettingsButton;
    public final View allSettingsBadge;
    public final RelativeLayout allSettingsGroup;
    public final ItemViewBinding featureDescriptionGroup;
    public final FeatureTipBinding featureTip;
    public final RelativeLayout lunaGroup;
    public final InflatedBinding permissionsGroup;
    public final ActionItemBinding screenOffActionType;
    public final RelativeLayout screenOffGestureAnimation;
    public final ActionItemBinding screenOffGestureType;
    public final FormComponents screenOffPhoneCall;
    public final ActionItemBinding screenOnActionType;
    public final RelativeLayout screenOnGestureAnimation;
    public final ActionItemBinding screenOnGestureType;
    public final FormComponents screenOnPhoneCall;
    public final FormComponents screenOnStopInApps;
    public final RelativeLayout scrollViewItems;
    public final InflatedBinding testingMode;
    public final ImageView tipImageOff;
    public final ImageView tipImageOn;

    public AirGestureSettingsBinding(
            RelativeLayout root,
            Button allSettingsButton,
            View allSettingsBadge,
            RelativeLayout allSettingsGroup,
            ItemViewBinding featureDescriptionGroup,
            FeatureTipBinding featureTip,
            RelativeLayout lunaGroup,
            InflatedBinding permissionsGroup,
            ActionItemBinding screenOffActionType,
            RelativeLayout screenOffGestureAnimation,
            ActionItemBinding screenOffGestureType,
            FormComponents screenOffPhoneCall,
            ActionItemBinding screenOnActionType,
            RelativeLayout screenOnGestureAnimation,
            ActionItemBinding screenOnGestureType,
            FormComponents screenOnPhoneCall,
            FormComponents screenOnStopInApps,
            RelativeLayout scrollViewItems,
            InflatedBinding testingMode,
            ImageView tipImageOff,
            ImageView tipImageOn) {
        this.root = root;
        this.allSettingsButton = allSettingsButton;
        this.allSettingsBadge = allSettingsBadge;
        this.allSettingsGroup = allSettingsGroup;
        this.featureDescriptionGroup = featureDescriptionGroup;
        this.featureTip = featureTip;
        this.lunaGroup = lunaGroup;
        this.permissionsGroup = permissionsGroup;
        this.screenOffActionType = screenOffActionType;
        this.screenOffGestureAnimation = screenOffGestureAnimation;
        this.screenOffGestureType = screenOffGestureType;
        this.screenOffPhoneCall = screenOffPhoneCall;
        this.screenOnActionType = screenOnActionType;
        this.screenOnGestureAnimation = screenOnGestureAnimation;
        this.screenOnGestureType = screenOnGestureType;
        this.screenOnPhoneCall = screenOnPhoneCall;
        this.screenOnStopInApps = screenOnStopInApps;
        this.scrollViewItems = scrollViewItems;
        this.testingMode = testingMode;
        this.tipImageOff = tipImageOff;
        this.tipImageOn = tipImageOn;
    }
}
