/*
 * Guides the user to turn an accessibility service on, to turn it off, or to recover after the
 * service stopped unexpectedly. startSetup packs the service name, class name, type and feature
 * into intent extras, and onCreate reads them back into the public fields. For types 5 to 7,
 * onCreate jumps straight to the system accessibility settings and closes. For other types it
 * binds the layout's views into binding and then picks one of several screens: the service
 * declaration, the disable message, a permission request, the enable instructions or the
 * unexpected-stop notice. Each screen wires its buttons through SetupButtonClickListener with its
 * own number, and that number decides what a tap does.
 */
package com.obvania.buttonmaster.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.activity.result.ActivityResultLauncher;
import unnamed.WindowInsetsHelper;
import unnamed.ResourceIds;
import unnamed.AppHelper;
import unnamed.SettingsProvider;
import unnamed.AdController;
import unnamed.ViewFinder;
import unnamed.AppPickerBinding;
import unnamed.StringResourceIds;
import androidx.core.view.ViewCompat;
import unnamed.AttrIds;
import unnamed.Logger2;
import unnamed.DrawableIds2;
import unnamed.AdHelper;
import unnamed.AccessibilityHelper;
import unnamed.SwitchRunnable2;
import unnamed.ExtractorFactoryHolder;
import unnamed.ContextUtils;
import androidx.appcompat.app.ActionBar;
import unnamed.ResultCallback;
import unnamed.LayoutRes;
import unnamed.ThemeColors;
import unnamed.SetupButtonClickListener;
import unnamed.ResultContract;

/**
 * The show methods and button handlers read the fields below, so onCreate must fill them and set
 * binding before any screen is drawn.
 */
public class ActivityAccessibilitySetup extends BaseActivity {
    public static final int INITIAL_VALUE = 0;

    /**
     * Stays 1 unless the intent supplies service_type. It selects the screen: 5, 6 and 7 redirect,
     * 4 shows the declaration, and 1 and 3 each have their own IsNormalStop preference file.
     */
    public int serviceType;
    public boolean requestDisableService;
    public String serviceName;
    public String serviceClassName;
    public String featureName;
    /**
     * When true, onCreate skips the permission-request branch even if the last stop was not
     * normal.
     */
    public boolean permissionRequested = false;
    /**
     * Registered in the instance initializer because the Activity Result API requires registration
     * before the activity reaches the STARTED state.
     */
    public final ActivityResultLauncher permissionLauncher;
    public AppPickerBinding binding;

    {
        serviceType = 1;
        permissionLauncher = registerForActivityResult(new ResultContract(2), new ResultCallback(this, 1));
    }

    /**
     * A null context makes this a no-op. FLAG_ACTIVITY_NEW_TASK lets callers start it from a
     * non-activity context, and CLEAR_TOP reuses an existing instance of this screen in the task.
     */
    public static void startSetup(Context context, String serviceName, String serviceClassName, int serviceType, String featureName) {
        if (context == null) return;

        Intent intent = new Intent(context, ActivityAccessibilitySetup.class);
        intent.putExtra("service_name", serviceName);
        intent.putExtra("service_type", serviceType);
        intent.putExtra("service_class_name", serviceClassName);
        intent.putExtra("feature_name", featureName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppHelper.startActivityOrPending(context, intent, 1000);
    }

    @Override
    public final boolean isEdgePanelSettings() {
        return true;
    }

    @Override
    public final String getScreenName() {
        return "AccSetup";
    }

    @Override
    public final ViewGroup getPromoContainer() {
        // Promotions are placed in the luna_group view that the binding stores as slots.
        return (RelativeLayout) binding.slots;
    }

    @Override
    public final AdController getBannerAdConfig() {
        return AdHelper.createEmptyAdList(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing service_type extra falls back to 1. startSetup never adds
            // request_disable_service, so that flag is false unless some other caller adds it to
            // the intent.
            serviceType = intent.getIntExtra("service_type", 1);
            serviceName = intent.getStringExtra("service_name");
            serviceClassName = intent.getStringExtra("service_class_name");
            requestDisableService = intent.getBooleanExtra("request_disable_service", false);
            featureName = intent.getStringExtra("feature_name");
        }

        // These types never inflate a layout. finish and return end onCreate right after the
        // settings screen is launched. Type 5 also stores AppAccServiceUserAgreed before leaving.
        if (serviceType == 5 || serviceType == 6 || serviceType == 7) {
            if (serviceType == 5) {
                SettingsProvider.getInstance().store.putBoolean("AppAccServiceUserAgreed", true);
            }

            launchAccessibilitySettings(serviceType, this, serviceClassName);
            finish();
            return;
        }

        registerForActivityResult(new ResultContract(2), new ResultCallback(this, 0));

        // The view is inflated with no parent, so it becomes the root passed to setContentView
        // below.
        View view = getLayoutInflater().inflate(LayoutRes.act_accessibility_setup, null, false);

        // Bind the layout's views, stopping at the first one that is missing.
        AppPickerBinding viewBinding = null;
        // missingId always holds the id currently being looked up, so the failure message names
        // the exact view that was missing. Any break out of the labelled block leaves viewBinding
        // null.
        int missingId;
        lookup:
        {
            // bottom_group, navigation_buttons and scroll_view are only checked for presence and
            // are not stored in the binding.
            missingId = ResourceIds.bottom_group;
            if ((FrameLayout) ViewFinder.findById(missingId, view) == null) break lookup;
            missingId = ResourceIds.cancel;
            Button cancelButton = (Button) ViewFinder.findById(missingId, view);
            if (cancelButton == null) break lookup;
            missingId = ResourceIds.finish;
            Button finishButton = (Button) ViewFinder.findById(missingId, view);
            if (finishButton == null) break lookup;
            missingId = ResourceIds.luna_group;
            RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findById(missingId, view);
            if (lunaGroup == null) break lookup;
            missingId = ResourceIds.message;
            TextView message = (TextView) ViewFinder.findById(missingId, view);
            if (message == null) break lookup;
            missingId = ResourceIds.message2;
            TextView message2 = (TextView) ViewFinder.findById(missingId, view);
            if (message2 == null) break lookup;
            missingId = ResourceIds.message_btn;
            MaterialButton messageButton = (MaterialButton) ViewFinder.findById(missingId, view);
            if (messageButton == null) break lookup;
            missingId = ResourceIds.message_btn2;
            MaterialButton messageButton2 = (MaterialButton) ViewFinder.findById(missingId, view);
            if (messageButton2 == null) break lookup;
            missingId = ResourceIds.navigation_buttons;
            if ((LinearLayout) ViewFinder.findById(missingId, view) == null) break lookup;
            missingId = ResourceIds.scroll_view;
            if ((ScrollView) ViewFinder.findById(missingId, view) == null) break lookup;
            missingId = ResourceIds.scroll_view_items;
            RelativeLayout scrollItems = (RelativeLayout) ViewFinder.findById(missingId, view);
            if (scrollItems == null) break lookup;
            missingId = ResourceIds.topAppBar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findById(missingId, view);
            if (toolbar == null) break lookup;

            viewBinding = new AppPickerBinding();
            viewBinding.rootView = (RelativeLayout) view;
            viewBinding.forgetting = cancelButton;
            viewBinding.leaveCallbacks = finishButton;
            viewBinding.slots = lunaGroup;
            viewBinding.autoMetadata = message;
            viewBinding.pendingRemovals = message2;
            viewBinding.sortKeys = messageButton;
            viewBinding.sortIndices = messageButton2;
            viewBinding.scrollItems = scrollItems;
            viewBinding.pendingFuture = toolbar;
        }
        // onCreate stops before setContentView, so binding stays unset and none of the screen
        // branches below run.
        if (viewBinding == null) {
            Logger2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return;
        }
        binding = viewBinding;
        setContentView((RelativeLayout) view);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The branches are tested in order and the first match wins. Type 4 shows the declaration
        // only on Android 7.0 (N) or later and otherwise closes at once.
        if (serviceType == 4) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                showServiceDeclaration();
            } else {
                finish();
            }
        } else if (requestDisableService) {
            // The disable screen hides the second message and gives the two bottom buttons
            // listener numbers 6 and 7.
            setTitle(StringResourceIds.lec_app_accessibility_service);

            int highlightColor = ThemeColors.resolveColor(this, AttrIds.colorPrimary, Color.BLUE);
            String appName = AppHelper.getAppNameForMode(true, AppHelper.isPremiumUser());
            // highlightSpan colours the app name inside the formatted message with the theme's
            // primary colour, or blue if that colour can't be resolved.
            SpannableString spannableString = AppHelper.highlightSpan(
                    highlightColor, getString(StringResourceIds.lec_msg_disable_acc_service, appName), appName);

            ((TextView) binding.autoMetadata).setText(spannableString);
            ((TextView) binding.pendingRemovals).setVisibility(View.GONE);
            ((Button) binding.forgetting).setOnClickListener(new SetupButtonClickListener(this, 6));
            ((Button) binding.leaveCallbacks).setText(StringResourceIds.lec_nv_button_go_to_settings);
            ((Button) binding.leaveCallbacks).setOnClickListener(new SetupButtonClickListener(this, 7));
        } else if (serviceType == 1 && !permissionRequested &&
                !getSharedPreferences("AppAccServiceSettings", 0).getBoolean("IsNormalStop", true) &&
                ActivityFunctionPermissionRequester.isPermissionNeeded(15)) {
            // Reached only for type 1 when no request has been made yet, the last stop was not
            // normal (IsNormalStop is false, and a missing key counts as true) and function 15
            // still needs a permission.
            permissionLauncher.launch(ActivityFunctionPermissionRequester.buildFunctionIntent(15, this));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                serviceType != 2 &&
                serviceType != 6 &&
                !SettingsProvider.getInstance().hasUserAgreed()) {
            // For a first-time user on Android 7.0 or later whose type is not 2 or 6, the up arrow
            // becomes a close icon and the title is centred before the declaration is shown.
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(DrawableIds2.ic_close_24);
                ((MaterialToolbar) binding.pendingFuture).setTitleCentered(true);
            }
            showServiceDeclaration();
        } else if ((serviceType != 1 ||
                getSharedPreferences("AppAccServiceSettings", 0).getBoolean("IsNormalStop", true)) &&
                (serviceType != 3 ||
                        getSharedPreferences("HardwareBtnAccServiceSettings", 0).getBoolean("IsNormalStop", true))) {
            // A type other than 1 or 3 always passes both checks, because each check is true when
            // its type doesn't match. For example, type 2 gives (true) and (true). So only an
            // abnormal last stop of service 1 or 3 falls through to the else branch.
            showEnableInstructions();
        } else {
            // Resetting IsNormalStop to true here means the next visit shows the normal
            // instructions instead of this notice again.
            if (serviceType == 1) {
                AccessibilityHelper.saveNormalStopState(this, true);
            } else if (serviceType == 3) {
                SharedPreferences sharedPreferences = getSharedPreferences(
                        "HardwareBtnAccServiceSettings", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("IsNormalStop", true);
                editor.apply();
            }

            AppHelper.isDeviceAdminActive();
            // The unexpected-stop notice highlights serviceName, then shows and pulses a help
            // button that uses listener number 8.
            setTitle(StringResourceIds.lec_msg_acc_stop_unexpected_title);

            int highlightColor = ThemeColors.resolveColor(this, AttrIds.colorPrimary, Color.BLUE);
            SpannableString spannableString = AppHelper.highlightSpan(
                    highlightColor, getString(StringResourceIds.lec_msg_acc_stop_unexpected_message, serviceName), serviceName);

            ((TextView) binding.autoMetadata).setText(spannableString);
            ((MaterialButton) binding.sortKeys).setVisibility(View.VISIBLE);
            ((MaterialButton) binding.sortKeys).setText(StringResourceIds.lec_faq);
            ((MaterialButton) binding.sortKeys).setIconResource(DrawableIds2.ic_help_24);
            ((MaterialButton) binding.sortKeys).setOnClickListener(new SetupButtonClickListener(this, 8));
            pulseView((MaterialButton) binding.sortKeys);

            // The feature is compared case-insensitively with the localized lock-screen label.
            // Only the lock-screen feature gets the alternate lock method button, with listener
            // number 9.
            if (getString(StringResourceIds.lec_lock_screen).equalsIgnoreCase(featureName)) {
                ((TextView) binding.pendingRemovals).setVisibility(View.VISIBLE);
                ((TextView) binding.pendingRemovals).setText(StringResourceIds.lec_alternative_lock_suggestion);

                ((MaterialButton) binding.sortIndices).setVisibility(View.VISIBLE);
                ((MaterialButton) binding.sortIndices).setText(StringResourceIds.lec_alternate_lock_method);
                ((MaterialButton) binding.sortIndices).setIconResource(DrawableIds2.ic_lock_24);
                ((MaterialButton) binding.sortIndices).setOnClickListener(new SetupButtonClickListener(this, 9));
            } else {
                ((TextView) binding.pendingRemovals).setVisibility(View.VISIBLE);
                ((TextView) binding.pendingRemovals).setText(StringResourceIds.lec_msg_acc_stop_unexpected_message_faq);
            }

            ((Button) binding.forgetting).setVisibility(View.GONE);
            ((Button) binding.forgetting).setOnClickListener(new SetupButtonClickListener(this, 10));
            ((Button) binding.leaveCallbacks).setText(StringResourceIds.lec_nv_button_go_to_settings);
            ((Button) binding.leaveCallbacks).setOnClickListener(new SetupButtonClickListener(this, 11));
        }

        // Installs the window-insets listener on the root view after whichever screen branch ran.
        RelativeLayout rootView = (RelativeLayout) binding.rootView;
        ExtractorFactoryHolder listener = new ExtractorFactoryHolder(23);
        WindowInsetsHelper.setWindowInsetsListener(rootView, listener);
    }

    @Override
    public final void cancelBannerJob() {
        super.cancelBannerJob();

        // After the base class cancels the banner job, SwitchRunnable2 runs one second later.
        postDelayed2(1000L, new SwitchRunnable2(this, 1));
    }

    /**
     * Static so that onCreate can call it for the redirect types without any UI. It schedules
     * toast 4 for types 2 and 6 and toast 3 for every other type, before the settings screen
     * opens.
     */
    public static void launchAccessibilitySettings(int serviceType, Context context, String fragmentName) {
        Intent intent = ContextUtils.getAccessibilitySettingsIntent(context);
        try {
            if (intent != null) {
                try {
                    if (serviceType == 2 || serviceType == 6) {
                        ActivityCustomCenterScreenToast.scheduleToast(4, context);
                    } else {
                        ActivityCustomCenterScreenToast.scheduleToast(3, context);
                    }

                    if (!TextUtils.isEmpty(fragmentName)) {
                        // Highlights this app's service entry in the settings list.
                        Bundle args = new Bundle();
                        // The key has the form packageName/fragmentName. It is set both as a
                        // top-level extra and inside the show_fragment_args bundle, because the
                        // two extras are read from different places.
                        String composedFragment = context.getPackageName() + "/" + fragmentName;
                        args.putString(":settings:fragment_args_key", composedFragment);
                        intent.putExtra(":settings:fragment_args_key", composedFragment);
                        intent.putExtra(":settings:show_fragment_args", args);
                    }

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // If the system settings intent can't be resolved or started, the generic
                    // accessibility settings screen opens instead. A failure of that fallback too
                    // is swallowed by the outer catch.
                    ContextUtils.openAccessibilitySettings(context);
                }
            } else {
                ContextUtils.openAccessibilitySettings(context);
            }
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Requires binding to be set. An empty serviceName falls back to the app name for the current
     * mode.
     */
    public final void showEnableInstructions() {
        setTitle(StringResourceIds.lec_app_accessibility_service);

        int highlightColor = ThemeColors.resolveColor(this, AttrIds.colorPrimary, Color.BLUE);

        String fallbackName = AppHelper.getAppNameForMode(true, AppHelper.isPremiumUser());
        String appName = TextUtils.isEmpty(serviceName) ? fallbackName : serviceName;

        String rawText = getString(StringResourceIds.lec_enable_acc_in_sys_settings, featureName, appName);
        // Highlighting runs in two passes, first on featureName and then on appName, so both names
        // are coloured in the same text.
        SpannableString text = AppHelper.highlightSpan(highlightColor, rawText, featureName);
        text = AppHelper.highlightText(text, appName, highlightColor);

        ((TextView) binding.autoMetadata).setText(text);

        // Only the lock-screen feature gets the alternate lock button (listener 2) and the pulsing
        // help button (listener 3). Every other feature hides the second message.
        if (getString(StringResourceIds.lec_lock_screen).equalsIgnoreCase(featureName)) {
            ((TextView) binding.pendingRemovals).setVisibility(View.VISIBLE);
            ((TextView) binding.pendingRemovals).setText(StringResourceIds.lec_alternative_lock_suggestion);
            ((MaterialButton) binding.sortIndices).setVisibility(View.VISIBLE);
            ((MaterialButton) binding.sortIndices).setText(StringResourceIds.lec_alternate_lock_method);
            ((MaterialButton) binding.sortIndices).setIconResource(DrawableIds2.ic_lock_24);
            ((MaterialButton) binding.sortIndices).setOnClickListener(new SetupButtonClickListener(this, 2));

            ((MaterialButton) binding.sortKeys).setVisibility(View.VISIBLE);
            ((MaterialButton) binding.sortKeys).setText(StringResourceIds.lec_faq);
            ((MaterialButton) binding.sortKeys).setIconResource(DrawableIds2.ic_help_24);
            ((MaterialButton) binding.sortKeys).setOnClickListener(new SetupButtonClickListener(this, 3));
            pulseView((MaterialButton) binding.sortKeys);
        } else {
            ((TextView) binding.pendingRemovals).setVisibility(View.GONE);
        }

        ((Button) binding.forgetting).setVisibility(View.GONE);
        ((Button) binding.forgetting).setText(android.R.string.cancel);
        ((Button) binding.forgetting).setOnClickListener(new SetupButtonClickListener(this, 4));
        ((Button) binding.leaveCallbacks).setText(StringResourceIds.lec_nv_button_go_to_settings);
        ((Button) binding.leaveCallbacks).setOnClickListener(new SetupButtonClickListener(this, 5));
    }

    /**
     * Scales the view between 100% and 110% around its centre, taking 500 ms each way. The reverse
     * mode gives a grow-and-shrink pulse, and the infinite repeat keeps it running until the
     * view's animation is cleared.
     */
    public static void pulseView(View view) {
        Animation pulse = new ScaleAnimation(
                1.0f, 1.1f,
                1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(500);
        pulse.setInterpolator(new AccelerateDecelerateInterpolator());
        pulse.setRepeatCount(Animation.INFINITE);
        pulse.setRepeatMode(Animation.REVERSE);
        view.startAnimation(pulse);
    }

    /**
     * Disagree is wired to listener number 0 and agree to number 1. The SetupButtonClickListener
     * handling these numbers decides whether agreement gets recorded.
     */
    public final void showServiceDeclaration() {
        setTitle(StringResourceIds.lec_acc_service_declaration);

        ((TextView) binding.autoMetadata).setText(getString(StringResourceIds.lec_acc_service_declaration_usage,
                getString(StringResourceIds.lec_lock_screen), getString(StringResourceIds.lec_title_screenshot),
                getString(StringResourceIds.lec_power_off_phone_menu)));
        ((TextView) binding.pendingRemovals).setText(getString(StringResourceIds.lec_acc_service_declaration_content,
                getString(StringResourceIds.lec_nv_button_agree), getString(StringResourceIds.lec_nv_button_disagree),
                getString(StringResourceIds.lec_app_name)));
        ((TextView) binding.pendingRemovals).setVisibility(View.VISIBLE);
        ((Button) binding.forgetting).setText(StringResourceIds.lec_nv_button_disagree);
        ((Button) binding.forgetting).setOnClickListener(new SetupButtonClickListener(this, 0));
        ((Button) binding.leaveCallbacks).setText(StringResourceIds.lec_nv_button_agree);
        ((Button) binding.leaveCallbacks).setOnClickListener(new SetupButtonClickListener(this, 1));
    }

    @Override
    public final void onBannerReady() {
    }
}
