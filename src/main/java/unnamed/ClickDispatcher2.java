/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The constructor
 * stores a case number and two context objects, and onClick switches on that number, casts both
 * objects to the types that case expects and runs a single action. The actions launch the action
 * picker through a screen's result launcher, toggle list selection, switch system brightness mode,
 * copy text to the clipboard, and open settings, store or share screens chosen by a row's string
 * key. No state is kept between clicks besides the three final fields; everything else is read
 * from or written to the host objects. A case number paired with objects of other types fails with
 * ClassCastException at that case's first cast.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.obvania.buttonmaster.edge.ActivityEdgeMultiSettings;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.newversion.theme.ActivityThemeColorChooser;
import com.obvania.buttonmaster.newversion.uninstall.ui.UninstallAppActivity;
import com.obvania.buttonmaster.ui.ActivityAccBtnSettings;
import com.obvania.buttonmaster.ui.ActivityAccessibilitySetup;
import com.obvania.buttonmaster.ui.ActivityAirGestureSettings;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityCustomCenterScreenToast;
import com.obvania.buttonmaster.ui.ActivityCustomTextSettings;
import com.obvania.buttonmaster.ui.ActivityFlipCoverSettings;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityHelpTranslation;
import com.obvania.buttonmaster.ui.ActivityLockScreenSettings;
import com.obvania.buttonmaster.ui.ActivityLockTouchScreenSettings;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.ActivityMenuTemplates;
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.ActivityPhysicalBtnSettings;
import com.obvania.buttonmaster.ui.ActivityPickerAction;
import com.obvania.buttonmaster.ui.ActivityQuickSettings;
import com.obvania.buttonmaster.ui.ActivityReleaseNote;
import com.obvania.buttonmaster.ui.ActivityScreenRecorderSettings;
import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;
import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;
import com.obvania.buttonmaster.ui.FragmentBasicSettings;
import com.obvania.buttonmaster.ui.FragmentOtherInfo;
import com.smaato.sdk.core.util.Objects;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

// Shared click listener; caseId selects which handler runs for the given host and extra objects.
public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick; a number with no branch makes the click do nothing.
     */
    public final int caseId;
    /**
     * First context object; its type depends on caseId: an activity, fragment, adapter, dialog,
     * controller or Kotlin Function0.
     */
    public final Object host;
    /**
     * Second context object, also typed per case, such as a ButtonItem, SharedPreferences, a
     * string key, a Context, a Button or a BatteryStyle.
     */
    public final Object extra;

    /**
     * Stores the three values unchecked, so a caseId that does not match the object types only
     * fails when the view is clicked.
     */
    public ClickDispatcher2(int caseId, Object host, Object extra) {
        this.caseId = caseId;
        this.host = host;
        this.extra = extra;
    }

    /**
     * Each branch returns after its one action; the clicked view is used only by case 15, and only
     * to make sure it is non-null.
     */
    @Override
    public final void onClick(View view) {
        int id = this.caseId;
        // Only case 4 uses this, as the clipboard text when the item's custom text is empty, so
        // null never reaches ClipData.
        String emptyText = "";
        // Only case 7 assigns this, holding the adapter position of the newly selected item.
        Integer selectedIndex = null;
        Object extraObj = this.extra;
        Object hostObj = this.host;
        switch (id) {
            case 0: {
                ActivityAccBtnSettings settings = (ActivityAccBtnSettings) hostObj;
                ButtonItem item = (ButtonItem) extraObj;
                androidx.activity.result.ActivityResultLauncher queue = settings.activityLauncher;
                String tag = ActivityPickerAction.TAG;
                // The chosen action comes back through activityLauncher, to whatever
                // registered it. Case 5 is the same launch from the quick settings screen with its
                // own numeric arguments.
                queue.launch(ActionFactory.buildPickerIntent(settings, 15, 2012, 4000, item, 1014L));
                return;
            }
            case 1: {
                Function0 function = (Function0) hostObj;
                ActivityButtonSettings settings = (ActivityButtonSettings) extraObj;
                int requestCode = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                // Runs the supplied callback first and refreshes the current item only afterwards,
                // so the refresh shows whatever the callback changed.
                function.invoke();
                settings.refreshCurrentItem();
                return;
            }
            case 2: {
                StickerRadioAdapter stickerAdapter = (StickerRadioAdapter) hostObj;
                BatteryStyle style = (BatteryStyle) extraObj;
                // Passes the style bound to this row to the adapter's own click callback; the
                // adapter's selection is not changed here.
                stickerAdapter.clickListener.invoke(style);
                return;
            }
            case 3: {
                ActivityCustomTextSettings settings = (ActivityCustomTextSettings) hostObj;
                SharedPreferences preferences = (SharedPreferences) extraObj;
                ActivityCustomTextSettingsBinding binding = settings.binding;
                // If the click arrives before binding is set, throwUninitialized reports it, and
                // the throw null after it keeps execution from going on with a null binding.
                if (binding == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                ((LinearLayout) binding.layoutTip).setVisibility(8);
                // Records the dismissal under show_custom_text_settings_tip; apply() writes to
                // disk asynchronously, so the click returns before the write ends.
                preferences.edit().putBoolean("show_custom_text_settings_tip", false).apply();
                return;
            }
            case 4: {
                Context context = (ActivityPerformActionHelper) hostObj;
                ButtonItem item = (ButtonItem) extraObj;
                String s1 = item.getCustomTextContent();
                String text = !TextUtils.isEmpty(s1) ? s1 : emptyText;
                // getSystemService can return null; in that case nothing is copied and no toast
                // appears, so the toast only follows a completed copy.
                ClipboardManager systemService = (ClipboardManager) context.getSystemService("clipboard");
                ClipData data = ClipData.newPlainText("text", text);
                if (systemService != null) {
                    systemService.setPrimaryClip(data);
                    AppHelper.showShortToast(context, context.getString(StringResourceIds.lec_copied));
                }
                return;
            }
            case 5: {
                ActivityQuickSettings settings = (ActivityQuickSettings) hostObj;
                ButtonItem item = (ButtonItem) extraObj;
                androidx.activity.result.ActivityResultLauncher queue = settings.settingsLauncher;
                String tag = ActivityPickerAction.TAG;
                queue.launch(ActionFactory.buildPickerIntent(settings, 18, 2016, 4000, item, 1015L));
                return;
            }
            case 6: {
                ActivityScreenshotSettings settings = (ActivityScreenshotSettings) hostObj;
                String text = (String) extraObj;
                // The clicked text is passed as both leading string arguments and the explanation
                // string as the last; how they are laid out is decided by showInfoDialog.
                AppHelper.showInfoDialog(settings, text, text, settings.getString(StringResourceIds.lec_fix_screenshot_artifacts_explain));
                return;
            }
            case 7: {
                AppListAdapter adapter = (AppListAdapter) hostObj;
                OptionItem option = (OptionItem) extraObj;
                // Positions are looked up in the adapter's current list, so the notified indices
                // match the rows on screen.
                java.util.List differ = adapter.getCurrentList();
                LinkedHashSet selectedPackages = adapter.selectedPackages;
                // Selection is tracked by option.packageName, so two options sharing it toggle
                // together.
                boolean wasChecked = adapter.isChecked(option);
                // Computed before any change to the selection, and handed to the listener at the
                // end of the case.
                boolean nowChecked = !wasChecked;
                // In single choice (multiSelect: the share mode's one target, as AppListAdapter.isChecked
                // reads it), clicking the selected option clears it, so having nothing selected is valid.
                if (adapter.multiSelect) {
                    // Captured before the change so the refresh step can tell whether the
                    // selection went from empty to non-empty or back.
                    boolean hadSelection = !selectedPackages.isEmpty();
                    OptionItem previousItem = adapter.selectedItem;
                    if (!wasChecked) {
                        adapter.selectedItem = option;
                        selectedPackages.clear();
                        selectedPackages.add(option.packageName);
                    } else {
                        adapter.selectedItem = null;
                        selectedPackages.clear();
                    }
                    // Crossing between empty and non-empty rebinds every row; otherwise only the
                    // old and new rows are notified. Example: selection at position 2, user taps
                    // position 5: hadSelection is true and the set is still non-empty, so
                    // positions 2 and 5 are notified. Tapping 5 again empties the set, so the
                    // whole list is rebound.
                    if (hadSelection != !selectedPackages.isEmpty()) {
                        adapter.notifyDataSetChanged();
                    } else {
                        OptionItem currentItem = adapter.selectedItem;
                        LinkedHashSet set = new LinkedHashSet<>();
                        if (previousItem != null) {
                            // indexOf returns -1 for an item that is no longer in the list; it
                            // becomes null and is skipped, so no notify is sent for a missing row.
                            int indexOf = differ.indexOf(previousItem);
                            Integer indexValue = indexOf;
                            if (indexOf < 0) {
                                indexValue = null;
                            }
                            if (indexValue != null) {
                                set.add(indexValue);
                            }
                        }
                        if (currentItem != null) {
                            int indexOf = differ.indexOf(currentItem);
                            Integer indexValue = indexOf;
                            if (indexOf < 0) {
                                indexValue = null;
                            }
                            selectedIndex = indexValue;
                            if (selectedIndex != null) {
                                set.add(selectedIndex);
                            }
                        }
                        // When neither item is found in the list, the code rebinds everything
                        // instead of sending no update at all.
                        if (set.isEmpty()) {
                            adapter.notifyDataSetChanged();
                        } else {
                            Iterator iterator = set.iterator();
                            while (iterator.hasNext()) {
                                adapter.notifyItemChanged(((Number) iterator.next()).intValue());
                            }
                        }
                    }
                } else {
                    // Many-at-once path: only this option's package is added or removed, and only
                    // its row is notified; other selections stay as they are.
                    String value = option.packageName;
                    if (!wasChecked) {
                        selectedPackages.add(value);
                    } else {
                        selectedPackages.remove(value);
                    }
                    adapter.notifyItemChanged(differ.indexOf(option));
                }
                // Called in both modes after the adapter has been told to redraw, with the option
                // and its new checked state.
                adapter.listener.invoke(option, nowChecked);
                return;
            }
            case 8: {
                CustomActionFragment fragment = (CustomActionFragment) hostObj;
                Button button = (Button) extraObj;
                androidx.activity.result.ActivityResultLauncher queue = fragment.pickerLauncher;
                String tag = ActivityPickerAction.TAG;
                Context context = button.getContext();
                context.getClass();
                // mFloatingButtonItem must be set before the click; otherwise throwUninitialized
                // fires and the picker is not launched.
                ButtonItem floatingItem = fragment.mFloatingButtonItem;
                if (floatingItem == null) {
                    LateinitChecks.throwUninitialized("mFloatingButtonItem");
                    throw null;
                }
                // Launches the picker for the floating button item with this fragment's arguments
                // (1, 2011, 0, -1L), built from the button's context; the result returns through
                // pickerLauncher.
                queue.launch(ActionFactory.buildPickerIntent(context, 1, 2011, 0, floatingItem, -1L));
                return;
            }
            case 9: {
                PermissionSlideFragment fragment = (PermissionSlideFragment) hostObj;
                Context context = (Context) extraObj;
                // Set before leaving for the system settings page, so the fragment knows on resume
                // to move to the next slide; it stays set even when no settings intent is found
                // below.
                fragment.pendingNextSlideOnResume = true;
                ValueAnimator animator = fragment.animator;
                if (animator != null) {
                    // ValueAnimator.end() jumps the running animation to its final value instead
                    // of leaving it part-way while the settings page is open.
                    animator.end();
                }
                if (ContextUtils.isMiui(context)) {
                    // On MIUI the center-screen toast is scheduled, with argument 9, before the
                    // settings page opens.
                    ActivityCustomCenterScreenToast.scheduleToast(9, context);
                }
                Context context1 = fragment.getContext();
                if (context1 != null) {
                    // The intent can be null; then the click only sets the flag and stops the
                    // animation, and no page opens.
                    Intent intent = ContextUtils.getPermissionSettingsIntent(context1);
                    if (intent != null) {
                        // 335544320 is FLAG_ACTIVITY_NEW_TASK combined with
                        // FLAG_ACTIVITY_CLEAR_TOP.
                        intent.addFlags(335544320);
                        context1.startActivity(intent);
                    }
                }
                return;
            }
            // Case 10 (a copy of the colour picker dialog's shade click, reading the dialog's private
            // fields; nothing creates it and the app shows the served ColorPickerDialog itself) is cut.
            case 11: {
                BrightnessDialog dialog = (BrightnessDialog) hostObj;
                Context context = (FragmentActivity) extraObj;
                // The switch, not the system setting, decides the direction, and it is flipped
                // before the write, so it changes even when the write below fails.
                boolean checked = dialog.autoBrightnessSwitch.isChecked();
                SwitchCompat compat = dialog.autoBrightnessSwitch;
                if (checked) {
                    compat.setChecked(false);
                    try {
                        // Mode 0 is SCREEN_BRIGHTNESS_MODE_MANUAL; only IllegalArgumentException
                        // is caught, and it is shown as a not-supported toast.
                        Settings.System.putInt(context.getContentResolver(), "screen_brightness_mode", 0);
                    } catch (IllegalArgumentException ex) {
                        AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_msg_not_support_function));
                    }
                    Context activity = dialog.getActivity();
                    // The slider holds an offset from minBrightness: with slider 40 and
                    // minBrightness 10 the level written is 50, and only if 50 lies within
                    // minBrightness..maxBrightness. Nothing is written when the dialog has no
                    // activity.
                    int value = (int) dialog.slider.getValue();
                    if (activity != null) {
                        int minValue = dialog.minBrightness;
                        int newValue = value + minValue;
                        if (newValue >= minValue && newValue <= dialog.maxBrightness) {
                            Settings.System.putInt(activity.getContentResolver(), "screen_brightness", newValue);
                        }
                    }
                } else {
                    compat.setChecked(true);
                    try {
                        // Mode 1 is SCREEN_BRIGHTNESS_MODE_AUTOMATIC; the stored brightness level
                        // is left as it is.
                        Settings.System.putInt(context.getContentResolver(), "screen_brightness_mode", 1);
                    } catch (IllegalArgumentException ex) {
                        AppHelper.showLongToastNoCancel(context, context.getString(StringResourceIds.lec_msg_not_support_function));
                    }
                }
                return;
            }
            // Case 12 (Mintegral's feedback layout) is cut like case 17 and up.
            case 13: {
                SettingsListAdapter adapter = (SettingsListAdapter) hostObj;
                String key = (String) extraObj;
                // With no listener set on the adapter the click does nothing.
                AdvancedSettingsCallback callback = (AdvancedSettingsCallback) adapter.listener;
                if (callback != null) {
                    FragmentAdvancedSettings fragment = callback.fragment;
                    // Each key is tested in its own if rather than else-if, and keys compare
                    // ignoring case; because the keys all differ, one click runs at most one
                    // branch.
                    boolean isScreenshot = key.equalsIgnoreCase("SCREENSHOT");
                    // i is only a flag for the language branch below: it starts at 1 and is
                    // cleared to 0 when the preselection match should run.
                    int i = 1;
                    if (isScreenshot) {
                        ActivityScreenshotSettings.startWithListVisibility(AppHelper.appContext, true);
                    }
                    if (key.equalsIgnoreCase("SCREEN_RECORDER")) {
                        ActivityScreenRecorderSettings.launch(AppHelper.appContext, true);
                    }
                    if (key.equalsIgnoreCase("LOCK_TOUCH_SCREEN")) {
                        Context appContext = AppHelper.appContext;
                        Intent intent = new Intent(appContext, ActivityLockTouchScreenSettings.class);
                        // Starting an activity from the application context needs
                        // FLAG_ACTIVITY_NEW_TASK; 335544320 is that flag with
                        // FLAG_ACTIVITY_CLEAR_TOP.
                        intent.setFlags(335544320);
                        appContext.startActivity(intent);
                    }
                    if (key.equalsIgnoreCase("LOCK_SCREEN")) {
                        ActivityLockScreenSettings.start(AppHelper.appContext);
                    }
                    if (key.equalsIgnoreCase("UNINSTALL")) {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            int resultCode = UninstallAppActivity.RESULT_CODE;
                            // Skipped when the fragment is no longer attached to an activity.
                            ResourceUtils.openUninstallScreen(activity);
                        }
                    }
                    if (key.equalsIgnoreCase("BACKUP_RESTORE")) {
                        String[] items = {fragment.getString(StringResourceIds.lec_backup_to_local_or_cloud),
                                fragment.getString(StringResourceIds.lec_restore_from_local_or_cloud)};
                        String title = AppHelper.formatLocalized(fragment.getActivity(), "%1$s/%2$s", fragment.getString(StringResourceIds.lec_backup),
                                fragment.getString(StringResourceIds.lec_restore));
                        AlertDialogBuilder builder = DialogFactory.createDialog(true);
                        // -1 leaves both items unchecked at first; the picked item is handled by a
                        // new AdvancedSettingsCallback for this fragment.
                        builder.setChoiceItems(items, -1, new AdvancedSettingsCallback(fragment), true, null, null);
                        builder.setTitleText(title);
                        // ProxyDispatcher(8) is the close handler shared with the theme, dynamic
                        // colour and language dialogs.
                        builder.setNegativeButton(StringResourceIds.lec_nv_button_close, new ProxyDispatcher(8));
                        builder.show(fragment.getChildFragmentManager(), "backup/restore dlg");
                    }
                    if (key.equalsIgnoreCase("THEME")) {
                        AlertDialogBuilder builder = DialogFactory.createDialog(true);
                        FeatureSettings2 settings = AppPreferences2.settings;
                        int themeMode = settings.getNightMode();
                        boolean pureBlack = settings.isPureBlack();
                        CharSequence[] sequences = {fragment.getString(StringResourceIds.lec_use_system_default),
                                fragment.getString(StringResourceIds.lec_app_theme_light), fragment.getString(StringResourceIds.lec_app_theme_dark),
                                fragment.getString(StringResourceIds.theme_pure_black)};
                        // Pure black outranks the night mode: pureBlack gives 3; otherwise night
                        // mode 2 gives 2, 1 gives 1 and any other value 0. For example, night mode
                        // 2 with pure black on still preselects index 3.
                        int checkedIndex = pureBlack ? 3 : (themeMode == 2 ? 2 : (themeMode == 1 ? 1 : 0));
                        // The array lines up with the four labels; only the pure black row gets an
                        // icon value, the filled premium icon while pure black is active, and the
                        // other three get -1.
                        int[] icons = new int[4];
                        icons[0] = -1;
                        icons[1] = -1;
                        icons[2] = -1;
                        Context appContext = AppHelper.appContext;
                        if (pureBlack) {
                            icons[3] = DrawableIds2.ic_premium_s_filled;
                        } else {
                            icons[3] = DrawableIds2.ic_premium_s;
                        }
                        // DialogActionHandler receives the current pure black state, the fragment
                        // and the builder, and acts on the picked row.
                        builder.setChoiceItems(sequences, checkedIndex, new DialogActionHandler(pureBlack, fragment, builder), true, icons, null);
                        builder.setTitleRes(StringResourceIds.lec_theme_change);
                        builder.setNegativeButton(StringResourceIds.lec_nv_button_close, new ProxyDispatcher(8));
                        builder.show(fragment.getChildFragmentManager(), "theme chooser");
                    }
                    if (key.equalsIgnoreCase("THEME_COLOR")) {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            // With pure black on, the colour chooser is not opened and a toast
                            // explains why; otherwise the chooser's result returns through
                            // themeColorLauncher.
                            if (AppPreferences2.settings.isPureBlack()) {
                                AppHelper.showLongToastNoCancel(activity, fragment.getString(StringResourceIds.theme_color_disabled_pure_black));
                            } else {
                                Intent intent = new Intent(activity, ActivityThemeColorChooser.class);
                                fragment.themeColorLauncher.launch(intent);
                            }
                        }
                    }
                    if (key.equalsIgnoreCase("DYNAMIC_COLOR")) {
                        // The row is found by its tag; if that row is not currently in the
                        // recycler view, findViewWithTag returns null and no dialog is shown.
                        View colorView = fragment.recyclerView.findViewWithTag("DYNAMIC_COLOR");
                        if (colorView != null) {
                            AlertDialogBuilder builder = new AlertDialogBuilder();
                            builder.setTitleRes(StringResourceIds.lec_dynamic_color_title);
                            builder.setMessageRes(StringResourceIds.lec_restart_app);
                            builder.setNegativeButton(android.R.string.cancel, new ProxyDispatcher(8));
                            // The OK button hands the fragment and the row view to
                            // RestartAppListener with case 6.
                            builder.setPositiveButton(android.R.string.ok, new RestartAppListener(6, fragment, colorView), true);
                            builder.show(fragment.getChildFragmentManager(), "restart app dlg");
                        }
                    }
                    if (key.equalsIgnoreCase("CHANGE_LANGUAGE")) {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            AlertDialogBuilder builder = DialogFactory.createDialog(true);
                            ArrayList list = LocaleHelper.getLanguageOptions(activity);
                            String[] labels = new String[list.size()];
                            boolean isApi28 = LocaleHelper.IS_API_28_OR_HIGHER;
                            // i is cleared, enabling the match below, when running below API 28 or
                            // when no language is saved; on API 28+ with a saved language i stays
                            // 1 and index 0 is preselected.
                            if (!isApi28 || TextUtils.isEmpty(AppPreferences2.settings.getLanguage())) {
                                i = 0;
                            }
                            Locale locale;
                            // On API 28+ options are compared with the device locale, below it
                            // with the saved locale.
                            if (isApi28) {
                                locale = LocaleHelper.getDeviceLocale(activity);
                            } else {
                                locale = LocaleHelper.getSavedLocale(activity);
                            }
                            int selectedLanguage = 0;
                            for (int i2 = 0; i2 < list.size(); i2++) {
                                LanguageOption option = (LanguageOption) list.get(i2);
                                String label = option.name;
                                Locale optionLocale = option.locale;
                                labels[i2] = label;
                                if (i == 0) {
                                    // An option with no country matches on language alone; one
                                    // with a country must match both parts. The loop never stops
                                    // early, so the last match wins: with locale en_US and options
                                    // en at 1 and en-US at 4, both match and 4 is preselected.
                                    if (TextUtils.isEmpty(optionLocale.getCountry())
                                            ? optionLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())
                                            : optionLocale.getLanguage().equalsIgnoreCase(locale.getLanguage())
                                            && optionLocale.getCountry().equalsIgnoreCase(locale.getCountry())) {
                                        selectedLanguage = i2;
                                    }
                                }
                            }
                            // LanguageChooserListener gets the option list and activity so it can
                            // apply the picked entry.
                            builder.setSimpleChoiceItems(labels, selectedLanguage, new LanguageChooserListener(fragment, list, activity, builder));
                            builder.setTitleRes(StringResourceIds.lec_language);
                            builder.setNegativeButton(StringResourceIds.lec_nv_button_close, new ProxyDispatcher(8));
                            builder.show(fragment.getChildFragmentManager(), "language chooser dlg");
                        }
                    }
                    if (key.equalsIgnoreCase("PERMISSION")) {
                        // Passes function number 0 to the permission requester, as case 15 passes
                        // 5 for the home shortcut.
                        fragment.startActivity(ActivityFunctionPermissionRequester.buildFunctionIntent(0, fragment.getActivity()));
                    }
                    if (key.equalsIgnoreCase("MENU_TEMPLATES")) {
                        if (fragment.getActivity() != null) {
                            FragmentActivity activity = fragment.getActivity();
                            int defaultMode = ActivityMenuTemplates.DEFAULT_MODE;
                            activity.getClass();
                            Intent intent = new Intent(activity, ActivityMenuTemplates.class);
                            // Opens the templates screen with mode 0 through the fragment, so no
                            // task flags are needed.
                            intent.putExtra("mode", 0);
                            fragment.startActivity(intent);
                        }
                    }
                }
                return;
            }
            case 14: {
                QrScannerFragment fragment = (QrScannerFragment) hostObj;
                FragmentActivity activity = (FragmentActivity) extraObj;
                // XOR with true negates the flag; the new value drives both the torch and the icon
                // tint, keeping field, torch and icon in step.
                boolean enabled = fragment.highContrast ^ true;
                fragment.highContrast = enabled;
                // Needs fragment.camera to be bound already; CameraX returns a future from
                // enableTorch, and its outcome is not checked here.
                fragment.camera.getCameraControl().enableTorch(enabled);
                ImageView icon = (ImageView) fragment.binding.action_light;
                if (fragment.highContrast) {
                    // When on, the icon takes the theme's colorPrimary, with -65536 (0xFFFF0000,
                    // opaque red) passed as the fallback; when off it is tinted -1, opaque white.
                    icon.setColorFilter(ThemeColors.resolveColor(activity, android.R.attr.colorPrimary, -65536), PorterDuff.Mode.SRC_IN);
                } else {
                    icon.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                }
                return;
            }
            case 15: {
                SettingsListAdapter adapter = (SettingsListAdapter) hostObj;
                String key = (String) extraObj;
                // With no listener set on the adapter the click does nothing.
                BasicSettingsHolder holder = (BasicSettingsHolder) adapter.listener;
                if (holder != null) {
                    // Calling getClass() on view and key throws NullPointerException if either is
                    // null, before any branch runs.
                    view.getClass();
                    FragmentBasicSettings basic = holder.fragment;
                    key.getClass();
                    // Unlike case 13 this is an else-if chain, so the first key that matches,
                    // ignoring case, is the only one handled.
                    if (key.equalsIgnoreCase("HOME_SHORTCUT")) {
                        // When function 5 needs no permission, the requester intent goes through
                        // shortcutLauncher so its result returns to the fragment; otherwise
                        // trigger settings 3 open directly.
                        if (!ActivityFunctionPermissionRequester.isPermissionNeeded(5)) {
                            basic.shortcutLauncher.launch(ActivityFunctionPermissionRequester.buildFunctionIntent(5, basic.requireActivity()));
                        } else {
                            basic.openTriggerSettings(3);
                            // ActivityMainPage has no refreshState(): the main page's after-action hook
                            // is maybeShowInterstitial(), as the other settings screens call it.
                            ActivityMainPage.maybeShowInterstitial();
                        }
                    } else if (key.equalsIgnoreCase("NOTIFICATION_SHORTCUT")) {
                        // Keys map to trigger numbers for openTriggerSettings: HOME_SHORTCUT 3,
                        // NOTIFICATION_SHORTCUT 2, ASSIST_APP 12, SHAKE_PHONE 13.
                        basic.openTriggerSettings(2);
                    } else if (key.equalsIgnoreCase("FLOATING_SHORTCUT")) {
                        int unusedFlags = ActivityMultipleFloatingButtonsSettings.RECEIVER_RESULT_CODE;
                        // These settings screens start from the host activity, so unlike the
                        // application-context launches no task flags are added.
                        Activity activity = basic.requireActivity();
                        if (activity != null) {
                            activity.startActivity(new Intent(activity, ActivityMultipleFloatingButtonsSettings.class));
                        }
                    } else if (key.equalsIgnoreCase("ASSIST_APP")) {
                        basic.openTriggerSettings(12);
                    } else if (key.equalsIgnoreCase("SHAKE_PHONE")) {
                        basic.openTriggerSettings(13);
                    } else if (key.equalsIgnoreCase("PHYSICAL_BUTTON")) {
                        Activity activity = basic.requireActivity();
                        if (activity != null) {
                            activity.startActivity(new Intent(activity, ActivityPhysicalBtnSettings.class));
                        }
                    } else if (key.equalsIgnoreCase("ACC_BTN_SETTINGS")) {
                        Activity activity = basic.requireActivity();
                        if (activity != null) {
                            activity.startActivity(new Intent(activity, ActivityAccBtnSettings.class));
                        }
                    } else if (key.equalsIgnoreCase("AIR_GESTURE")) {
                        Activity activity = basic.requireActivity();
                        if (activity != null) {
                            activity.startActivity(new Intent(activity, ActivityAirGestureSettings.class));
                        }
                    } else if (key.equalsIgnoreCase("FLIP_COVER")) {
                        Activity activity = basic.requireActivity();
                        int none = ActivityFlipCoverSettings.NONE;
                        if (activity != null) {
                            activity.startActivity(new Intent(activity, ActivityFlipCoverSettings.class));
                        }
                    } else if (key.equalsIgnoreCase("QUICK_SETTINGS")) {
                        Activity activity = basic.requireActivity();
                        if (activity != null) {
                            activity.startActivity(new Intent(activity, ActivityQuickSettings.class));
                        }
                    } else if (key.equalsIgnoreCase("EDGE_GESTURES")) {
                        Activity activity = basic.requireActivity();
                        if (activity != null) {
                            activity.startActivity(new Intent(activity, ActivityEdgeMultiSettings.class));
                        }
                    }
                }
                return;
            }
            case 16: {
                OtherInfoController controller = (OtherInfoController) hostObj;
                String key = (String) extraObj;
                TaskDispatcher dispatcher = controller.dispatcher;
                if (dispatcher != null) {
                    // The dispatcher's target is cast to FragmentOtherInfo; with no dispatcher the
                    // click does nothing.
                    FragmentOtherInfo fragment = (FragmentOtherInfo) dispatcher.target;
                    // StringsKt.equals with true compares ignoring case and does not throw on a
                    // null key; each key is tested in its own if.
                    if (StringsKt.equals(key, "UNINSTALL", true)) {
                        int resultCode = UninstallAppActivity.RESULT_CODE;
                        FragmentActivity activity = fragment.requireActivity();
                        activity.getClass();
                        ResourceUtils.openUninstallScreen(activity);
                    }
                    if (StringsKt.equals(key, "OTHER_APPS", true)) {
                        Context appContext = AppHelper.appContext;
                        // Three tries, each only after ActivityNotFoundException from the one
                        // before: the developer page limited to the Play Store package, the same
                        // page for any handler, then a publisher search in the Play Store. Each
                        // failure is logged under df9, and after the third nothing is shown.
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                        intent.setPackage("com.android.vending");
                        intent.addFlags(335544320);
                        try {
                            appContext.startActivity(intent);
                        } catch (ActivityNotFoundException firstError) {
                            Logger3.log("df9", "gotoOtherApps " + firstError.getMessage());
                            Intent intent3 = new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                            intent3.addFlags(335544320);
                            try {
                                appContext.startActivity(intent3);
                            } catch (ActivityNotFoundException secondError) {
                                Logger3.log("df9", "gotoOtherApps " + secondError.getMessage());
                                Intent intent5 = new Intent("android.intent.action.VIEW",
                                        Uri.parse("market://search?q=pub:ExampleStudio"));
                                intent5.setPackage("com.android.vending");
                                intent5.addFlags(335544320);
                                try {
                                    appContext.startActivity(intent5);
                                } catch (ActivityNotFoundException thirdError) {
                                    Logger3.log("df9", "gotoOtherApps " + thirdError.getMessage());
                                }
                            }
                        }
                    }
                    if (StringsKt.equals(key, "REDDIT", true)) {
                        // These three keys hand off entirely to the fragment's own open methods.
                        fragment.openRedditPage();
                    }
                    if (StringsKt.equals(key, "FB", true)) {
                        fragment.openFacebookPage();
                    }
                    if (StringsKt.equals(key, "XDA", true)) {
                        fragment.openXdaThread();
                    }
                    if (StringsKt.equals(key, "COFFEE", true)) {
                        int resultCode = PremiumActivity.RESULT_CODE;
                        FragmentActivity activity = fragment.requireActivity();
                        activity.getClass();
                        // COFFEE opens the premium flow with two empty strings and true, while
                        // UPGRADE_PREMIUM passes "settings_menu", null and false.
                        DialogUtil.openPremium(activity, "", "", true);
                    }
                    if (StringsKt.equals(key, "RATE_5_STARS", true)) {
                        // RatingEnabled is stored as true before the store page is opened for this
                        // app's own package.
                        AppPreferences2.settings.store.putBoolean("RatingEnabled", true);
                        AppHelper.openMarketPageForApp(AppHelper.appContext.getPackageName());
                    }
                    if (StringsKt.equals(key, "SHARE_APP", true)) {
                        Context activity = fragment.getActivity();
                        Context appContext = AppHelper.appContext;
                        if (activity != null) {
                            String chooserTitle = activity.getString(AppCompatStringIds.abc_shareactionprovider_share_with);
                            // Subject is the share title, a " - " separator and the app name; the
                            // body is formatted with the app name and a store link for this
                            // package carrying a referrer parameter.
                            String subject = activity.getString(StringResourceIds.lec_share_info_title) + " - " + AppHelper.getAppName(true);
                            String link = "http://play.google.com/store/apps/details?id=" + activity.getPackageName()
                                    + "&referrer=utm_source%3DAppShare";
                            String body = activity.getString(StringResourceIds.lec_share_info_body, AppHelper.getAppName(true), link);
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.SUBJECT", subject);
                            intent.putExtra("android.intent.extra.TEXT", body);
                            // Wrapped in a chooser titled with AppCompat's share-with string, so
                            // the user picks the target app each time.
                            activity.startActivity(Intent.createChooser(intent, chooserTitle));
                        }
                    }
                    if (StringsKt.equals(key, "RATE_HELP_TRANSLATION", true)) {
                        Context activity = fragment.getActivity();
                        Intent intent = new Intent(activity, ActivityHelpTranslation.class);
                        intent.setFlags(335544320);
                        activity.startActivity(intent);
                    }
                    if (StringsKt.equals(key, "TERMS_CONDITIONS", true)) {
                        AppHelper.openUrl("UnDefined", "", "https://developer.example/button_master_terms_conditions/", false);
                    }
                    if (StringsKt.equals(key, "FEEDBACK", true)) {
                        // Logs the SDK level, manufacturer and, on MIUI, its version under
                        // FragmentOtherInfo before the feedback email is built.
                        Logger3.log("FragmentOtherInfo", "Android Version: " + Build.VERSION.SDK_INT);
                        Logger3.log("FragmentOtherInfo", "MANUFACTURER: " + Build.MANUFACTURER);
                        if (ContextUtils.isMiui(fragment.getContext())) {
                            DialogFactory.logConcat("MIUI Version: ", ContextUtils.getMiuiVersion(fragment.getContext()), "FragmentOtherInfo");
                        }
                        AppHelper.sendFeedbackEmail(fragment.getActivity());
                    }
                    if (StringsKt.equals(key, "FAQ", true)) {
                        AppHelper.openFaq("");
                    }
                    if (StringsKt.equals(key, "ACC_DECLARATION", true)) {
                        FragmentActivity activity = fragment.getActivity();
                        int initialValue = ActivityAccessibilitySetup.INITIAL_VALUE;
                        Intent intent = new Intent(activity, ActivityAccessibilitySetup.class);
                        intent.putExtra("service_type", 4);
                        intent.addFlags(335544320);
                        // Goes through startActivityOrPending with 1000 instead of a direct start,
                        // with NEW_TASK|CLEAR_TOP set on the intent.
                        AppHelper.startActivityOrPending(activity, intent, 1000);
                    }
                    if (StringsKt.equals(key, "VERSION", true)) {
                        Context activity = fragment.getActivity();
                        Intent intent = new Intent(activity, ActivityReleaseNote.class);
                        intent.putExtra("fromUpdate", false);
                        // 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT: an existing release-note
                        // activity in the task is brought forward instead of a second copy being
                        // stacked.
                        intent.setFlags(131072);
                        activity.startActivity(intent);
                    }
                    if (StringsKt.equals(key, "REDEEM_CODE", true)) {
                        // Set before leaving the app so the fragment can act when it resumes; it
                        // stays set even when both launches below fail.
                        fragment.resumePending = true;
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse("https://play.google.com/redeem?code="));
                            intent.setFlags(335544320);
                            fragment.startActivity(intent);
                        } catch (Exception ex) {
                            AppHelper.openUrl("", "", "https://play.google.com/redeem?code=", false);
                        }
                    }
                    if (StringsKt.equals(key, "UPGRADE_PREMIUM", true)) {
                        int resultCode = PremiumActivity.RESULT_CODE;
                        FragmentActivity activity = fragment.requireActivity();
                        activity.getClass();
                        DialogUtil.openPremium(activity, "settings_menu", null, false);
                    }
                }
                return;
            }
            // Case 17 and up (Smaato's image ad view, BidMachine's media view, zMaticoo, myTarget and
            // Appodeal's IAB adapter forwarding a click to their own handlers) are cut: those SDKs are
            // not served here and no built code creates them.
            default:
                // Case numbers with no branch return without doing anything.
                return;
        }
    }
}
