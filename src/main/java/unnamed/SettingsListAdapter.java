/*
 * Feeds a RecyclerView with settings rows built from a list of string keys, in one of two modes
 * fixed by the constructor: mode 0 for the advanced settings fragment and mode 1 for the basic
 * one. Each key is matched case-insensitively to pick the row's view type, and onBindViewHolder
 * then fills the recycled holder's icon, title and optional summary, note, badge or switch from
 * resources and app preferences. The owning fragment is held weakly, and each row's click goes to
 * a ClickDispatcher2 that carries this adapter and the row's key.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.obvania.buttonmaster.ui.FragmentAdvancedSettings;
import com.obvania.buttonmaster.ui.FragmentBasicSettings;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SettingsListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<ListItemViewHolder> {
    public final List<String> items;
    /**
     * Weak so the adapter does not keep its fragment alive; binding checks for a cleared
     * reference.
     */
    public final WeakReference fragmentRef;
    /**
     * Set from the constructor's callback argument; its type depends on the mode.
     */
    public final Object listener;
    /**
     * 0 for the advanced settings list, 1 for the basic one; every overridden method switches on
     * it, with unknown values treated as 0.
     */
    public final int mode;

    public SettingsListAdapter(final FragmentAdvancedSettings fragment, final AdvancedSettingsCallback callback, final ArrayList items) {
        super();
        this.mode = 0;
        this.fragmentRef = new WeakReference<>(fragment);
        this.items = items;
        this.listener = callback;
    }

    public SettingsListAdapter(final FragmentBasicSettings fragment, final BasicSettingsHolder callback, final ArrayList items) {
        super();
        this.mode = 1;
        this.listener = callback;
        this.items = items;
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
            default:
                List<String> list = this.items;
                // Mode 0 reports an empty list for a null list, while mode 1 expects the list to
                // be non-null.
                return list == null ? 0 : list.size();
            case 1:
                return this.items.size();
        }
    }

    @Override
    public long getItemId(int position) {
        switch (this.mode) {
            case 0:
            default:
                // Mode 0 keeps the RecyclerView default, which is RecyclerView.NO_ID, while mode 1
                // gives every row the id 0.
                return super.getItemId(position);
            case 1:
                return 0L;
        }
    }

    @Override
    public final int getItemViewType(final int position) {
        switch (this.mode) {
            case 0:
            default: {
                // Keys are compared ignoring case, so "theme" and "THEME" both get type 6.
                String item = this.items.get(position);
                if (TextUtils.isEmpty(item)) {
                    // A null or empty key gets -1 in both modes.
                    return -1;
                }
                if (item.equalsIgnoreCase("SCREENSHOT") || item.equalsIgnoreCase("SCREEN_RECORDER")
                        || item.equalsIgnoreCase("LOCK_TOUCH_SCREEN") || item.equalsIgnoreCase("LOCK_SCREEN")
                        || item.equalsIgnoreCase("MENU_TEMPLATES")) {
                    return 0;
                }
                if (item.equalsIgnoreCase("UNINSTALL")) {
                    return 30;
                }
                if (item.equalsIgnoreCase("BACKUP_RESTORE")) {
                    return 0;
                }
                if (item.equalsIgnoreCase("CHANGE_LANGUAGE") || item.equalsIgnoreCase("THEME")
                        || item.equalsIgnoreCase("THEME_COLOR")) {
                    return 6;
                }
                if (item.equalsIgnoreCase("PERMISSION")) {
                    return 0;
                }
                if (item.equalsIgnoreCase("DYNAMIC_COLOR")) {
                    return 31;
                }
                // Keys not listed above fall back to the RecyclerView default type, 0.
                return super.getItemViewType(position);
            }
            case 1:
                // Every non-empty key in mode 1 shares type 4, so all basic rows are created from
                // the same layout.
                return !TextUtils.isEmpty(this.items.get(position)) ? 4 : -1;
        }
    }

    @Override
    public final void onBindViewHolder(ListItemViewHolder viewHolder, final int position) {
        switch (this.mode) {
            case 0:
        bindAdvanced: {
            final ListItemViewHolder holder = (ListItemViewHolder) viewHolder;
            Fragment frag = (FragmentAdvancedSettings) this.fragmentRef.get();
            // If the fragment has been collected, the row is left as it was and no click listener
            // is set.
            if (frag == null) {
                break bindAdvanced;
            }

            final Resources res = holder.itemView.getResources();
            String item = this.items.get(position);
            // The key is stored as the row's tag and also passed to the click dispatcher, so a
            // click handler can tell rows apart by key.
            holder.itemView.setTag(item);
            holder.itemView.setOnClickListener(new ClickDispatcher2(13, this, item));
            // The key checks below are separate if chains, but the keys are distinct strings, so
            // at most one block applies to a given row.
            if (item.equalsIgnoreCase("LOCK_SCREEN")) {
                holder.icon.setImageResource(DrawableIds2.ic_lock_24);
                holder.text1.setText(res.getString(StringResourceIds.lec_lock_screen));
            } else if (item.equalsIgnoreCase("SCREENSHOT")) {
                holder.icon.setImageResource(DrawableIds2.ic_screenshot_24);
                holder.text1.setText(res.getString(StringResourceIds.lec_title_screenshot));
            }

            if (item.equalsIgnoreCase("SCREEN_RECORDER")) {
                holder.icon.setImageResource(DrawableIds2.ic_record_screen_24);
                holder.text1.setText(res.getString(StringResourceIds.lec_title_record_screen));
            } else if (item.equalsIgnoreCase("LOCK_TOUCH_SCREEN")) {
                holder.icon.setImageResource(DrawableIds2.ic_lock_touch_screen_24);
                holder.text1.setText(res.getString(StringResourceIds.lec_lock_touch_screen));
            } else if (item.equalsIgnoreCase("PERMISSION")) {
                holder.icon.setImageResource(DrawableIds2.ic_permission_24);
                holder.text1.setText(res.getString(StringResourceIds.lec_title_permission_settings));
            } else if (item.equalsIgnoreCase("MENU_TEMPLATES")) {
                holder.icon.setImageResource(DrawableIds2.ic_baseline_color_lens_24);
                holder.text1.setText(res.getString(StringResourceIds.lec_menu_template_library));
            }

            if (item.equalsIgnoreCase("UNINSTALL")) {
                holder.icon.setImageResource(DrawableIds2.ic_uninstall_24);
                holder.text1.setText(res.getString(StringResourceIds.lec_title_uninstall_app));
                // Minimum height is set in both branches because the holder is recycled and may
                // have carried the other height before.
                if (AppHelper.isDeviceAdminActive()) {
                    holder.text2.setText(StringResourceIds.lec_device_admin_uninstall_tips);
                    holder.container.setMinimumHeight(res.getDimensionPixelSize(DimenIds.list_item_height_2_line));
                    holder.text2.setVisibility(View.VISIBLE);
                    // The error color is read from the theme's colorError attribute, with the
                    // given integer used when it cannot be resolved.
                    holder.text2.setTextColor(ThemeColors.resolveAttrColor(holder.itemView.getContext(), AttrIds.colorError, -16776961));
                } else {
                    holder.container.setMinimumHeight(res.getDimensionPixelSize(DimenIds.list_item_height_1_line));
                    holder.text2.setVisibility(View.GONE);
                }
            }

            if (item.equalsIgnoreCase("THEME")) {
                holder.icon.setImageResource(DrawableIds2.ic_contrast_24);
                holder.text1.setText(res.getString(StringResourceIds.lec_theme_change));
                if (holder.itemView != null) {
                    // Pure black takes priority over the stored night mode when choosing the
                    // summary text.
                    if (AppPreferences2.features.isPureBlack()) {

                        ((TextView) holder.itemView.findViewById(ResourceIds.text2)).setText(StringResourceIds.theme_pure_black);
                    } else {
                        int appTheme = AppPreferences2.features.getAppTheme();
                        String themeTitle;
                        if (appTheme == AppCompatDelegate.MODE_NIGHT_YES) {
                            themeTitle = frag.getString(StringResourceIds.lec_app_theme_dark);
                        } else if (appTheme == AppCompatDelegate.MODE_NIGHT_NO) {
                            themeTitle = frag.getString(StringResourceIds.lec_app_theme_light);
                        } else if (appTheme == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                            themeTitle = frag.getString(StringResourceIds.lec_use_system_default);
                        } else {
                            // A stored mode that is none of the three AppCompatDelegate values
                            // shows the dark label.
                            themeTitle = frag.getString(StringResourceIds.lec_app_theme_dark);
                        }

                        ((TextView) holder.itemView.findViewById(ResourceIds.text2)).setText(themeTitle);
                    }
                }
            }

            if (item.equalsIgnoreCase("THEME_COLOR")) {
                holder.icon.setImageResource(DrawableIds2.ic_theme_24);
                holder.text1.setText(StringResourceIds.theme_color);
                // The summary for the theme color row is filled by the fragment's static helper
                // from the row view.
                FragmentAdvancedSettings.bindThemeSummary(holder.itemView);
            }

            if (item.equalsIgnoreCase("DYNAMIC_COLOR")) {
                holder.icon.setImageResource(DrawableIds2.ic_coloring_24);
                holder.text1.setText(res.getString(StringResourceIds.lec_dynamic_color_title));
                holder.text2.setText(res.getString(StringResourceIds.lec_dynamic_color_desc));
                // The switch is made non-focusable so focus stays on the row itself.
                holder.checkBox.setFocusable(false);
                if (holder.itemView != null) {
                    // The switch reflects the dynamic color preference each time the row is bound.
                    boolean isEnabled = AppPreferences2.features.isDynamicColor();
                    ((MySwitchButton) holder.itemView.findViewById(ResourceIds.checkbox)).setChecked(isEnabled);
                }
            }

            if (item.equalsIgnoreCase("BACKUP_RESTORE")) {
                holder.icon.setImageResource(DrawableIds2.ic_backup_restore_24);
                // Backup and restore share one title built from two strings, such as
                // "Backup/Restore" when those are the two resource values.
                String title = AppHelper.formatLocalized(holder.itemView.getContext(), "%1$s/%2$s", res.getString(StringResourceIds.lec_backup), res.getString(StringResourceIds.lec_restore));
                holder.text1.setText(title);
            }

            if (item.equalsIgnoreCase("CHANGE_LANGUAGE")) {
                holder.icon.setImageResource(DrawableIds2.ic_language_24);
                holder.text1.setText(res.getString(StringResourceIds.lec_language));
                if (holder.itemView != null) {
                    TextView summary = (TextView) holder.itemView.findViewById(ResourceIds.text2);
                    Context act = frag.getActivity();
                    String langTitle;
                    // The labelled block lets each branch assign langTitle and jump straight to
                    // setting the summary once a match is found.
                    resolveLanguage: {
                        if (act == null) {
                            // Without an activity the system-default label is read through the
                            // application context.
                            langTitle = AppHelper.appContext.getString(StringResourceIds.lec_use_system_default);
                        } else if (LocaleHelper.IS_API_28_OR_HIGHER) {
                            String allowLangCode = AppPreferences2.features.getLanguage();
                            // Matching against the device locale only runs when no language is
                            // stored in the preferences.
                            if (TextUtils.isEmpty(allowLangCode)) {
                                Locale deviceLoc = LocaleHelper.getDeviceLocale(act);
                                List<LanguageOption> languagelist = LocaleHelper.getLanguageOptions(act);
                                String label = null;

                                for (int i = 0; i < languagelist.size(); ++i) {
                                    final LanguageOption option = languagelist.get(i);
                                    final Locale locale = option.locale;
                                    label = option.name;
                                    // An option without a country matches on language alone, while
                                    // one with a country must match both: for a device locale
                                    // en_GB, an option for en matches, but one for en_US does not.
                                    if (TextUtils.isEmpty(((Locale) locale).getCountry())) {
                                        if (((Locale) locale).getLanguage().equalsIgnoreCase(deviceLoc.getLanguage())) {
                                            langTitle = label;
                                            break resolveLanguage;
                                        }
                                    } else if (((Locale) locale).getLanguage().equalsIgnoreCase(deviceLoc.getLanguage()) && ((Locale) locale).getCountry().equalsIgnoreCase(deviceLoc.getCountry())) {
                                        langTitle = label;
                                        break resolveLanguage;
                                    }
                                }
                            }

                            // Reached when a language is stored or when no option matched the
                            // device locale.
                            langTitle = act.getString(StringResourceIds.lec_use_system_default);
                        } else if (!LocaleHelper.IS_API_28_OR_HIGHER) {
                            Locale appLocale = LocaleHelper.getSavedLocale(act);
                            List<LanguageOption> langList = LocaleHelper.getLanguageOptions(act);
                            String label = null;

                            for (int i = 0; i < langList.size(); ++i) {
                                final LanguageOption option = langList.get(i);
                                // Here the saved app locale must match an option on both language
                                // and country.
                                if (option.locale.getLanguage().equalsIgnoreCase(appLocale.getLanguage()) && option.locale.getCountry().equalsIgnoreCase(appLocale.getCountry())) {
                                    label = option.name;
                                    langTitle = label;
                                    break resolveLanguage;
                                }
                            }

                            // No option matched the saved locale, so the system-default label is
                            // shown.
                            langTitle = act.getString(StringResourceIds.lec_use_system_default);
                        } else {
                            langTitle = LocaleHelper.getDeviceLocale(act).getDisplayName();
                        }
                    }

                    summary.setText(langTitle);
                }
            }
        }

                break;
            case 1:
                ListItemViewHolder holder = (ListItemViewHolder) viewHolder;
                String item = this.items.get(position);
                final FragmentBasicSettings frag = (FragmentBasicSettings) this.fragmentRef.get();
                boolean isPremium = false;
                if (frag != null) {
                    // Reads the fragment's premium state; with the fragment gone the row is bound
                    // as not premium.
                    isPremium = (Boolean) frag.getPremiumState().getValue();
                }
                holder.itemView.setTag(item);
                holder.container.setOnClickListener(new ClickDispatcher2(15, this, item));
                // The holder is recycled, so every optional element is hidden first; otherwise a
                // note, badge, tail image or switch left from a previous key would stay visible on
                // this row.
                holder.text2.setVisibility(View.GONE);
                if (holder.tailImage != null) {
                    holder.tailImage.setVisibility(View.GONE);
                }
                holder.badge.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.GONE);

                if (kotlin.text.StringsKt.equals(item, "HOME_SHORTCUT", true)) {
                    holder.text1.setText(StringResourceIds.lec_title_button_on_home);
                    holder.icon.setImageResource(DrawableIds2.ic_main_home_fill_24);
                } else if (kotlin.text.StringsKt.equals(item, "NOTIFICATION_SHORTCUT", true)) {
                    holder.text1.setText(StringResourceIds.lec_title_button_on_notification);
                    holder.icon.setImageResource(DrawableIds2.ic_main_notification_fill_24);
                    final Context ctx = AppHelper.appContext;
                    // Only on devices where this vendor check passes is a version number parsed to
                    // decide whether to show a not-supported note.
                    if (ContextUtils.isMiui(ctx)) {
                        int deviceVersionMiui = 0;
                        if (ContextUtils.isMiui(ctx)) {
                            String miuiVerName = ContextUtils.getMiuiVersion(ctx);

                            try {
                                // Every non-digit is removed before parsing, so "a1b2" becomes 12.
                                // A null or digit-free string throws, the error is logged, and the
                                // version stays 0, so no note is shown.
                                deviceVersionMiui = Integer.parseInt(miuiVerName.replaceAll("\\D+", ""));
                            } catch (Exception e) {
                                Log.e("ssb", "unknown MIUI version, can not parse the version [" + miuiVerName + "]");
                            }
                        }

                        // Only a parsed version above 10 shows the not-supported note.
                        if (deviceVersionMiui > 10) {
                            holder.text2.setVisibility(View.VISIBLE);
                            holder.text2.setText(StringResourceIds.lec_msg_not_support_function);
                        }
                    }
                } else if (kotlin.text.StringsKt.equals(item, "FLOATING_SHORTCUT", true)) {
                    holder.text1.setText(StringResourceIds.lec_title_multiple_floating_buttons);
                    holder.icon.setImageResource(DrawableIds2.ic_main_floating_ball_fill_24);
                    // The badge is shown when the badge record reports it for this key.
                    if (BadgeRecord.shouldShowBadge(AppHelper.appContext, "BADGE_FLOATING_BUTTON")) {
                        holder.badge.setVisibility(View.VISIBLE);
                    }

                    // The hot tail image appears only for non-premium users and only in layouts
                    // that include a tail image view.
                    if (holder.tailImage != null && !isPremium) {
                        holder.tailImage.setImageResource(DrawableIds2.ic_hot);
                        holder.tailImage.setVisibility(View.VISIBLE);
                        AppHelper.fadeInView(holder.tailImage, 100L, null);
                    }
                } else if (kotlin.text.StringsKt.equals(item, "ASSIST_APP", true)) {
                    // From API level 35 this row gets the assistant-gesture title and icon, and
                    // the long-press-home ones below that.
                    if (Build.VERSION.SDK_INT >= 35) {
                        holder.text1.setText(StringResourceIds.lec_assistant_gesture);
                        holder.icon.setImageResource(DrawableIds2.ic_assistant_gesture_filled_24);
                    } else {
                        holder.text1.setText(StringResourceIds.lec_long_press_home_button);
                        holder.icon.setImageResource(DrawableIds2.ic_main_long_press_home_button_fill_24);
                    }
                } else if (kotlin.text.StringsKt.equals(item, "SHAKE_PHONE", true)) {
                    holder.text1.setText(StringResourceIds.lec_title_shake_phone);
                    holder.icon.setImageResource(DrawableIds2.ic_main_shake_phone_fill_24);
                } else if (kotlin.text.StringsKt.equals(item, "PHYSICAL_BUTTON", true)) {
                    holder.text1.setText(StringResourceIds.lec_title_physical_buttons);
                    holder.icon.setImageResource(DrawableIds2.ic_phone_physical_button_24);
                } else if (kotlin.text.StringsKt.equals(item, "ACC_BTN_SETTINGS", true)) {
                    holder.text1.setText(StringResourceIds.lec_title_accessibility_button);
                    holder.icon.setImageResource(DrawableIds2.ic_main_acc_btn_fill_24);
                    Context itemContext = holder.itemView.getContext();
                    // The may-not-support note needs the vendor check, a vendor UI version of
                    // "7000" ignoring case, and one of the two listed device models.
                    if (ContextUtils.isSamsung(itemContext) && "7000".equalsIgnoreCase(ContextUtils.getVendorUiVersion(itemContext))) {
                        String model = Build.MODEL;
                        if (kotlin.text.StringsKt.equals(model, "SM-S908B", true) || kotlin.text.StringsKt.equals(model, "SM-S928N", true)) {
                            holder.text2.setVisibility(View.VISIBLE);
                            holder.text2.setText(StringResourceIds.lec_msg_may_not_support_function);
                        }
                    }
                } else {
                    // A key matching none of the known values keeps only the hidden elements, with
                    // title and icon left from whatever the holder showed before.
                    if (kotlin.text.StringsKt.equals(item, "AIR_GESTURE", true)) {
                        holder.text1.setText(StringResourceIds.lec_title_air_gesture);
                        holder.icon.setImageResource(DrawableIds2.ic_main_air_gesture_fill_24);
                    } else if (kotlin.text.StringsKt.equals(item, "FLIP_COVER", true)) {
                        holder.text1.setText(StringResourceIds.lec_smart_flip_cover);
                        holder.icon.setImageResource(DrawableIds2.ic_phone_cover_fill_24);
                    } else if (kotlin.text.StringsKt.equals(item, "QUICK_SETTINGS", true)) {
                        holder.text1.setText(StringResourceIds.lec_title_quick_settings);
                        holder.icon.setImageResource(DrawableIds2.ic_main_quick_settings_fill_24);
                    } else if (kotlin.text.StringsKt.equals(item, "EDGE_GESTURES", true)) {
                        holder.text1.setText(StringResourceIds.lec_title_edge_gestures);
                        holder.icon.setImageResource(DrawableIds2.ic_main_edge_gesture_swipe_left_fill_24);
                        if (BadgeRecord.shouldShowBadge(AppHelper.appContext, "BADGE_EDGE_GESTURES")) {
                            holder.badge.setVisibility(View.VISIBLE);
                        }
                    }
                }

                break;
        }

    }

    @Override
    public final ListItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (this.mode) {
            case 0:
            default:
                return ListItemViewHolder.create(LayoutInflater.from(parent.getContext()), viewType);
            case 1:
                return ListItemViewHolder.create(LayoutInflater.from(parent.getContext()), viewType);
        }
    }
}
