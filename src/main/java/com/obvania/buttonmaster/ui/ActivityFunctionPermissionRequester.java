/*
 * Shows the permission and system-setting cards that one feature id from the launch intent depends
 * on, and returns RESULT_OK with the caller's request code and tag when it closes. The static
 * builders write the extras that onCreate reads back before it binds every row view, the toolbar
 * and the tip. Each onResume either closes at once, for ids outside a fixed set when
 * isPermissionNeeded finds nothing left, or rebuilds the cards through bindPermissionRows. That
 * pass records whether a must-allow card remains and which comes first. onFinishClicked then
 * scrolls to and pulses that card instead of closing.
 */
package com.obvania.buttonmaster.ui;

import androidx.core.app.NotificationManagerCompat;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.util.Locale;
import java.util.WeakHashMap;

import androidx.appcompat.app.ActionBar;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ActivityResultHandler;
import unnamed.AdController;
import unnamed.AdHelper;
import unnamed.AirGestureController;
import unnamed.AppHelper;
import unnamed.AttrIds;
import unnamed.BluetoothPermissions;
import unnamed.CardPulseUpdater;
import unnamed.ContextUtils;
import unnamed.CoreAttrIds;
import unnamed.DelayedRunnable;
import unnamed.DrawableIds;
import unnamed.ErrorHelper;
import unnamed.InsetsListener;
import unnamed.LayoutRes;
import unnamed.MenuRes;
import unnamed.OptionClickListener;
import unnamed.PermissionHelper;
import unnamed.PermissionItemBinding;
import unnamed.PermissionRequesterBinding;
import unnamed.PermissionTipBinding;
import unnamed.ReceiveContentCompat;
import unnamed.ResourceIds;
import unnamed.ResultContract;
import unnamed.ServiceHolder;
import unnamed.StringResourceIds;
import unnamed.ThemeColors;
import unnamed.ViewFinder;
import unnamed.WindowInsetsHelper;
import unnamed.WindowUtils;

/**
 * Works only after onCreate has bound every view: binding stays null otherwise, and
 * bindPermissionRows and onFinishClicked read it without a check. The feature id decides which
 * card sections bindPermissionRows fills, and id 0 turns every section on as a plain settings
 * list.
 */
public class ActivityFunctionPermissionRequester extends BaseActivity {
    /**
     * Id 0 is the one value that every section of bindPermissionRows accepts. For it the cards
     * show related-feature lists or no note instead of must/optional labels, the finish controls
     * and tip stay hidden, and the title is the permission settings title.
     */
    public static final int FUNCTION_NONE = 0;

    /**
     * Set once near the end of onCreate, after every required child view was found; when a lookup
     * fails it is never assigned and stays null.
     */
    public PermissionRequesterBinding binding;
    /**
     * Feature id. The default 1 is replaced in onCreate by the "function" extra, which also
     * defaults to 1 when absent, so a bare intent behaves like id 1.
     */
    public int function = 1;
    /**
     * Label for the finish menu item and bottom button; null or empty falls back to the default
     * finish string in both places.
     */
    public String positiveBtnName;
    /**
     * Feature name used in the tip. buildRequestIntent passes an empty string, and any empty value
     * makes onCreate pick a name from the feature id instead.
     */
    public String featureName;
    /**
     * Caller's request code, -1 when the extra is missing, copied back into the result intent by
     * finishWithResult.
     */
    public int requestCode;
    /**
     * Color for optional labels and related-function lists, resolved in onCreate from
     * colorOnSurfaceVariant with red as the fallback.
     */
    public int optionalColor;
    /**
     * Color for must-allow labels and tip highlights, resolved from colorPrimary with green as the
     * fallback.
     */
    public int mustAllowColor;
    /**
     * Set true by bindPermissionRows for ids that offer a finish action. onCreateOptionsMenu shows
     * the finish item only while both this and menuDoneEnabled are true.
     */
    public boolean finishVisible;

    // Smooth scroll state
    public boolean needsScroll = false;
    /**
     * Root of the first must-allow card met in the current bindPermissionRows pass, in section
     * order; onFinishClicked scrolls to it. Reset to null at the start of each pass.
     */
    public RelativeLayout firstUnresolvedView = null;
    /**
     * Starts false, so the first passes draw no pulses. onFinishClicked turns it on, and from then
     * on every rebind, including those from onResume, pulses the must-allow cards it shows.
     */
    public boolean highlightEnabled = false;

    // When set, the finish action is shown in the menu instead of the bottom button
    public boolean menuDoneEnabled = true;

    // The running pulse of each card, so a rebind replaces it and onDestroy stops it.
    private static final WeakHashMap<MaterialCardView, ValueAnimator> cardPulses = new WeakHashMap<>();

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity is started, as the activity result API requires.
     */
    public final ActivityResultLauncher settingsLauncher =
            registerForActivityResult(new ResultContract(1), new ActivityResultHandler(this, 3));

    /**
     * Extra number from the caller, -1 by default, written back unchanged into the result intent
     * alongside requestCode.
     */
    public int tagInt = -1;

    /**
     * Creates an intent to launch the permission requester for a function.
     *
     * @param function        The function id.
     * @param positiveBtnName Name of the finish button.
     * @param requestCode     The request code sent back in the result intent.
     * @param context         The context to use.
     */
    public static Intent buildRequestIntent(int function, String positiveBtnName, int requestCode, Context context) {
        // Passes an empty feature name and tag -1, so the tip falls back to the name derived from
        // the id and the result carries tag -1.
        return buildFullIntent(context, function, positiveBtnName, requestCode, "", -1);
    }

    /**
     * @param tagInt Extra number sent back in the result intent.
     */
    public static Intent buildFullIntent(
            Context context, int function, String btnName,
            int requestCode, String featureName, int tagInt) {
        // The extra keys written here are the ones onCreate reads. Renaming a key on only one side
        // silently yields the default value there.
        final Intent intent = new Intent(context, ActivityFunctionPermissionRequester.class);
        intent.putExtra("function", function);
        intent.putExtra("positiveBtnName", btnName);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("featureName", featureName);
        intent.putExtra("tagInt", tagInt);

        // Starting an activity from a context that is not an Activity, such as the application
        // context or a service, requires FLAG_ACTIVITY_NEW_TASK. setFlags replaces the flags of
        // this freshly built intent, which has none yet.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Creates an intent to launch the permission requester for a function, without extra
     * button name, request code or tag.
     */
    public static Intent buildFunctionIntent(int function, Context context) {
        // Only the id is written, so onCreate sees null for the button label and feature name, and
        // -1 for requestCode and tagInt.
        final Intent intent = new Intent(context, ActivityFunctionPermissionRequester.class);
        intent.putExtra("function", function);

        // Same NEW_TASK rule as in buildFullIntent for a context that is not an Activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Returns whether the requester still has a permission item to show for the specified
     * function; false lets the screen finish at once.
     */
    public static boolean isPermissionNeeded(int function) {
        // Reads the application context held by AppHelper, so the check needs no activity
        // instance. That context may be null, and several branches test for null before looking up
        // an intent.
        final Context context = AppHelper.appContext;
        // True means something is still unresolved and the screen should stay
        // open. Any id not matched by a branch falls through to the id 17 check and returns false.
        // That covers 2, 4, 6, 9, 12, 14 and 19, but onResume never asks about those.
        if (function != 1 && function != 25) {
            if (function != 13 && function != 7 && function != 8 && function != 10 && function != 11) {
                if (function == 3) {
                    // Id 3 is settled only when notifications are enabled and, from API 33, the
                    // notification permission is also held. Below API 33 the permission check is
                    // skipped. Example: on API 34 with notifications enabled but the permission
                    // missing, the method falls through to true.
                    if (NotificationManagerCompat.from(AppHelper.appContext).areNotificationsEnabled() && (Build.VERSION.SDK_INT < 33
                            || !PermissionHelper.isMissing(BluetoothPermissions.NOTIFICATION_PERMISSIONS))) {
                        return false;
                    }
                } else {
                    if (function != 5) {
                        if (function == 15) {
                            if (context == null) {
                                return false;
                            }
                            // Id 15 needs a card only when an auto-start settings intent can be
                            // built; a null context counts as nothing to show.
                            return ContextUtils.getAutoStartIntent(context) != null;
                        }
                        boolean allowed;
                        // Ids 18, 21, 22, 23 and 24 depend only on the write-settings grant, and
                        // ids 16 and 17 only on the overlay grant. Each returns the negation of
                        // that grant.
                        if (function != 18 && function != 22 && function != 23 && function != 24 && function != 21) {
                            if (function == 20) {
                                // Id 20 needs both the write-settings grant and notifications. &&
                                // binds tighter than ||, so the last two terms form one clause:
                                // API 33 or newer with the notification permission missing.
                                return !ContextUtils.canWriteSettings(context)
                                        || !NotificationManagerCompat.from(AppHelper.appContext).areNotificationsEnabled()
                                        || Build.VERSION.SDK_INT >= 33
                                        && PermissionHelper.isMissing(BluetoothPermissions.NOTIFICATION_PERMISSIONS);
                            }
                            if (function == 16) {
                                allowed = ContextUtils.canDrawOverlays(context);
                            } else {
                                if (function != 17) {
                                    return false;
                                }
                                allowed = ContextUtils.canDrawOverlays(context);
                            }
                        } else {
                            allowed = ContextUtils.canWriteSettings(context);
                        }
                        return !allowed;
                    }
                    // Id 5: an unsupported setting returns false, and so does any state other than
                    // 1 or 2. States 1 and 2 leave this block and reach the final return true.
                    if (!ContextUtils.supportsHomeShortcutSetting(context)) {
                        return false;
                    }
                    final int status = ContextUtils.getHomeShortcutState(context);
                    if (status != 1 && status != 2) {
                        return false;
                    }
                }
            } else {
                final int sdk = Build.VERSION.SDK_INT;
                // Ids 7, 8, 10, 11 and 13 first need three API-gated grants: the notification
                // permission for ids 8 and 11 from API 33, the battery-optimization exemption from
                // API 31 when a request intent exists, and overlays from API 29. If any of them is
                // missing, the condition fails and the method returns true. Example: on API 30, id
                // 13 with overlays denied passes the first clause (sdk < 33) and the second (sdk <
                // 31), then fails the third.
                if ((sdk < 33 || function != 8 && function != 11
                        || !PermissionHelper.isMissing(BluetoothPermissions.NOTIFICATION_PERMISSIONS))
                        && (sdk < 31 || ContextUtils.getBatteryOptimizationIntent(context) == null
                        || ContextUtils.isIgnoringBatteryOptimizations(context))
                        && (sdk < 29 || ContextUtils.canDrawOverlays(context))) {
                    // With every gated grant present, the remaining checks mirror the optional
                    // cards. An auto-start intent, a supported background-start setting not at
                    // state 0, or a lock-app intent each return true. Otherwise background
                    // restriction decides.
                    if (context == null || ContextUtils.getAutoStartIntent(context) == null) {
                        if (ContextUtils.supportsBackgroundStartSetting(context)
                                && ContextUtils.getBackgroundStartState(context) != 0) {
                            return true;
                        }
                        if (context == null || ContextUtils.getLockAppIntent(context) == null) {
                            return WindowUtils.isBackgroundRestricted(context);
                        }
                    }
                    return true;
                }
            }
        } else if (ContextUtils.canDrawOverlays(context)) {
            // With overlays granted, the same optional checks as in the block above apply. The
            // battery-optimization exemption is added, but only from API 34, matching where
            // bindPermissionRows shows the battery card for these ids.
            if (context == null || ContextUtils.getAutoStartIntent(context) == null) {
                if (ContextUtils.supportsBackgroundStartSetting(context) && ContextUtils.getBackgroundStartState(context) != 0
                        || Build.VERSION.SDK_INT >= 34 && ContextUtils.getBatteryOptimizationIntent(context) != null
                        && !ContextUtils.isIgnoringBatteryOptimizations(context)) {
                    return true;
                }
                // With no auto-start intent and no background-start or battery need, a lock-app
                // intent still keeps the screen open; without one the method returns false.
                if (context == null || ContextUtils.getLockAppIntent(context) == null) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    @Override
    public final boolean isEdgePanelSettings() {
        return true;
    }

    @Override
    public final void cancelBannerJob() {
        super.cancelBannerJob();
        // Runs the base cancellation first, then uses the base delayed-post helper to schedule
        // DelayedRunnable with argument 1 one second later.
        postDelayed2(1000L, new DelayedRunnable(this, 1));
    }

    /**
     * Empty body: a ready banner triggers no action on this screen.
     */
    @Override
    public final void onBannerReady() {
    }

    /**
     * Rebuilds every card for the current id, section by section in a fixed order: home shortcut,
     * notifications, overlays, background start with battery optimization, background activity,
     * auto launch, lock-app with optional auto start, then write settings. Each section either
     * hides its card or fills its title, summary, toggle or action button, and note. leftOver
     * turns true once any card is shown. A must-allow card sets needsScroll and may claim
     * firstUnresolvedView. The pass ends by setting up the finish controls and closes the screen
     * when it showed no card.
     */
    public final void bindPermissionRows() {
        // Both fields are recomputed from scratch on each pass, so a grant made since the last
        // pass clears them instead of leaving a stale scroll target.
        firstUnresolvedView = null;
        needsScroll = false;

        // True once any section shows a card. It is checked at the end so that a pass that showed
        // nothing closes the screen.
        boolean leftOver = false;
        // Whether the item of the current section must be allowed before finishing.
        boolean thisLeftOver;

        // Shortcut
        if (function == 5 || function == 6 || function == 0) {
            final int status = ContextUtils.getHomeShortcutState(this);
            final boolean statusKnown = status != -1;
            // When the shortcut setting is unsupported, the card is hidden whatever the state.
            if (ContextUtils.supportsHomeShortcutSetting(this)) {
                // States 1 and 2 count as not yet allowed, both here and in isPermissionNeeded.
                // For id 0, any known state is listed, with the toggle checked when allowed.
                if (status == 1 || status == 2 || statusKnown && function == 0) {
                    ((PermissionItemBinding) binding.requiredAddHomeButtonGroup).getRoot().setVisibility(View.VISIBLE);
                    ((ImageView) ((PermissionItemBinding) binding.requiredAddHomeButtonGroup).icon).setVisibility(View.GONE);
                    ((TextView) ((PermissionItemBinding) binding.requiredAddHomeButtonGroup).title)
                            .setText(StringResourceIds.lec_msg_home_shortcut_mi);
                    ((TextView) ((PermissionItemBinding) binding.requiredAddHomeButtonGroup).summary)
                            .setText(StringResourceIds.lec_enable_add_home_button_explain);
                    // Ids 5 and 6 reach this line only in state 1 or 2, so allowed is false for
                    // them. Only id 0 can arrive with allowed true, for example in state 0, which
                    // shows a checked toggle.
                    final boolean allowed = status != 1 && status != 2;
                    ((MySwitchButton) ((PermissionItemBinding) binding.requiredAddHomeButtonGroup).toggle).setVisibility(View.VISIBLE);
                    ((MaterialButton) ((PermissionItemBinding) binding.requiredAddHomeButtonGroup).actionButton).setVisibility(View.GONE);
                    ((MySwitchButton) ((PermissionItemBinding) binding.requiredAddHomeButtonGroup).toggle).setChecked(allowed);
                    ((MySwitchButton) ((PermissionItemBinding) binding.requiredAddHomeButtonGroup).toggle).setToggleBlocked(true);
                    ((MySwitchButton) ((PermissionItemBinding) binding.requiredAddHomeButtonGroup).toggle)
                            .setOnClickListener(new OptionClickListener(this, 0));
                    if (allowed) {
                        thisLeftOver = false;
                    } else {
                        // An unallowed shortcut card marks the pass as needing a scroll. Because
                        // this section runs first, it always becomes the scroll target, and it
                        // pulses once highlighting is on.
                        needsScroll = true;
                        if (firstUnresolvedView == null) {
                            firstUnresolvedView = ((PermissionItemBinding) binding.requiredAddHomeButtonGroup).getRoot();
                        }
                        if (highlightEnabled) {
                            animateCardPulse((MaterialCardView) ((PermissionItemBinding) binding.requiredAddHomeButtonGroup).card);
                        }
                        thisLeftOver = true;
                    }
                    // For id 0 the note lists the related feature instead of a must/optional
                    // label, and the note color is left as the layout sets it.
                    if (function == 0) {
                        final String text =
                                getString(StringResourceIds.lec_related_functions) +
                                        "\n- " + getString(StringResourceIds.lec_title_button_on_home);
                        ((TextView) ((PermissionItemBinding) binding.requiredAddHomeButtonGroup).note).setText(text);
                    } else {
                        // Ids 5 and 6 arrive here only in state 1 or 2, so thisLeftOver is true
                        // and the must-allow label is used.
                        if (thisLeftOver) {
                            ((TextView) ((PermissionItemBinding) binding.requiredAddHomeButtonGroup).note)
                                    .setText(StringResourceIds.lec_must_allow);
                            ((TextView) ((PermissionItemBinding) binding.requiredAddHomeButtonGroup).note)
                                    .setTextColor(mustAllowColor);
                        } else {
                            ((TextView) ((PermissionItemBinding) binding.requiredAddHomeButtonGroup).note)
                                    .setText(StringResourceIds.lec_optional_allow);
                            ((TextView) ((PermissionItemBinding) binding.requiredAddHomeButtonGroup).note)
                                    .setTextColor(optionalColor);
                        }
                    }
                    leftOver = true;
                } else {
                    ((PermissionItemBinding) binding.requiredAddHomeButtonGroup).getRoot().setVisibility(View.GONE);
                    leftOver = false;
                }
            } else {
                ((PermissionItemBinding) binding.requiredAddHomeButtonGroup).getRoot().setVisibility(View.GONE);
                leftOver = false;
            }
        }

        // Post notifications
        if (function == 3 || function == 4 || function == 20 || Build.VERSION.SDK_INT >= 33
                && (function == 8 || function == 9 || function == 11 || function == 1 || function == 2
                || function == 25 || function == 12) || function == 0) {
            // The card hides only when notifications are enabled and the permission is held. It
            // never hides for ids 4 and 0, which always list it with a toggle reflecting the
            // grant.
            if (NotificationManagerCompat.from(AppHelper.appContext).areNotificationsEnabled() &&
                    !PermissionHelper.isMissing(BluetoothPermissions.NOTIFICATION_PERMISSIONS) &&
                    function != 4 &&
                    function != 0) {
                ((PermissionItemBinding) binding.requiredPostNotificationGroup).getRoot().setVisibility(View.GONE);
            } else {
                ((PermissionItemBinding) binding.requiredPostNotificationGroup).getRoot().setVisibility(View.VISIBLE);
                ((ImageView) ((PermissionItemBinding) binding.requiredPostNotificationGroup).icon).setVisibility(View.GONE);
                ((TextView) ((PermissionItemBinding) binding.requiredPostNotificationGroup).title)
                        .setText(StringResourceIds.lec_permdesc_postNotification);
                // The summary depends on the id group. Ids 8, 9, 11 and 12 get the enable
                // suggestion. Ids 1, 2 and 25 get the restart tip, formatted with the floating
                // button title. Every other id hides the summary.
                if (function != 8 && function != 9 && function != 11 && function != 12) {
                    if (function != 1 && function != 2 && function != 25) {
                        ((TextView) ((PermissionItemBinding) binding.requiredPostNotificationGroup).summary)
                                .setVisibility(View.GONE);
                    } else {
                        ((TextView) ((PermissionItemBinding) binding.requiredPostNotificationGroup).summary)
                                .setText(getString(StringResourceIds.lec_notification_service_restart_tip,
                                        getString(StringResourceIds.lec_title_floating_button)));
                    }
                } else {
                    ((TextView) ((PermissionItemBinding) binding.requiredPostNotificationGroup).summary)
                            .setText(StringResourceIds.lec_setting_enable_suggest);
                }

                // Same grant test as the hide check above. The toggle mirrors it, is blocked, and
                // sends taps to the listener built with argument 7.
                boolean allowed = NotificationManagerCompat.from(AppHelper.appContext).areNotificationsEnabled()
                        && !PermissionHelper.isMissing(BluetoothPermissions.NOTIFICATION_PERMISSIONS);
                ((MySwitchButton) ((PermissionItemBinding) binding.requiredPostNotificationGroup).toggle).setVisibility(View.VISIBLE);
                ((MaterialButton) ((PermissionItemBinding) binding.requiredPostNotificationGroup).actionButton).setVisibility(View.GONE);
                ((MySwitchButton) ((PermissionItemBinding) binding.requiredPostNotificationGroup).toggle).setChecked(allowed);
                ((MySwitchButton) ((PermissionItemBinding) binding.requiredPostNotificationGroup).toggle).setToggleBlocked(true);
                ((MySwitchButton) ((PermissionItemBinding) binding.requiredPostNotificationGroup).toggle)
                        .setOnClickListener(new OptionClickListener(this, 7));
                // Must-allow status depends on the id, not on the grant. Ids 3, 4, 20 and 0 count
                // as must-allow here, and the other ids that reach this section get the optional
                // label.
                if (function != 8 && function != 9 && function != 11 && function != 12 &&
                        function != 1 && function != 2 && function != 25) {
                    needsScroll = true;
                    if (firstUnresolvedView == null) {
                        firstUnresolvedView = ((PermissionItemBinding) binding.requiredPostNotificationGroup).getRoot();
                    }
                    thisLeftOver = true;
                } else {
                    thisLeftOver = false;
                }
                if (highlightEnabled && thisLeftOver) {
                    animateCardPulse((MaterialCardView) ((PermissionItemBinding) binding.requiredPostNotificationGroup).card);
                }
                // For id 0 the related-functions text is written into the note, but the note is
                // then hidden, so this card shows no note on the settings list.
                if (function == 0) {
                    String text = getString(StringResourceIds.lec_related_functions) +
                            "\n- " + getString(StringResourceIds.lec_title_button_on_notification) +
                            "\n- " + getString(StringResourceIds.lec_title_screenshot) +
                            "\n- " + getString(StringResourceIds.lec_keep_screen_on) +
                            "\n- " + getString(StringResourceIds.lec_notification_service_restart);
                    ((TextView) ((PermissionItemBinding) binding.requiredPostNotificationGroup).note).setText(text);
                    ((TextView) ((PermissionItemBinding) binding.requiredPostNotificationGroup).note).setVisibility(View.GONE);
                } else {
                    if (thisLeftOver) {
                        ((TextView) ((PermissionItemBinding) binding.requiredPostNotificationGroup).note)
                                .setText(StringResourceIds.lec_must_allow);
                        ((TextView) ((PermissionItemBinding) binding.requiredPostNotificationGroup).note)
                                .setTextColor(mustAllowColor);
                    } else {
                        ((TextView) ((PermissionItemBinding) binding.requiredPostNotificationGroup).note)
                                .setText(StringResourceIds.lec_optional_allow);
                        ((TextView) ((PermissionItemBinding) binding.requiredPostNotificationGroup).note)
                                .setTextColor(optionalColor);
                    }
                }
                leftOver = true;
            }
        }
        // Overlay section. For several ids the card's visibility depends on
        // getBackgroundPopupIntent rather than on the overlay grant.
        if (function == 1 || function == 2 || function == 25 || function == 16 || function == 17 || function == 13
                || function == 14 || function == 7 || function == 8 || function == 9 || function == 10
                || function == 11 || function == 12 || function == 0) {
            // Display on top of other apps.
            boolean allowed = ContextUtils.canDrawOverlays(this);
            // The card hides only when every clause holds. Ids 1, 25, 16 and 17 need the overlay
            // grant. Ids 13, 7, 8, 10 and 11 need it only from API 29. Ids 9, 14 and 12 need, from
            // API 29, that no background-popup intent exists. Ids 0 and 2 need that on every API
            // level. Example: id 2 with overlays denied but no popup intent hides the card,
            // because no clause looks at the grant for id 2.
            if ((function != 1 || allowed) &&
                    (function != 25 || allowed) &&
                    (function != 16 || allowed) &&
                    (function != 17 || allowed) &&
                    (function != 13 && function != 7 && function != 8 && function != 10 && function != 11
                            || Build.VERSION.SDK_INT < 29 || allowed) &&
                    (function != 9 && function != 14 && function != 12
                            || Build.VERSION.SDK_INT < 29 || ContextUtils.getBackgroundPopupIntent(this) == null) &&
                    (function != 0 && function != 2 || ContextUtils.getBackgroundPopupIntent(this) == null)
            ) {
                ((PermissionItemBinding) binding.requiredFloatingOnScreenGroup).getRoot().setVisibility(View.GONE);
            } else {
                ((PermissionItemBinding) binding.requiredFloatingOnScreenGroup).getRoot().setVisibility(View.VISIBLE);
                ((ImageView) ((PermissionItemBinding) binding.requiredFloatingOnScreenGroup).icon).setVisibility(View.GONE);
                ((TextView) ((PermissionItemBinding) binding.requiredFloatingOnScreenGroup).title)
                        .setText(StringResourceIds.lec_display_over_other_apps);
                // Ids 1 and 25 always get the plain overlay explanation. Other ids get the
                // background-start restriction text from API 29 and the plain text below that
                // level.
                if (function != 1 && function != 25) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        ((TextView) ((PermissionItemBinding) binding.requiredFloatingOnScreenGroup).summary)
                                .setText(StringResourceIds.lec_restriction_from_background_explain);
                    } else {
                        ((TextView) ((PermissionItemBinding) binding.requiredFloatingOnScreenGroup).summary)
                                .setText(StringResourceIds.lec_display_over_other_apps_explain);
                    }
                } else {
                    ((TextView) ((PermissionItemBinding) binding.requiredFloatingOnScreenGroup).summary)
                            .setText(StringResourceIds.lec_display_over_other_apps_explain);
                }
                ((MySwitchButton) ((PermissionItemBinding) binding.requiredFloatingOnScreenGroup).toggle).setVisibility(View.VISIBLE);
                ((MaterialButton) ((PermissionItemBinding) binding.requiredFloatingOnScreenGroup).actionButton).setVisibility(View.GONE);
                ((MySwitchButton) ((PermissionItemBinding) binding.requiredFloatingOnScreenGroup).toggle).setChecked(allowed);
                ((MySwitchButton) ((PermissionItemBinding) binding.requiredFloatingOnScreenGroup).toggle).setToggleBlocked(true);
                ((MySwitchButton) ((PermissionItemBinding) binding.requiredFloatingOnScreenGroup).toggle)
                        .setOnClickListener(new OptionClickListener(this, 8));
                // Must-allow status follows whether a background-popup intent exists, not the
                // overlay toggle. Example: id 16 with overlays denied and no popup intent shows an
                // unchecked card labelled optional.
                thisLeftOver = ContextUtils.getBackgroundPopupIntent(this) != null;
                if (thisLeftOver) {
                    needsScroll = true;
                    if (firstUnresolvedView == null) {
                        firstUnresolvedView = ((PermissionItemBinding) binding.requiredFloatingOnScreenGroup).getRoot();
                    }
                    if (highlightEnabled) {
                        animateCardPulse((MaterialCardView) ((PermissionItemBinding) binding.requiredFloatingOnScreenGroup).card);
                    }
                }
                // The note is styled text: a must or optional label, then a related-functions
                // list, each under its own color span.
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                int begin;
                if (function != 0) {
                    if (thisLeftOver) {
                        stringBuilder.append(getString(StringResourceIds.lec_must_allow));
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later at the end out of
                        // this span, so the label color does not spread over the newlines and list
                        // that follow.
                        stringBuilder.setSpan(
                                new ForegroundColorSpan(mustAllowColor), 0,
                                stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    } else {
                        stringBuilder.append(getString(StringResourceIds.lec_optional_allow));
                        stringBuilder.setSpan(
                                new ForegroundColorSpan(optionalColor), 0,
                                stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    }
                    // begin marks where the label ends, and the later optionalColor span runs from
                    // here to the end, covering the two newlines and any list. For id 0 there is
                    // no label and begin is 0, so the whole note gets optionalColor.
                    begin = stringBuilder.length();
                    stringBuilder.append("\n");
                    stringBuilder.append("\n");
                } else {
                    begin = 0;
                }
                // Ids 1 and 25 get no related list, so their note is the label followed by two
                // newlines. The list adds shake from API 29, and two more entries when a proximity
                // sensor is present.
                if (function != 1 && function != 25) {
                    stringBuilder.append(getString(StringResourceIds.lec_related_functions));
                    stringBuilder.append("\n");
                    stringBuilder.append("- ").append(getString(StringResourceIds.lec_title_floating_button));
                    stringBuilder.append("\n");
                    stringBuilder.append("- ").append(getString(StringResourceIds.lec_title_edge_gestures));
                    stringBuilder.append("\n");
                    stringBuilder.append("- ").append(getString(StringResourceIds.lec_title_screenshot));
                    stringBuilder.append("\n");
                    stringBuilder.append("- ").append(getString(StringResourceIds.lec_title_record_screen));
                    if (Build.VERSION.SDK_INT >= 29) {
                        stringBuilder.append("\n");
                        stringBuilder.append("- ").append(getString(StringResourceIds.lec_title_shake_phone));
                        if (AirGestureController.hasProximitySensor()) {
                            stringBuilder.append("\n");
                            stringBuilder.append("- ").append(getString(StringResourceIds.lec_title_air_gesture));
                            stringBuilder.append("\n");
                            stringBuilder.append("- ").append(getString(StringResourceIds.lec_smart_flip_cover));
                        }
                    }
                }
                // Applied after all appends so that it ends at the final length. For ids 1 and 25
                // it covers only the two trailing newlines.
                stringBuilder.setSpan(
                        new ForegroundColorSpan(optionalColor), begin,
                        stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                ((TextView) ((PermissionItemBinding) binding.requiredFloatingOnScreenGroup).note).setText(stringBuilder);
                leftOver = true;
            }
        }
        // Background-start section. It also holds the API 31 battery-optimization block below, so
        // that block runs only for the ids listed here.
        if (function == 1 || function == 2 || function == 25 || function == 13 || function == 14 || function == 7
                || function == 8 || function == 9 || function == 10 || function == 11 || function == 12
                || function == 0) {
            // Starting activities from the background.
            if ((!ContextUtils.supportsBackgroundStartSetting(this) || ContextUtils.getBackgroundStartState(this) == 0) &&
                    (function != 9 || !ContextUtils.supportsBackgroundStartSetting(this)) &&
                    (function != 12 || !ContextUtils.supportsBackgroundStartSetting(this)) &&
                    (function != 14 || !ContextUtils.supportsBackgroundStartSetting(this)) &&
                    (function != 0 && function != 2 || !ContextUtils.supportsBackgroundStartSetting(this))
            ) {
                ((PermissionItemBinding) binding.requiredDisplayPopupWindowGroup).getRoot().setVisibility(View.GONE);
            } else {
                ((PermissionItemBinding) binding.requiredDisplayPopupWindowGroup).getRoot().setVisibility(View.VISIBLE);
                ((ImageView) ((PermissionItemBinding) binding.requiredDisplayPopupWindowGroup).icon).setVisibility(View.GONE);
                ((TextView) ((PermissionItemBinding) binding.requiredDisplayPopupWindowGroup).title)
                        .setText(StringResourceIds.lec_title_start_ui_in_background_mi);
                ((TextView) ((PermissionItemBinding) binding.requiredDisplayPopupWindowGroup).summary)
                        .setText(StringResourceIds.lec_msg_start_ui_in_background_mi);
                // State -1 replaces the toggle with an action button using listener argument 10.
                // Any other state shows a blocked toggle, checked only at state 0.
                if (ContextUtils.getBackgroundStartState(this) != -1) {
                    ((MySwitchButton) ((PermissionItemBinding) binding.requiredDisplayPopupWindowGroup).toggle)
                            .setVisibility(View.VISIBLE);
                    ((MaterialButton) ((PermissionItemBinding) binding.requiredDisplayPopupWindowGroup).actionButton)
                            .setVisibility(View.GONE);
                    ((MySwitchButton) ((PermissionItemBinding) binding.requiredDisplayPopupWindowGroup).toggle)
                            .setToggleBlocked(true);
                    ((MySwitchButton) ((PermissionItemBinding) binding.requiredDisplayPopupWindowGroup).toggle)
                            .setChecked(ContextUtils.getBackgroundStartState(this) == 0);
                    ((MySwitchButton) ((PermissionItemBinding) binding.requiredDisplayPopupWindowGroup).toggle).setOnClickListener(
                            new OptionClickListener(this, 9)
                    );
                } else {
                    ((MySwitchButton) ((PermissionItemBinding) binding.requiredDisplayPopupWindowGroup).toggle)
                            .setVisibility(View.GONE);
                    ((MaterialButton) ((PermissionItemBinding) binding.requiredDisplayPopupWindowGroup).actionButton)
                            .setVisibility(View.VISIBLE);
                    ((MaterialButton) ((PermissionItemBinding) binding.requiredDisplayPopupWindowGroup).actionButton).setOnClickListener(
                            new OptionClickListener(this, 10)
                    );
                }
                // This card never counts as must-allow. Outside id 0 it always carries the
                // optional label, and it never touches needsScroll or firstUnresolvedView.
                if (function == 0) {
                    final StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(getString(StringResourceIds.lec_related_functions))
                            .append("\n- ").append(getString(StringResourceIds.lec_title_floating_button))
                            .append("\n- ").append(getString(StringResourceIds.lec_title_shake_phone));
                    if (AirGestureController.hasProximitySensor()) {
                        stringBuilder.append("\n- ").append(getString(StringResourceIds.lec_title_air_gesture))
                                .append("\n- ").append(getString(StringResourceIds.lec_smart_flip_cover));
                    }
                    ((TextView) ((PermissionItemBinding) binding.requiredDisplayPopupWindowGroup).note).setText(stringBuilder);
                } else {
                    ((TextView) ((PermissionItemBinding) binding.requiredDisplayPopupWindowGroup).note)
                            .setText(StringResourceIds.lec_optional_allow);
                    ((TextView) ((PermissionItemBinding) binding.requiredDisplayPopupWindowGroup).note)
                            .setTextColor(optionalColor);
                }
                leftOver = true;
            }
            // Battery optimization
            if (Build.VERSION.SDK_INT >= 31) {
                // Battery optimization applies from API 31 to ids 7 through 14 and id 0, and from
                // API 34 also to ids 1, 2 and 25.
                if (function == 13 || function == 14 || function == 7 || function == 8 || function == 9
                        || function == 10 || function == 11 || function == 12
                        || Build.VERSION.SDK_INT >= 34 && (function == 1 || function == 2 || function == 25)
                        || function == 0) {
                    // Shown only while a request intent exists and the app is still optimized,
                    // which is why the toggle below is always set unchecked.
                    if (ContextUtils.getBatteryOptimizationIntent(this) != null
                            && !ContextUtils.isIgnoringBatteryOptimizations(this)) {
                        thisLeftOver = false;
                        // Must-allow only from API 34, and only when the v1_battery_opt_force flag
                        // is on. && binds tighter than ||, so the v1_fb_battery_opt_force flag
                        // applies only to ids 1 and 25. Both flags default to true. Example: on
                        // API 34 with both flags on, id 1 is must-allow while ids 2 and 9 stay
                        // optional.
                        if (Build.VERSION.SDK_INT >= 34) {
                            if ((function == 7 || function == 8 || function == 10 || function == 11
                                    || (function == 1 || function == 25)
                                    && ServiceHolder.getInstance().getConfigBoolean("v1_fb_battery_opt_force", true)
                                    || function == 13)
                                    && ServiceHolder.getInstance().getConfigBoolean("v1_battery_opt_force", true)) {
                                needsScroll = true;
                                if (firstUnresolvedView == null) {
                                    firstUnresolvedView = ((PermissionItemBinding) binding.requireIgnoreBatteryOptGroup).getRoot();
                                }
                                if (highlightEnabled) {
                                    animateCardPulse((MaterialCardView) ((PermissionItemBinding) binding.requireIgnoreBatteryOptGroup).card);
                                }
                                thisLeftOver = true;
                            }
                        }
                        ((PermissionItemBinding) binding.requireIgnoreBatteryOptGroup).getRoot().setVisibility(View.VISIBLE);
                        ((ImageView) ((PermissionItemBinding) binding.requireIgnoreBatteryOptGroup).icon).setVisibility(View.GONE);
                        ((TextView) ((PermissionItemBinding) binding.requireIgnoreBatteryOptGroup).title)
                                .setText(StringResourceIds.lec_disable_battery_opt_title);
                        ((TextView) ((PermissionItemBinding) binding.requireIgnoreBatteryOptGroup).summary)
                                .setText(StringResourceIds.lec_disable_battery_opt_desc);
                        ((MySwitchButton) ((PermissionItemBinding) binding.requireIgnoreBatteryOptGroup).toggle).setChecked(false);
                        ((MySwitchButton) ((PermissionItemBinding) binding.requireIgnoreBatteryOptGroup).toggle)
                                .setVisibility(View.VISIBLE);
                        ((MySwitchButton) ((PermissionItemBinding) binding.requireIgnoreBatteryOptGroup).toggle)
                                .setToggleBlocked(true);
                        ((MaterialButton) ((PermissionItemBinding) binding.requireIgnoreBatteryOptGroup).actionButton)
                                .setVisibility(View.GONE);
                        ((MySwitchButton) ((PermissionItemBinding) binding.requireIgnoreBatteryOptGroup).toggle).setOnClickListener(
                                new OptionClickListener(this, 11)
                        );
                        // For id 0 the note is hidden entirely.
                        if (function == 0) {
                            ((TextView) ((PermissionItemBinding) binding.requireIgnoreBatteryOptGroup).note)
                                    .setVisibility(View.GONE);
                        } else {
                            if (thisLeftOver) {
                                ((TextView) ((PermissionItemBinding) binding.requireIgnoreBatteryOptGroup).note)
                                        .setText(StringResourceIds.lec_must_allow);
                                ((TextView) ((PermissionItemBinding) binding.requireIgnoreBatteryOptGroup).note)
                                        .setTextColor(mustAllowColor);
                            } else {
                                ((TextView) ((PermissionItemBinding) binding.requireIgnoreBatteryOptGroup).note)
                                        .setText(StringResourceIds.lec_optional_allow);
                                ((TextView) ((PermissionItemBinding) binding.requireIgnoreBatteryOptGroup).note)
                                        .setTextColor(optionalColor);
                            }
                        }
                        leftOver = true;
                    } else {
                        ((PermissionItemBinding) binding.requireIgnoreBatteryOptGroup).getRoot().setVisibility(View.GONE);
                    }
                }
            }
        }

        // Background-activity section for ids 14, 9, 12 and 0.
        if (function == 14 || function == 9 || function == 12 || function == 0) {
            // Together the clauses hide the card exactly when the app is not background-restricted
            // and no background-activity intent exists.
            if (!WindowUtils.isBackgroundRestricted(this) &&
                    ContextUtils.getBackgroundActivityIntent(this) == null &&
                    (function != 9 || ContextUtils.getBackgroundActivityIntent(this) == null) &&
                    (function != 12 || ContextUtils.getBackgroundActivityIntent(this) == null) &&
                    (function != 14 || ContextUtils.getBackgroundActivityIntent(this) == null) &&
                    (function != 0 || ContextUtils.getBackgroundActivityIntent(this) == null)) {
                ((PermissionItemBinding) binding.requireNoLimitBackgroundActivityGroup).getRoot().setVisibility(View.GONE);
            } else {
                ((PermissionItemBinding) binding.requireNoLimitBackgroundActivityGroup).getRoot().setVisibility(View.VISIBLE);
                ((ImageView) ((PermissionItemBinding) binding.requireNoLimitBackgroundActivityGroup).icon)
                        .setVisibility(View.GONE);
                ((TextView) ((PermissionItemBinding) binding.requireNoLimitBackgroundActivityGroup).title)
                        .setText(StringResourceIds.lec_title_not_limit_background_activities);
                ((TextView) ((PermissionItemBinding) binding.requireNoLimitBackgroundActivityGroup).summary)
                        .setText(StringResourceIds.lec_title_not_limit_background_activities_explain);
                // An active restriction shows an unchecked, blocked toggle and makes the card
                // must-allow. Without a restriction the card offers only an action button with
                // argument 1 and stays optional.
                if (WindowUtils.isBackgroundRestricted(this)) {
                    ((MySwitchButton) ((PermissionItemBinding) binding.requireNoLimitBackgroundActivityGroup).toggle)
                            .setVisibility(View.VISIBLE);
                    ((MaterialButton) ((PermissionItemBinding) binding.requireNoLimitBackgroundActivityGroup).actionButton)
                            .setVisibility(View.GONE);
                    ((MySwitchButton) ((PermissionItemBinding) binding.requireNoLimitBackgroundActivityGroup).toggle)
                            .setToggleBlocked(true);
                    ((MySwitchButton) ((PermissionItemBinding) binding.requireNoLimitBackgroundActivityGroup).toggle)
                            .setChecked(false);
                    ((MySwitchButton) ((PermissionItemBinding) binding.requireNoLimitBackgroundActivityGroup).toggle)
                            .setOnClickListener(new OptionClickListener(this, 12));
                    needsScroll = true;
                    if (firstUnresolvedView == null) {
                        firstUnresolvedView = ((PermissionItemBinding) binding.requireNoLimitBackgroundActivityGroup).getRoot();
                    }
                    if (highlightEnabled) {
                        animateCardPulse((MaterialCardView) ((PermissionItemBinding) binding.requireNoLimitBackgroundActivityGroup).card);
                    }
                    thisLeftOver = true;
                } else {
                    ((MySwitchButton) ((PermissionItemBinding) binding.requireNoLimitBackgroundActivityGroup).toggle)
                            .setVisibility(View.GONE);
                    ((MaterialButton) ((PermissionItemBinding) binding.requireNoLimitBackgroundActivityGroup).actionButton)
                            .setVisibility(View.VISIBLE);
                    ((MaterialButton) ((PermissionItemBinding) binding.requireNoLimitBackgroundActivityGroup).actionButton)
                            .setOnClickListener(new OptionClickListener(this, 1));
                    thisLeftOver = false;
                }
                if (function == 0) {
                    ((TextView) ((PermissionItemBinding) binding.requireNoLimitBackgroundActivityGroup).note)
                            .setVisibility(View.GONE);
                } else {
                    if (thisLeftOver) {
                        ((TextView) ((PermissionItemBinding) binding.requireNoLimitBackgroundActivityGroup).note)
                                .setText(StringResourceIds.lec_must_allow);
                        ((TextView) ((PermissionItemBinding) binding.requireNoLimitBackgroundActivityGroup).note)
                                .setTextColor(mustAllowColor);
                    } else {
                        ((TextView) ((PermissionItemBinding) binding.requireNoLimitBackgroundActivityGroup).note)
                                .setText(StringResourceIds.lec_optional_allow);
                        ((TextView) ((PermissionItemBinding) binding.requireNoLimitBackgroundActivityGroup).note)
                                .setTextColor(optionalColor);
                    }
                }
                leftOver = true;
            }
        }
        // Required auto-launch section. The card shows only when the device requires auto start
        // and a settings intent exists, and outside id 0 it is always optional.
        if (function == 1 || function == 2 || function == 13 || function == 14 || function == 7 || function == 8
                || function == 9 || function == 10 || function == 11 || function == 12 || function == 15
                || function == 25 || function == 0) {
            // Auto launch
            if (ContextUtils.isAutoStartRequired(this) && ContextUtils.getAutoStartIntent(this) != null) {
                ((PermissionItemBinding) binding.requiredAppAutoStartGroup).getRoot().setVisibility(View.VISIBLE);
                ((ImageView) ((PermissionItemBinding) binding.requiredAppAutoStartGroup).icon).setVisibility(View.GONE);
                ((MySwitchButton) ((PermissionItemBinding) binding.requiredAppAutoStartGroup).toggle).setVisibility(View.GONE);
                ((TextView) ((PermissionItemBinding) binding.requiredAppAutoStartGroup).title)
                        .setText(StringResourceIds.lec_title_auto_launch_app);
                ((TextView) ((PermissionItemBinding) binding.requiredAppAutoStartGroup).summary)
                        .setText(StringResourceIds.lec_msg_auto_launch_app);
                ((MaterialButton) ((PermissionItemBinding) binding.requiredAppAutoStartGroup).actionButton)
                        .setVisibility(View.VISIBLE);
                ((MaterialButton) ((PermissionItemBinding) binding.requiredAppAutoStartGroup).actionButton).setOnClickListener(
                        new OptionClickListener(this, 2)
                );
                if (function == 0) {
                    String text = getString(StringResourceIds.lec_related_functions) +
                            "\n- " + getString(StringResourceIds.lec_title_floating_button) +
                            "\n- " + getString(StringResourceIds.lec_title_shake_phone);
                    if (AirGestureController.hasProximitySensor()) {
                        text += "\n- " + getString(StringResourceIds.lec_title_air_gesture)
                                + "\n- " + getString(StringResourceIds.lec_smart_flip_cover);
                    }
                    // Of this card's lists, only id 0's adds the accessibility service entry.
                    text += "\n- " + getString(StringResourceIds.lec_app_accessibility_service);
                    ((TextView) ((PermissionItemBinding) binding.requiredAppAutoStartGroup).note).setText(text);
                } else {
                    ((TextView) ((PermissionItemBinding) binding.requiredAppAutoStartGroup).note)
                            .setText(StringResourceIds.lec_optional_allow);
                    ((TextView) ((PermissionItemBinding) binding.requiredAppAutoStartGroup).note)
                            .setTextColor(optionalColor);
                }
                leftOver = true;
            } else {
                ((PermissionItemBinding) binding.requiredAppAutoStartGroup).getRoot().setVisibility(View.GONE);
            }
        }
        // Lock-app and optional auto-start section for ids 2, 14, 9, 12 and 0. Both cards are
        // optional, and neither affects scrolling.
        if (function == 2 || function == 14 || function == 9 || function == 12 || function == 0) {

            // The lock-app card shows whenever a lock-app intent exists. Its toggle and title are
            // hidden, leaving an action button with argument 3.
            final boolean locked = ContextUtils.getLockAppIntent(this) != null;
            if (locked) {
                ((PermissionItemBinding) binding.requireBoostLockedAppGroup).getRoot().setVisibility(View.VISIBLE);
                ((ImageView) ((PermissionItemBinding) binding.requireBoostLockedAppGroup).icon).setVisibility(View.GONE);
                ((MySwitchButton) ((PermissionItemBinding) binding.requireBoostLockedAppGroup).toggle).setVisibility(View.GONE);
                ((TextView) ((PermissionItemBinding) binding.requireBoostLockedAppGroup).title).setVisibility(View.GONE);
                // String.format inserts the app name for the current mode into the localized
                // message using the default locale. With the title hidden, this summary is the
                // card's main text.
                final String text = String.format(Locale.getDefault(),
                        getString(StringResourceIds.lec_msg_mi_set_locked_app), AppHelper.getAppNameForMode(true, isPremium()));
                ((TextView) ((PermissionItemBinding) binding.requireBoostLockedAppGroup).summary).setText(text);
                ((MaterialButton) ((PermissionItemBinding) binding.requireBoostLockedAppGroup).actionButton)
                        .setVisibility(View.VISIBLE);
                ((MaterialButton) ((PermissionItemBinding) binding.requireBoostLockedAppGroup).actionButton).setOnClickListener(
                        new OptionClickListener(this, 3)
                );
                if (function == 0) {
                    String text2 = getString(StringResourceIds.lec_related_functions) +
                            "\n- " + getString(StringResourceIds.lec_title_floating_button) +
                            "\n- " + getString(StringResourceIds.lec_title_shake_phone);
                    if (AirGestureController.hasProximitySensor()) {
                        text2 += "\n- " + getString(StringResourceIds.lec_title_air_gesture)
                                + "\n- " + getString(StringResourceIds.lec_smart_flip_cover);
                    }
                    ((TextView) ((PermissionItemBinding) binding.requireBoostLockedAppGroup).note).setText(text2);
                } else {
                    ((TextView) ((PermissionItemBinding) binding.requireBoostLockedAppGroup).note)
                            .setText(StringResourceIds.lec_optional_allow);
                    ((TextView) ((PermissionItemBinding) binding.requireBoostLockedAppGroup).note)
                            .setTextColor(optionalColor);
                }
                leftOver = true;
            } else {
                ((PermissionItemBinding) binding.requireBoostLockedAppGroup).getRoot().setVisibility(View.GONE);
            }
            // Complements the required auto-launch card: this one shows when auto start is not
            // required but an intent exists, so within one pass at most one of the two appears.
            if (!ContextUtils.isAutoStartRequired(this) && ContextUtils.getAutoStartIntent(this) != null) {
                ((PermissionItemBinding) binding.optionalAppAutoStartGroup).getRoot().setVisibility(View.VISIBLE);
                ((ImageView) ((PermissionItemBinding) binding.optionalAppAutoStartGroup).icon).setVisibility(View.GONE);
                ((MySwitchButton) ((PermissionItemBinding) binding.optionalAppAutoStartGroup).toggle).setVisibility(View.GONE);
                // A device check chooses between two title strings.
                if (ContextUtils.isHuawei(this)) {
                    ((TextView) ((PermissionItemBinding) binding.optionalAppAutoStartGroup).title)
                            .setText(StringResourceIds.lec_title_auto_launch_app_huawei);
                } else {
                    ((TextView) ((PermissionItemBinding) binding.optionalAppAutoStartGroup).title)
                            .setText(StringResourceIds.lec_title_auto_launch_app);
                }
                ((TextView) ((PermissionItemBinding) binding.optionalAppAutoStartGroup).summary)
                        .setText(StringResourceIds.lec_msg_auto_launch_app);
                ((MaterialButton) ((PermissionItemBinding) binding.optionalAppAutoStartGroup).actionButton)
                        .setVisibility(View.VISIBLE);
                ((MaterialButton) ((PermissionItemBinding) binding.optionalAppAutoStartGroup).actionButton).setOnClickListener(
                        new OptionClickListener(this, 4)
                );
                if (function == 0) {
                    final String text = getString(StringResourceIds.lec_related_functions) +
                            "\n- " + getString(StringResourceIds.lec_title_floating_button);
                    ((TextView) ((PermissionItemBinding) binding.optionalAppAutoStartGroup).note).setText(text);
                } else {
                    ((TextView) ((PermissionItemBinding) binding.optionalAppAutoStartGroup).note)
                            .setText(StringResourceIds.lec_optional_allow);
                    ((TextView) ((PermissionItemBinding) binding.optionalAppAutoStartGroup).note)
                            .setTextColor(optionalColor);
                }
                leftOver = true;
            } else {
                ((PermissionItemBinding) binding.optionalAppAutoStartGroup).getRoot().setVisibility(View.GONE);
            }
            // Below API 30 this card is hidden; bindPermissionRows never makes it visible.
            if (Build.VERSION.SDK_INT < 30) {
                ((PermissionItemBinding) binding.optionalIgnoreBatteryOptGroup).getRoot().setVisibility(View.GONE);
            }
        }
        // Write-settings section for ids 18 through 24 and id 0.
        if (function == 18 || function == 19 || function == 20 || function == 23 || function == 24
                || function == 22 || function == 21 || function == 0) {
            // Write system settings.
            final boolean allowed = ContextUtils.canWriteSettings(this);
            // Ids 0 and 19 always list the card; the other ids list it only while the grant is
            // missing.
            if (function == 0 || function == 19 || !allowed) {
                // Ids 18, 20, 21, 22 and 23 make the card must-allow, while ids 24, 19 and 0 keep
                // it optional. needsScroll is raised only when the card is must-allow and still
                // not granted.
                thisLeftOver = function == 20 || function == 21 || function == 18 || function == 23 || function == 22;
                if (thisLeftOver && !allowed) {
                    needsScroll = true;
                }
                ((PermissionItemBinding) binding.requireWriteSystemSettingsGroup).getRoot().setVisibility(View.VISIBLE);
                ((ImageView) ((PermissionItemBinding) binding.requireWriteSystemSettingsGroup).icon).setVisibility(View.GONE);
                ((TextView) ((PermissionItemBinding) binding.requireWriteSystemSettingsGroup).title)
                        .setText(StringResourceIds.lec_modify_system_settings);
                ((TextView) ((PermissionItemBinding) binding.requireWriteSystemSettingsGroup).summary)
                        .setText(StringResourceIds.lec_modify_system_settings_explain);
                ((MySwitchButton) ((PermissionItemBinding) binding.requireWriteSystemSettingsGroup).toggle)
                        .setVisibility(View.VISIBLE);
                ((MySwitchButton) ((PermissionItemBinding) binding.requireWriteSystemSettingsGroup).toggle).setChecked(allowed);
                ((MySwitchButton) ((PermissionItemBinding) binding.requireWriteSystemSettingsGroup).toggle).setOnClickListener(
                        new OptionClickListener(this, 5)
                );
                // Same two-span layout as the overlay note: a label colored by must or optional
                // status, then the related list in optionalColor starting at begin.
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                int begin;
                if (function != 0) {
                    if (thisLeftOver) {
                        stringBuilder.append(getString(StringResourceIds.lec_must_allow));
                        stringBuilder.setSpan(
                                new ForegroundColorSpan(mustAllowColor), 0,
                                stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    } else {
                        stringBuilder.append(getString(StringResourceIds.lec_optional_allow));
                        stringBuilder.setSpan(
                                new ForegroundColorSpan(optionalColor), 0,
                                stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    }
                    begin = stringBuilder.length();
                    stringBuilder.append("\n");
                    stringBuilder.append("\n");
                } else {
                    begin = 0;
                }
                stringBuilder.append(getString(StringResourceIds.lec_related_functions));
                stringBuilder.append("\n");
                stringBuilder.append("- ").append(getString(StringResourceIds.lec_alternate_lock_method));
                stringBuilder.append("\n");
                stringBuilder.append("- ").append(getString(StringResourceIds.lec_keep_screen_on));
                stringBuilder.append("\n");
                stringBuilder.append("- ").append(getString(StringResourceIds.lec_screen_auto_rotate));
                stringBuilder.append("\n");
                stringBuilder.append("- ").append(getString(StringResourceIds.lec_screen_timeout));
                stringBuilder.append("\n");
                stringBuilder.append("- ").append(getString(StringResourceIds.lec_screen_brightness));
                stringBuilder.append("\n");
                stringBuilder.append("- ").append(getString(StringResourceIds.lec_wi_fi));
                stringBuilder.setSpan(
                        new ForegroundColorSpan(optionalColor), begin,
                        stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                ((TextView) ((PermissionItemBinding) binding.requireWriteSystemSettingsGroup).note).setText(stringBuilder);
                // Matches the needsScroll test above, so a card that raised needsScroll can also
                // become the scroll target and pulse.
                if (function != 0 && (function == 20 || function == 21 || function == 18 || function == 22
                        || function == 23) && !allowed) {
                    if (firstUnresolvedView == null) {
                        firstUnresolvedView = ((PermissionItemBinding) binding.requireWriteSystemSettingsGroup).getRoot();
                    }
                    if (highlightEnabled) {
                        animateCardPulse((MaterialCardView) ((PermissionItemBinding) binding.requireWriteSystemSettingsGroup).card);
                    }
                }
                leftOver = true;
            }
        }
        // Ids 0, 2, 4, 6, 9, 12, 14 and 19 get no finish action; the same set hides the tip in
        // onCreate and skips the early close in onResume. Other ids set finishVisible, and the
        // bottom bar with its finish button is set up only when config turns the menu action off.
        // The cancel button is hidden in every case.
        if (function != 0 && function != 2 && function != 4 && function != 6 && function != 9
                && function != 14 && function != 12 && function != 19) {
            finishVisible = true;
            if (!menuDoneEnabled) {
                ((LinearLayout) binding.navigationButtons).setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(positiveBtnName)) {
                    ((Button) binding.finishButton).setText(StringResourceIds.lec_nv_button_finish);
                } else {
                    ((Button) binding.finishButton).setText(positiveBtnName);
                }
                ((Button) binding.finishButton).setOnClickListener(new OptionClickListener(this, 6));
            }
            ((Button) binding.cancelButton).setVisibility(View.GONE);
        } else {
            ((LinearLayout) binding.navigationButtons).setVisibility(View.GONE);
            ((Button) binding.finishButton).setVisibility(View.GONE);
            ((Button) binding.cancelButton).setVisibility(View.GONE);
        }
        // A pass that showed no card closes the screen with a result, even for an id without a
        // finish action, such as id 0.
        if (!leftOver) {
            finishWithResult();
        }
    }

    /**
     * Handles the finish menu item. When the last pass left a must-allow card, it turns on
     * highlighting and rebinds so the card pulses. It then scrolls to the first such card if that
     * card is not fully visible, posts DelayedRunnable with argument 0 for 100 ms later, and
     * returns without closing. Otherwise it closes with a result.
     */
    public final void onFinishClicked() {
        if (needsScroll) {
            highlightEnabled = true;
            // The rebind recomputes needsScroll and firstUnresolvedView from the current grants,
            // and it can close the screen itself if no card remains.
            bindPermissionRows();
            try {
                View targetView = firstUnresolvedView;
                if (targetView != null) {
                    int top = targetView.getTop();
                    int bottom = firstUnresolvedView.getBottom();
                    // The visible height is the scroll view's height minus its vertical padding.
                    // Example: with scrollY 200 and height 800, a card from 1100 to 1300 ends past
                    // 1000, so the view scrolls to 1100. A card from 300 to 500 already lies
                    // inside, and no scroll happens.
                    int height = ((ScrollView) binding.scrollView).getHeight()
                            - ((ScrollView) binding.scrollView).getPaddingTop()
                            - ((ScrollView) binding.scrollView).getPaddingBottom();
                    if (top < ((ScrollView) binding.scrollView).getScrollY()
                            || bottom > ((ScrollView) binding.scrollView).getScrollY() + height) {
                        ((ScrollView) binding.scrollView).smoothScrollTo(0, top);
                    }
                    // Posted on the target card's view for 100 ms later, after any scroll has
                    // started.
                    firstUnresolvedView.postDelayed(new DelayedRunnable(this, 0), 100L);
                }
            } catch (Exception ignore) {}
            return;
        }
        finishWithResult();
    }

    /**
     * Fades the card between the error-container and floating-background theme colors, 900 ms each
     * way, repeating forever. Red is the fallback when an attribute cannot be resolved. The
     * animator is kept per card, so a rebind with highlighting on replaces the running pulse, and
     * onDestroy stops it.
     */
    public static void animateCardPulse(MaterialCardView card) {
        int start = ThemeColors.resolveColor(card.getContext(), AttrIds.colorErrorContainer, Color.RED);
        int end = ThemeColors.resolveColor(card.getContext(), CoreAttrIds.colorBackgroundFloating, Color.RED);

        // Removing and cancelling the old animator keeps one pulse per card, so repeated rebinds
        // with highlighting on do not stack animators on the same card.
        ValueAnimator previous = cardPulses.remove(card);
        if (previous != null) {
            previous.cancel();
        }
        // ofObject with ArgbEvaluator blends each color channel separately; interpolating the
        // packed ints with ofInt would pass through unrelated colors.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), start, end);
        animator.setDuration(900L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new CardPulseUpdater(card, 0));
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // The map keys are weak, so an entry does not by itself keep a card alive. The animator is
        // stored before it starts, so a later rebind or onDestroy can find and cancel it.
        cardPulses.put(card, animator);
        animator.start();
    }

    public final void finishWithResult() {
        // Reuses the launching intent as the result data, so every extra the screen was started
        // with goes back as well. requestCode and tagInt are rewritten with the current field
        // values.
        Intent intent = getIntent();
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("tagInt", tagInt);
        // Always RESULT_OK, whether all grants were made or a pass simply showed no card.
        setResult(RESULT_OK, intent);
        finish();
        // overridePendingTransition(0, 0) right after finish removes the closing animation.
        overridePendingTransition(0, 0);
    }

    /**
     * The banner configuration is an empty ad list built by AdHelper.
     */
    @Override
    public final AdController getBannerAdConfig() {
        return AdHelper.createEmptyAdList(this);
    }

    @Override
    public final ViewGroup getBannerContainer() {
        // The banner goes into lunaGroup, which onCreate requires to exist.
        return (RelativeLayout) binding.lunaGroup;
    }

    /**
     * Reads the launch extras, config and colors before inflating, because the tip built later in
     * this method needs them. It looks up the required child views one at a time inside labeled
     * blocks. Each lookup first stores its id, so a missing view breaks out to a failure report
     * that names that id. Only when every view exists does it build the binding, set the content,
     * configure the toolbar and fill the tip.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        function = intent.getIntExtra("function", 1);

        positiveBtnName = intent.getStringExtra("positiveBtnName");
        featureName = intent.getStringExtra("featureName");
        requestCode = intent.getIntExtra("requestCode", -1);

        ServiceHolder holder = ServiceHolder.getInstance();
        // The v1_menu_done flag, true by default, decides whether finishing is offered in the
        // toolbar menu or in the bottom button bar.
        menuDoneEnabled = holder.getConfigBoolean("v1_menu_done", true);

        tagInt = intent.getIntExtra("tagInt", -1);

        optionalColor = ThemeColors.resolveColor(this, AttrIds.colorOnSurfaceVariant, Color.RED);
        mustAllowColor = ThemeColors.resolveColor(this, AttrIds.colorPrimary, Color.GREEN);

        // Inflated without a parent and not attached; setContentView attaches it later, and its
        // root must be a RelativeLayout for the cast below.
        View root = getLayoutInflater().inflate(LayoutRes.act_function_permission_requester, null, false);
        int id;
        // Breaking out of this block reports the id held in id; a successful pass returns before
        // it reaches that report.
        missingView: {
            id = ResourceIds.cancel;
            Button cancelButton = (Button) ViewFinder.findChildViewById(id, root);
            if (cancelButton == null) {
                break missingView;
            }
            id = ResourceIds.finish;
            Button finishButton = (Button) ViewFinder.findChildViewById(id, root);
            if (finishButton == null) {
                break missingView;
            }
            id = ResourceIds.luna_group;
            RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.findChildViewById(id, root);
            if (lunaGroup == null) {
                break missingView;
            }
            id = ResourceIds.navigation_buttons;
            LinearLayout navigationButtons = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (navigationButtons == null) {
                break missingView;
            }
            id = ResourceIds.optional_app_auto_start_group;
            View optionalAppAutoStartView = ViewFinder.findChildViewById(id, root);
            if (optionalAppAutoStartView == null) {
                break missingView;
            }
            PermissionItemBinding optionalAppAutoStart = PermissionItemBinding.bind(optionalAppAutoStartView);
            id = ResourceIds.optional_hide_floating_on_screen_notification_group;
            View hideFloatingView = ViewFinder.findChildViewById(id, root);
            if (hideFloatingView == null) {
                break missingView;
            }
            // This group is bound, but the binding is not kept; the view must still exist for the
            // screen to open.
            PermissionItemBinding.bind(hideFloatingView);
            id = ResourceIds.optional_ignore_battery_opt_group;
            View optionalIgnoreBatteryOptView = ViewFinder.findChildViewById(id, root);
            if (optionalIgnoreBatteryOptView == null) {
                break missingView;
            }
            PermissionItemBinding optionalIgnoreBatteryOpt = PermissionItemBinding.bind(optionalIgnoreBatteryOptView);
            id = ResourceIds.permission_tip;
            View tipView = ViewFinder.findChildViewById(id, root);
            if (tipView == null) {
                break missingView;
            }
            int tipId;
            // Inner block for the tip's children. A failure here reports tipId, resolved through
            // the tip view's resources, instead of id.
            missingTipView: {
                tipId = ResourceIds.badge;
                View badge = ViewFinder.findChildViewById(tipId, tipView);
                if (badge == null) {
                    break missingTipView;
                }
                tipId = ResourceIds.bottom_tip_group;
                RelativeLayout bottomTipGroup = (RelativeLayout) ViewFinder.findChildViewById(tipId, tipView);
                if (bottomTipGroup == null) {
                    break missingTipView;
                }
                tipId = ResourceIds.dismiss_btn;
                // Some tip children are only checked for presence and are not passed into the tip
                // binding.
                if ((MaterialButton) ViewFinder.findChildViewById(tipId, tipView) == null) {
                    break missingTipView;
                }
                tipId = ResourceIds.image;
                if ((ImageView) ViewFinder.findChildViewById(tipId, tipView) == null) {
                    break missingTipView;
                }
                tipId = ResourceIds.text1;
                TextView tipText = (TextView) ViewFinder.findChildViewById(tipId, tipView);
                if (tipText == null) {
                    break missingTipView;
                }
                tipId = ResourceIds.text_group;
                if ((LinearLayout) ViewFinder.findChildViewById(tipId, tipView) == null) {
                    break missingTipView;
                }
                tipId = ResourceIds.tip_image;
                if ((ImageView) ViewFinder.findChildViewById(tipId, tipView) == null) {
                    break missingTipView;
                }
                tipId = ResourceIds.top_group;
                RelativeLayout topGroup = (RelativeLayout) ViewFinder.findChildViewById(tipId, tipView);
                if (topGroup == null) {
                    break missingTipView;
                }
                tipId = ResourceIds.vip;
                if ((ImageView) ViewFinder.findChildViewById(tipId, tipView) == null) {
                    break missingTipView;
                }
                // The tip binding keeps only the container, badge, bottom group, message text and
                // top group.
                PermissionTipBinding permissionTip =
                        new PermissionTipBinding((RelativeLayout) tipView, badge, bottomTipGroup, tipText, topGroup);
                // The remaining row lookups sit inside the tip block but break out of the outer
                // block, so their failures still report through id.
                id = ResourceIds.require_boost_locked_app_group;
                View boostLockedAppView = ViewFinder.findChildViewById(id, root);
                if (boostLockedAppView == null) {
                    break missingView;
                }
                PermissionItemBinding requireBoostLockedApp = PermissionItemBinding.bind(boostLockedAppView);
                id = ResourceIds.require_ignore_battery_opt_group;
                View ignoreBatteryOptView = ViewFinder.findChildViewById(id, root);
                if (ignoreBatteryOptView == null) {
                    break missingView;
                }
                PermissionItemBinding requireIgnoreBatteryOpt = PermissionItemBinding.bind(ignoreBatteryOptView);
                id = ResourceIds.require_no_limit_background_activity_group;
                View noLimitBackgroundView = ViewFinder.findChildViewById(id, root);
                if (noLimitBackgroundView == null) {
                    break missingView;
                }
                PermissionItemBinding requireNoLimitBackgroundActivity = PermissionItemBinding.bind(noLimitBackgroundView);
                id = ResourceIds.require_write_system_settings_group;
                View writeSystemSettingsView = ViewFinder.findChildViewById(id, root);
                if (writeSystemSettingsView == null) {
                    break missingView;
                }
                PermissionItemBinding requireWriteSystemSettings = PermissionItemBinding.bind(writeSystemSettingsView);
                id = ResourceIds.required_add_home_button_group;
                View addHomeButtonView = ViewFinder.findChildViewById(id, root);
                if (addHomeButtonView == null) {
                    break missingView;
                }
                PermissionItemBinding requiredAddHomeButton = PermissionItemBinding.bind(addHomeButtonView);
                id = ResourceIds.required_app_auto_start_group;
                View appAutoStartView = ViewFinder.findChildViewById(id, root);
                if (appAutoStartView == null) {
                    break missingView;
                }
                PermissionItemBinding requiredAppAutoStart = PermissionItemBinding.bind(appAutoStartView);
                id = ResourceIds.required_display_popup_window_group;
                View displayPopupWindowView = ViewFinder.findChildViewById(id, root);
                if (displayPopupWindowView == null) {
                    break missingView;
                }
                PermissionItemBinding requiredDisplayPopupWindow = PermissionItemBinding.bind(displayPopupWindowView);
                id = ResourceIds.required_floating_on_screen_group;
                View floatingOnScreenView = ViewFinder.findChildViewById(id, root);
                if (floatingOnScreenView == null) {
                    break missingView;
                }
                PermissionItemBinding requiredFloatingOnScreen = PermissionItemBinding.bind(floatingOnScreenView);
                id = ResourceIds.required_post_notification_group;
                View postNotificationView = ViewFinder.findChildViewById(id, root);
                if (postNotificationView == null) {
                    break missingView;
                }
                PermissionItemBinding requiredPostNotification = PermissionItemBinding.bind(postNotificationView);
                id = ResourceIds.scroll_view;
                ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(id, root);
                if (scrollView == null) {
                    break missingView;
                }
                id = ResourceIds.scroll_view_items;
                // scroll_view_items is only checked, not kept; bindPermissionRows reaches the
                // cards through their own bindings.
                if ((LinearLayout) ViewFinder.findChildViewById(id, root) == null) {
                    break missingView;
                }
                id = ResourceIds.topAppBar;
                MaterialToolbar topAppBar = (MaterialToolbar) ViewFinder.findChildViewById(id, root);
                if (topAppBar == null) {
                    break missingView;
                }
                RelativeLayout rootLayout = (RelativeLayout) root;
                // All nineteen views found above go into one binding, which the rest of the class
                // reads.
                binding = new PermissionRequesterBinding(rootLayout, cancelButton, finishButton, lunaGroup,
                        navigationButtons, optionalAppAutoStart, optionalIgnoreBatteryOpt, permissionTip,
                        requireBoostLockedApp, requireIgnoreBatteryOpt, requireNoLimitBackgroundActivity,
                        requireWriteSystemSettings, requiredAddHomeButton, requiredAppAutoStart,
                        requiredDisplayPopupWindow, requiredFloatingOnScreen, requiredPostNotification,
                        scrollView, topAppBar);
                setContentView(rootLayout);

                ActionBar actionBar = getSupportActionBar();
                // The action bar may be absent, so it is configured only when present. Every id
                // except 0 replaces the up arrow with a close icon.
                if (actionBar != null) {
                    actionBar.show();
                    if (function != 0) {
                        actionBar.setHomeAsUpIndicator(DrawableIds.ic_close_24);
                    }
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
                // Id 0 uses the permission settings title; other ids show the app name for the
                // current mode, centered in the toolbar.
                if (function == 0) {
                    setTitle(StringResourceIds.lec_title_permission_settings);
                } else {
                    setTitle(AppHelper.getAppNameForMode(true, isPremium()));
                    ((MaterialToolbar) binding.topAppBar).setTitleCentered(true);
                }

                // The tip is hidden for the same no-finish ids as the finish controls and
                // onResume's early close; the three sets must stay equal when an id is added.
                boolean showTip = function != 0 && function != 2 && function != 6 && function != 4
                        && function != 9 && function != 12 && function != 14 && function != 19;
                if (showTip) {
                    ((RelativeLayout) ((PermissionTipBinding) binding.permissionTip).container).setVisibility(View.VISIBLE);
                    String featureName2 = featureName;
                    // An empty caller-supplied name is replaced by a title chosen from the id. Ids
                    // without a case, such as 5, 15 or 24, get an empty name and fall back to the
                    // generic tip.
                    if (TextUtils.isEmpty(featureName2)) {
                        switch (function) {
                            case 1:
                                featureName2 = getString(StringResourceIds.lec_title_floating_button);
                                break;
                            case 3:
                                featureName2 = getString(StringResourceIds.lec_title_button_on_notification);
                                break;
                            case 13:
                                featureName2 = getString(StringResourceIds.lec_title_shake_phone);
                                break;
                            case 25:
                                featureName2 = getString(StringResourceIds.lec_title_edge_gestures);
                                break;
                            case 7:
                            case 8:
                                featureName2 = getString(StringResourceIds.lec_title_air_gesture);
                                break;
                            case 10:
                            case 11:
                                featureName2 = getString(StringResourceIds.lec_smart_flip_cover);
                                break;
                            case 16:
                                featureName2 = getString(StringResourceIds.lec_title_screenshot);
                                break;
                            case 17:
                                featureName2 = getString(StringResourceIds.lec_title_record_screen);
                                break;
                            case 18:
                            case 19:
                                featureName2 = getString(StringResourceIds.lec_alternate_lock_method);
                                break;
                            case 20:
                                featureName2 = getString(StringResourceIds.lec_keep_screen_on);
                                break;
                            case 21:
                                featureName2 = getString(StringResourceIds.lec_screen_auto_rotate);
                                break;
                            case 22:
                                featureName2 = getString(StringResourceIds.lec_screen_timeout);
                                break;
                            case 23:
                                featureName2 = getString(StringResourceIds.lec_screen_brightness);
                                break;
                            default:
                                featureName2 = "";
                                break;
                        }
                    }
                    // With no name, the generic tip is used, with the must-allow word highlighted
                    // in mustAllowColor.
                    if (TextUtils.isEmpty(featureName2)) {
                        ((TextView) ((PermissionTipBinding) binding.permissionTip).message).setText(AppHelper.highlightSpan(mustAllowColor,
                                getString(StringResourceIds.lec_permission_tip),
                                getString(StringResourceIds.lec_must_allow)));
                    } else {
                        final String must = getString(StringResourceIds.lec_must_allow);
                        // The feature tip is formatted with the name and the must-allow word.
                        // highlightText is then applied twice, so both inserted parts take
                        // mustAllowColor.
                        SpannableString spannable = AppHelper.highlightText(
                                AppHelper.highlightText(
                                        new SpannableString(getString(StringResourceIds.lec_permission_feature_tip,
                                                featureName2, must)),
                                        featureName2, mustAllowColor),
                                must, mustAllowColor
                        );
                        ((TextView) ((PermissionTipBinding) binding.permissionTip).message).setText(spannable);
                    }
                } else {
                    ((RelativeLayout) ((PermissionTipBinding) binding.permissionTip).container).setVisibility(View.GONE);
                }
                RelativeLayout contentRoot = (RelativeLayout) binding.root;
                // Insets handling is attached last, to the same root view that was passed to
                // setContentView.
                InsetsListener insetsListener = new InsetsListener(26);
                WeakHashMap viewMap = ReceiveContentCompat.viewMap;
                WindowInsetsHelper.setInsetsListener(contentRoot, insetsListener);
                return;
            }
            // Reached by breaking out of the tip block; the message names the missing tip child
            // through tipId.
            ErrorHelper.fail("Missing required view with ID: "
                    .concat(tipView.getResources().getResourceName(tipId)));
            return;
        }
        // Reached by breaking out of the outer block; getResourceName turns the stored id into its
        // resource name for the message.
        ErrorHelper.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Shows the finish item only when config puts finishing in the menu and a bindPermissionRows
     * pass has set finishVisible. Its title uses the same fallback as the bottom button.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_permission_request, menu);
        MenuItem completeMenuItem = menu.findItem(ResourceIds.action_finish);

        final boolean shouldShowMenuItem = menuDoneEnabled && finishVisible;

        if (shouldShowMenuItem) {
            completeMenuItem.setVisible(true);
            if (TextUtils.isEmpty(positiveBtnName)) {
                completeMenuItem.setTitle(StringResourceIds.lec_nv_button_finish);
            } else {
                completeMenuItem.setTitle(positiveBtnName);
            }
        } else {
            completeMenuItem.setVisible(false);
        }
        return true;
    }

    /**
     * Routes the finish item through onFinishClicked, so must-allow cards still stop the screen
     * from closing. Every other item goes to the base class.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == ResourceIds.action_finish) {
            onFinishClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebinding on every resume picks up grants the user made in system settings screens while
     * this activity was paused.
     */
    @Override
    public final void onResume() {
        super.onResume();
        int function = this.function;
        // Outside the no-finish set, the screen closes before any row is bound when
        // isPermissionNeeded reports nothing left.
        if (function != 0 &&
                function != 2 &&
                function != 6 &&
                function != 4 &&
                function != 9 &&
                function != 14 &&
                function != 12 &&
                function != 19 &&
                !isPermissionNeeded(function)) {
            finishWithResult();
            return;
        }
        bindPermissionRows();
    }

    /**
     * binding is null when onCreate failed to find a view, so then there is nothing to clean up.
     * The six cards listed are exactly the ones bindPermissionRows can pulse. Each animator is
     * removed from the static map and cancelled, so an infinite animation does not outlive the
     * screen.
     */
    @Override
    public void onDestroy() {
        if (binding != null) {
            for (Object item : new Object[] {binding.requiredAddHomeButtonGroup, binding.requiredPostNotificationGroup,
                    binding.requiredFloatingOnScreenGroup, binding.requireIgnoreBatteryOptGroup,
                    binding.requireNoLimitBackgroundActivityGroup, binding.requireWriteSystemSettingsGroup}) {
                ValueAnimator pulse = cardPulses.remove((MaterialCardView) ((PermissionItemBinding) item).card);
                if (pulse != null) {
                    pulse.cancel();
                }
            }
        }
        super.onDestroy();
    }

    /**
     * Fixed screen name, the same for every feature id.
     */
    @Override
    public final String getScreenName() {
        return "Permissions";
    }
}
