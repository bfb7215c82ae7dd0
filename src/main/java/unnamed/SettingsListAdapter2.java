/*
 * Builds the rows of five different list screens through one adapter: a translation credits list
 * and four settings lists. Which screen it serves is fixed once by the constructor overload,
 * stored in kind, and every override switches on that value. getView does the real work. It reads
 * the activity back from a weak reference, builds a fresh row from the element at the position,
 * and for most rows hands the finished row to a bind method on that activity. For kinds 1 to 4
 * each element is a String key matched case-insensitively, and each built row is tagged with its
 * key before a delayed task for that key is posted on the parent view.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.obvania.buttonmaster.free.R;
import com.obvania.buttonmaster.ui.ActivityHelpTranslation;
import com.obvania.buttonmaster.ui.ActivityLockScreenSettings;
import com.obvania.buttonmaster.ui.ActivityLockTouchScreenSettings;
import com.obvania.buttonmaster.ui.ActivityScreenRecorderSettings;
import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * One class covers all five lists. Because kind, activityRef and items are final, an instance can
 * never switch screens after construction; a different screen needs a new adapter.
 */
public final class SettingsListAdapter2 extends BaseAdapter {
    /**
     * Set only by the constructors: 0 for ActivityHelpTranslation, 1 for
     * ActivityLockScreenSettings, 2 for ActivityLockTouchScreenSettings, 3 for
     * ActivityScreenRecorderSettings, 4 for ActivityScreenshotSettings. getView handles 4 in its
     * default branch, so any value other than 0 to 3 would also be treated as the screenshot list.
     */
    public final int kind;
    /**
     * Held weakly so the adapter does not keep the activity reachable. get() can return null once
     * the activity is collected; getView checks for that in kinds 0, 1, 2 and 4 and returns a
     * placeholder row instead.
     */
    public final WeakReference<? extends Activity> activityRef;
    /**
     * Raw list whose element type depends on kind: LocaleInfo for kind 0, String row keys for every
     * other kind. getView casts each element to match, so the constructor overloads are what keep
     * the two aligned.
     */
    public final List items;

    /**
     * The caller's list is stored by reference, so elements it adds or removes later are what
     * getCount and getView see on the next layout pass. Elements must be LocaleInfo.
     */
    public SettingsListAdapter2(ActivityHelpTranslation activity, ArrayList<LocaleInfo> locales) {
        super();
        kind = 0;
        activityRef = new WeakReference<>(activity);
        items = locales;
    }

    /**
     * Elements are row keys such as "VIBRATE" or "FINGERPRINT", matched in the kind 1 branch of
     * getView.
     */
    public SettingsListAdapter2(ActivityLockScreenSettings activity, ArrayList<String> keys) {
        super();
        kind = 1;
        activityRef = new WeakReference<>(activity);
        items = keys;
    }

    /**
     * Elements are row keys such as "KEEP_SCREEN_ON" or "COUNTDOWN", matched in the kind 2 branch
     * of getView.
     */
    public SettingsListAdapter2(ActivityLockTouchScreenSettings activity, ArrayList<String> keys) {
        super();
        kind = 2;
        activityRef = new WeakReference<>(activity);
        items = keys;
    }

    /**
     * Elements are row keys such as "RESOLUTION" or "AUDIO_SOURCE", matched in the kind 3 branch
     * of getView.
     */
    public SettingsListAdapter2(ActivityScreenRecorderSettings activity, ArrayList<String> keys) {
        super();
        kind = 3;
        activityRef = new WeakReference<>(activity);
        items = keys;

        activity.getResources();
    }

    /**
     * Elements are row keys such as "BYPASS_WARNING" or "FIX_ARTIFACTS", matched in the default
     * branch of getView.
     */
    public SettingsListAdapter2(ActivityScreenshotSettings activity, ArrayList<String> keys) {
        super();
        kind = 4;
        activityRef = new WeakReference<>(activity);
        items = keys;
    }

    @Override
    public int getCount() {
        // Every kind reports the full backing list size. getView is therefore asked for a row for
        // each element, including keys it does not recognise.
        switch(kind) {
        case 0: return items.size();
        case 1: return items.size();
        case 2: return items.size();
        case 3: return items.size();
        default: return items.size();
        }
    }

    @Override
    public boolean isEnabled(int position) {
        // Only translation rows (kind 0) are reported as disabled, so the list does not treat them
        // as selectable. Their clickable parts are the buttons getView wires inside the header and
        // join rows.
        switch(kind) {
        case 0: {
            return false;
        }
        case 1: {
            return true;
        }
        case 2: {
            return true;
        }
        case 3: {
            return true;
        }
        default: {
            return true;
        }
        }
    }

    @Override
    public Object getItem(int position) {
        // Each kind returns null. Code that needs the element for a position has to read items
        // directly.
        switch(kind) {
        case 0: {
            return null;
        }
        case 1: {
            return null;
        }
        case 2: {
            return null;
        }
        case 3: {
            return null;
        }
        default: {
            return null;
        }
        }
    }

    @Override
    public long getItemId(int position) {
        // Each kind returns 0 for every position, so row ids do not tell rows apart.
        switch(kind) {
        case 0: {
            return 0;
        }
        case 1: {
            return 0;
        }
        case 2: {
            return 0;
        }
        case 3: {
            return 0;
        }
        default: {
            return 0;
        }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        switch(kind) {
        case 0: {
            final ActivityHelpTranslation localActivity = (ActivityHelpTranslation) activityRef.get();
            if(localActivity == null) {
                // The fallback uses the parent's context here, while kinds 1, 2 and 4 use
                // AppHelper.appContext.
                return InflatedBinding.inflate(LayoutInflater.from(parent.getContext())).root;
            }
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final View view;
            localActivity.getResources();
            // position indexes items directly and must stay below items.size(). That holds as long
            // as the list is not shortened between getCount and this call.
            final LocaleInfo listEntryItem = (LocaleInfo) items.get(position);

            final ListItemViewHolder holder ;
            // Type 3 builds the header with the contributors image and an action button. Type 1 is
            // a plain title row and type 2 a translator row. Any other type becomes a row with a
            // join button.
            if(listEntryItem.type == 3) {
                // Inflated with no parent and attachToRoot false, so the layout root is not
                // attached here and its layout parameters are not resolved against a parent.
                View headerView = LayoutInflater.from(localActivity).inflate(R.layout.list_item_header_translator, null, false);
                // each required child is checked in turn; the id of the first missing one is reported
                int id_btn_action = R.id.btn_action;
                // id_btn_action is reassigned before each following lookup, so when a find returns
                // null the variable already holds the id that was being searched for.
                MaterialButton btnAction = (MaterialButton) ViewFinder.findChild(id_btn_action, headerView);
                if (btnAction != null) {
                    id_btn_action = R.id.guideline_h;
                    Guideline guideline = (Guideline) ViewFinder.findChild(id_btn_action, headerView);
                    if (guideline != null) {
                        id_btn_action = R.id.guideline_v;
                        Guideline guideline2 = (Guideline) ViewFinder.findChild(id_btn_action, headerView);
                        if (guideline2 != null) {
                            id_btn_action = R.id.header_text;
                            TextView headerText = (TextView) ViewFinder.findChild(id_btn_action, headerView);
                            if (headerText != null) {
                                id_btn_action = R.id.image;
                                AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findChild(id_btn_action, headerView);
                                if (imageView != null) {
                                    // The image and click listener are set only after all five
                                    // children are found, so a partially built header is never
                                    // returned. The guidelines and header text are checked for
                                    // presence but not changed. The cast assumes the layout root
                                    // is a ConstraintLayout.
                                    ConstraintLayout rootLayout = (ConstraintLayout) headerView;
                                    imageView.setImageResource(R.drawable.translation_contributators);
                                    // The listener receives the activity with code 5, whereas the
                                    // join rows further down pass the LocaleInfo with code 6.
                                    btnAction.setOnClickListener(new ClickListener(localActivity, 5));
                                    return rootLayout;
                                }
                            }
                        }
                    }
                }

                // Reached when any lookup above returned null. getResourceName turns the
                // remembered id into its resource name for the log, and null is returned for this
                // position.
                String missingId = headerView.getResources().getResourceName(id_btn_action);
                ErrorLog.logError("Missing required view with ID: ".concat(missingId));
                view = null;
            } else {
                if(listEntryItem.type == 1) {
                    // Type 1 rows show only the locale name.
                    holder = ListItemViewHolder.create(inflater, 60);
                    holder.text1.setText(listEntryItem.name);
                } else if(listEntryItem.type == 2) {
                    holder = ListItemViewHolder.create(inflater, 50);
                    holder.icon.setVisibility(View.VISIBLE);
                    holder.icon.setImageResource(R.drawable.ic_star_filled_color_24);
                    // Removes any color filter on the icon so the filled star is drawn in its own
                    // colors.
                    holder.icon.clearColorFilter();
                    SpannableStringBuilder displayedName = new SpannableStringBuilder();
                    // Worked example: name "English" and translator "en" give "English -
                    // [en]", with '[' at index 10 and ']' at 13.
                    displayedName.append(AppHelper.formatLocalized(localActivity,"%1$s - [%2$s]",
                            listEntryItem.name, listEntryItem.translator));
                    // color the bracketed region code, then drop the brackets
                    try {
                        // indexOf finds the first '[' and ']' in the whole formatted text. A
                        // bracket inside the name itself would be found before the one around the
                        // translator.
                        int idx1 = displayedName.toString().indexOf("[");
                        int idx2 = displayedName.toString().indexOf("]");

                        // In the example the span covers indexes 10 to 13, which is "[en". The
                        // color comes from the theme's colorPrimary, with Color.BLUE as the
                        // fallback. If either bracket is absent its index is -1 and setSpan
                        // throws, so the catch leaves the name uncolored with its text unchanged.
                        displayedName.setSpan(new ForegroundColorSpan(ThemeColors.resolveColor(localActivity,R.attr.colorPrimary, Color.BLUE)), idx1, idx2,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        if (idx1 != -1) {
                            // Deleting '[' shifts every later character left by one, so ']' moves
                            // from idx2 to idx2 - 1. Traced: "English - en]" has ']' at 12, the
                            // next replace removes it, and the result is "English - en" with "en"
                            // colored. replace returns the same builder, so the reassignments keep
                            // one object.
                            displayedName = displayedName.replace(idx1, idx1 + 1, "");
                        }
                        if (idx2 != -1) {
                            displayedName = displayedName.replace(idx2 - 1, idx2, "");
                        }
                    } catch (Exception e) {
                    }

                    holder.text1.setText(displayedName);
                    // TextUtils.isEmpty treats null and "" alike, so either one hides the line
                    // instead of showing an empty text view. The updated text below follows the
                    // same rule.
                    if (TextUtils.isEmpty(listEntryItem.startedText)) {
                        holder.text2.setVisibility(View.GONE);
                    } else {
                        holder.text2.setVisibility(View.VISIBLE);
                        holder.text2.setText(listEntryItem.startedText);
                    }
                    if (TextUtils.isEmpty(listEntryItem.updatedText)) {
                        holder.text3.setVisibility(View.GONE);
                    } else {
                        holder.text3.setVisibility(View.VISIBLE);
                        holder.text3.setText(listEntryItem.updatedText);
                    }
                    // The fourth text line is hidden on every translator row.
                    holder.text4.setVisibility(View.GONE);
                } else {
                    // The fallback type covers every type value other than 1, 2 and 3. It shows
                    // only the name and a join button, and the LocaleInfo itself goes to the
                    // ClickListener.
                    holder = ListItemViewHolder.create(inflater, 34);
                    holder.text1.setText(listEntryItem.name);
                    holder.text2.setVisibility(View.GONE);
                    holder.actionButton.setVisibility(View.VISIBLE);
                    holder.actionButton.setText( R.string.lec_join);
                    holder.actionButton.setOnClickListener(new ClickListener(listEntryItem, 6));
                }
                // Every non-header type ends here; the holder's itemView is the returned row.
                view = holder.itemView;
            }

            return view;
        }
        case 1: {
            final ActivityLockScreenSettings localActivity = (ActivityLockScreenSettings) activityRef.get();
            if(localActivity == null) {
                // Inflated from AppHelper.appContext because the activity is gone. The list still
                // receives a non-null view for the position.
                return InflatedBinding.inflate(LayoutInflater.from(AppHelper.appContext)).root;
            }
            localActivity.getResources();
            final String key = (String) items.get(position);
            View itemView = null;

            // Keys are compared with equalsIgnoreCase, so "vibrate" and "VIBRATE" match the same
            // branch. The first matching branch wins. A key that matches none leaves itemView
            // null, and null is returned for that position.
            if(key.equalsIgnoreCase("VIBRATE")) {
                ListItemViewHolder holder = ListItemViewHolder.create(LayoutInflater.from(parent.getContext()), 2);
                holder.icon.setImageResource(R.drawable.ic_vibration_24);
                holder.text1.setText(R.string.lec_vibrate_when_lock);
                itemView = holder.itemView;
                // The activity receives the finished row and is responsible for whatever state the
                // row shows beyond its icon and title.
                localActivity.bindVibrateRow(itemView);
            }
            else if(key.equalsIgnoreCase("LOCK_SOUND_EFFECT")) {
                ListItemViewHolder holder = ListItemViewHolder.create(LayoutInflater.from(parent.getContext()), 2);
                holder.icon.setImageResource(R.drawable.ic_sound_effect_24);
                holder.text1.setText(R.string.lec_lock_sounds);
                itemView = holder.itemView;
                localActivity.bindLockSoundRow(itemView);
            }
            else if(key.equalsIgnoreCase("UNLOCK_SOUND_EFFECT")) {
                ListItemViewHolder holder = ListItemViewHolder.create(LayoutInflater.from(parent.getContext()), 2);
                holder.icon.setImageResource(R.drawable.ic_sound_effect_24);
                holder.text1.setText(R.string.lec_unlock_sounds);
                itemView = holder.itemView;
                localActivity.bindUnlockSoundRow(itemView);
            }
            else if(key.equalsIgnoreCase("NOTE")) {
                ListItemViewHolder holder = ListItemViewHolder.create(LayoutInflater.from(parent.getContext()), 2);
                holder.icon.setImageResource(R.drawable.ic_event_note_24);
                holder.text1.setText(R.string.lec_note_before_lock);
                itemView = holder.itemView;
                localActivity.bindNoteRow(itemView);
            }
            else if(key.equalsIgnoreCase("RETURN_HOME_LOCK")) {
                ListItemViewHolder holder = ListItemViewHolder.create(LayoutInflater.from(parent.getContext()), 2);
                holder.icon.setImageResource(R.drawable.ic_key_home_24);
                holder.text1.setText(R.string.lec_return_home_when_lock);
                itemView = holder.itemView;
                localActivity.bindReturnHomeRow(itemView);
            }
            else if(key.equalsIgnoreCase("FINGERPRINT")) {
                // FINGERPRINT is the only kind 1 row with no activity bind call; all of its text
                // is built here.
                ListItemViewHolder holder = ListItemViewHolder.create(LayoutInflater.from(parent.getContext()), 35);
                holder.icon.setImageResource(R.drawable.ic_fingerprint_24);
                holder.text1.setText(R.string.lec_alternate_lock_method);
                SpannableStringBuilder description = new SpannableStringBuilder();
                // Each explanation line begins with a U+25CF bullet. The second and third lines
                // begin with a newline, so the three lines stack.
                description.append(AppHelper.formatLocalized(localActivity, "\u25CF %1$s", localActivity.getString( R.string.lec_alternate_lock_method_explain)));
                description.append(AppHelper.formatLocalized(localActivity, "\n\u25CF %1$s", localActivity.getString(  R.string.lec_alternate_lock_method_explain3)));
                // Length after the first two lines, which is the offset where the third line's
                // leading newline starts.
                int previousLength = description.length();
                description.append(AppHelper.formatLocalized(localActivity, "\n\u25CF %1$s", localActivity.getString( R.string.lec_alternate_lock_method_explain2)));
                // isAssistServiceEnabled is called only on API 28 (P) or later. On older releases
                // assistAvailable stays false and the third line is never highlighted.
                boolean assistAvailable = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ?
                                ContextUtils.isAssistServiceEnabled(localActivity)
                                : false;
                if (assistAvailable) {
                    int currentLength = description.length();
                    // highlight the last explanation line
                    if (currentLength != -1 && previousLength != currentLength) {
                        try {
                            // The span runs from previousLength to the end, covering the newline
                            // and the whole third line. The color comes from the theme's
                            // colorError, with Color.BLUE as the fallback. Any exception from
                            // resolving the color or setting the span is dropped, leaving the text
                            // plain.
                            description.setSpan(new ForegroundColorSpan(ThemeColors.resolveColor(localActivity,R.attr.colorError, Color.BLUE)),
                                    previousLength, currentLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        } catch (Exception ignored) {
                        }
                    }
                }
                holder.text2.setText(description);
                itemView = holder.itemView;
            }

            if(itemView != null) {
                // Each matched row is tagged with its key before the task is posted. postDelayed
                // runs DelayedAction on the parent's thread 5 ms later, after getView has
                // returned. The third argument is 0 here, 1 in kind 2 and 2 in kind 4.
                itemView.setTag(key);
                parent.postDelayed(new DelayedAction(localActivity, key, 0), 5);
            }

            return itemView;
        }
        case 2:
            {
                final ActivityLockTouchScreenSettings localActivity = (ActivityLockTouchScreenSettings) activityRef.get();
            if(localActivity==null) {
                return InflatedBinding.inflate(LayoutInflater.from(AppHelper.appContext)).root;
            }
            View itemView = null;
            // Rows use the parent's context for inflation, while the placeholder above uses the
            // application context.
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final String key = (String) items.get(position);

            if(key.equalsIgnoreCase("KEEP_SCREEN_ON")) {
                ListItemViewHolder holder = ListItemViewHolder.create(inflater, 2);
                holder.icon.setImageResource(R.drawable.ic_keep_screen_on_48);
                holder.text1.setText(R.string.lec_keep_screen_on);
                itemView = holder.itemView;
                localActivity.bindKeepScreenOnRow(itemView);
            }
            else if(key.equalsIgnoreCase("AUTO_UNLOCK_INCOMING_CALL")) {
                ListItemViewHolder holder = ListItemViewHolder.create(inflater, 2);
                holder.icon.setImageResource(R.drawable.ic_call_24);
                holder.text1.setText(R.string.lec_auto_unlock_touch_screen_incoming_call);
                itemView = holder.itemView;
                localActivity.bindIncomingCallRow(itemView);
            }
            else if(key.equalsIgnoreCase("LIST_ITEM_UNLOCK_FLOATING_BUTTON")) {
                // Rows created with 31 also carry a second line of explanation in text2. The
                // double-tap row below is built the same way.
                ListItemViewHolder holder = ListItemViewHolder.create(inflater, 31);
                holder.icon.setImageResource(R.drawable.ic_floating_ball_24);
                holder.text1.setText(R.string.lec_unlock_touch_screen_floating_button);
                holder.text2.setText(R.string.lec_unlock_touch_screen_floating_button_explain);
                itemView = holder.itemView;
                localActivity.bindFloatingButtonRow(itemView);
            }
            else if(key.equalsIgnoreCase("LIST_ITEM_UNLOCK__DOUBLE_TAP")) {
                ListItemViewHolder holder = ListItemViewHolder.create(inflater, 31);
                holder.icon.setImageResource(R.drawable.ic_main_s_click_24);
                holder.text1.setText(R.string.lec_unlock_touch_screen_double_tap);
                holder.text2.setText(R.string.lec_unlock_touch_screen_double_tap_explain);
                itemView = holder.itemView;
                localActivity.bindDoubleTapRow(itemView);
            }
            else if(key.equalsIgnoreCase("VIDEO_PLAYBACK_STOP")) {
                ListItemViewHolder holder = ListItemViewHolder.create(inflater, 2);
                holder.icon.setImageResource(R.drawable.ic_fix_24);
                holder.text1.setText(R.string.lec_fix_video_stop_playing);
                itemView = holder.itemView;
                localActivity.bindVideoPlaybackRow(itemView);
            }
            else if(key.equalsIgnoreCase("COUNTDOWN")) {
                // COUNTDOWN and LONG_PRESS_TIMEOUT share the holder variant 30, but each is bound
                // by its own activity method.
                ListItemViewHolder holder = ListItemViewHolder.create(inflater, 30);
                holder.icon.setImageResource(R.drawable.ic_countdown_48);
                holder.text1.setText(R.string.lec_countdown);
                itemView = holder.itemView;
                localActivity.bindDurationRow(itemView);
            }
            else if(key.equalsIgnoreCase("LONG_PRESS_TIMEOUT")) {
                ListItemViewHolder holder = ListItemViewHolder.create(inflater, 30);
                holder.icon.setImageResource(R.drawable.ic_touch_long_24);
                holder.text1.setText(R.string.lec_long_press_recognition);
                itemView = holder.itemView;
                localActivity.bindLongPressTimeoutRow(itemView);
            }
            else if(key.equalsIgnoreCase("BK_HARDWARE_BUTTONS")) {
                ListItemViewHolder holder = ListItemViewHolder.create(inflater, 2);
                holder.icon.setImageResource(R.drawable.ic_video_24);
                holder.text1.setText(R.string.lec_lock_hardware_button);
                itemView = holder.itemView;
                localActivity.bindHardwareButtonsRow(itemView);
            }
            else if(key.equalsIgnoreCase("RESULT")) {
                ListItemViewHolder holder = ListItemViewHolder.create(inflater, 2);
                holder.icon.setImageResource(R.drawable.ic_analytics_24);
                holder.text1.setText(R.string.lec_lock_touch_screen_result);
                itemView = holder.itemView;
                localActivity.bindResultRow(itemView);
            }
            else if(key.equalsIgnoreCase("SYS_NOTIFICATION")) {
                ListItemViewHolder holder = ListItemViewHolder.create(inflater, 2);
                holder.icon.setImageResource(R.drawable.ic_notifications_panel_24);
                holder.text1.setText(R.string.lec_lock_sys_notification_list);
                itemView = holder.itemView;
                localActivity.bindNotificationPanelRow(itemView);
            }

            if(itemView != null) {
                itemView.setTag(key);
                // Same tagging and delay as kind 1, but with 1 as the third DelayedAction
                // argument.
                parent.postDelayed(new DelayedAction(localActivity, key , 1), 5);
            }

            return itemView;
            }
        case 3: {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            String key = (String)items.get(position);
            final ActivityScreenRecorderSettings localActivity = (ActivityScreenRecorderSettings) activityRef.get();
            View itemView = null;
            ListItemViewHolder holder;
            // RESET_SHARING and LIST rows get no bind call; they only carry an icon and a title.
            if(key.equalsIgnoreCase("RESET_SHARING")) {
                holder = ListItemViewHolder.create(inflater , 0);
                holder.icon.setImageResource(R.drawable.ic_reset_settings_24);
                holder.text1.setText(R.string.lec_nv_button_reset_sharing_app);
                itemView = holder.itemView;
            } else if(key.equalsIgnoreCase("RESULT")) {
                holder = ListItemViewHolder.create(inflater , 2);
                // The title is one formatted string that takes the recordings-list title string as
                // its argument.
                holder.text1.setText(localActivity.getString(R.string.lec_recorded_screen_result_after_stop,
                                localActivity.getString(R.string.lec_title_record_screen_list)
                        ));
                holder.icon.setImageResource(R.drawable.ic_record_screen_24);
                itemView = holder.itemView;
                localActivity.bindResultPageItem(itemView);
            } else if(key.equalsIgnoreCase("RESULT_IN_NOTIFY")) {
                holder = ListItemViewHolder.create(inflater , 2);
                holder.text1.setText(R.string.lec_notify_after_recording_screen);
                holder.icon.setImageResource(R.drawable.ic_notifications_24);
                itemView = holder.itemView;
                localActivity.bindResultInNotifyItem(itemView);
            } else if(key.equalsIgnoreCase("SAVE_FOLDER")) {
                holder = ListItemViewHolder.create(inflater , 30);
                holder.icon.setImageResource(R.drawable.ic_folder_24);
                holder.text1.setText(R.string.lec_save_folder);
                itemView = holder.itemView;
                localActivity.updateSaveFolderText(itemView);
            } else if(key.equalsIgnoreCase("COUNTDOWN")) {
                holder = ListItemViewHolder.create(inflater , 30);
                holder.icon.setImageResource(R.drawable.ic_countdown_48);
                holder.text1.setText(R.string.lec_countdown);
                itemView = holder.itemView;
                localActivity.updateDurationText(itemView);
            } else if(key.equalsIgnoreCase("COUNTDOWN_IN_CENTER_SCREEN")) {
                holder = ListItemViewHolder.create(inflater , 2);
                holder.icon.setImageResource(R.drawable.ic_countdown_center_48);
                holder.text1.setText(R.string.lec_count_down_center_in_screen);
                itemView = holder.itemView;
                localActivity.bindCountdownInCenterItem(itemView);
            } else if(key.equalsIgnoreCase("AUDIO_SOURCE")) {
                holder = ListItemViewHolder.create(inflater , 30);
                holder.icon.setImageResource(R.drawable.ic_mic_24);
                holder.text1.setText(R.string.lec_audio_source);
                itemView = holder.itemView;
                // AUDIO_SOURCE and FLOATING_BALL are bound through static methods of
                // ActivityScreenRecorderSettings that take only the row.
                ActivityScreenRecorderSettings.updateAudioSourceText(itemView);
            } else if(key.equalsIgnoreCase("FLOATING_BALL")) {
                holder = ListItemViewHolder.create(inflater , 30);
                holder.icon.setImageResource(R.drawable.ic_floating_ball_24);
                holder.text1.setText(R.string.lec_record_screen_button_mode);
                itemView = holder.itemView;
                ActivityScreenRecorderSettings.updateRecordButtonText(itemView);
            } else if(key.equalsIgnoreCase("RESOLUTION")) {
                holder = ListItemViewHolder.create(inflater , 30);
                holder.icon.setImageResource(R.drawable.ic_resolution_24);
                holder.text1.setText(R.string.lec_video_resolution);
                itemView = holder.itemView;
                localActivity.updateResolutionText(itemView);
            } else if(key.equalsIgnoreCase("SCREEN_OFF_STOP")) {
                holder = ListItemViewHolder.create(inflater , 2);
                holder.icon.setImageResource(R.drawable.ic_screen_off_24);
                holder.text1.setText(R.string.lec_stop_recording_screen_off);
                itemView = holder.itemView;
                localActivity.bindScreenOffStopItem(itemView);
            } else if(key.equalsIgnoreCase("SHAKE_STOP")) {
                holder = ListItemViewHolder.create(inflater , 2);
                holder.icon.setImageResource(R.drawable.ic_shake_phone_24);
                holder.text1.setText(R.string.lec_stop_recording_shake_phone);
                itemView = holder.itemView;
                localActivity.bindShakeStopItem(itemView);
            } else if(key.equalsIgnoreCase("LIST")) {
                holder = ListItemViewHolder.create(inflater , 0);
                holder.icon.setImageResource(R.drawable.ic_record_screen_list_48);
                holder.text1.setText(R.string.lec_title_record_screen_list);
                itemView = holder.itemView;
            }
            if(itemView != null){
                itemView.setTag(key);
                // This kind posts ItemDelayedTask with the activity and key, where the other kinds
                // post DelayedAction with a third argument.
                parent.postDelayed(new ItemDelayedTask(localActivity, key), 5);
            }
            return itemView;
        }

        default: {
                final ActivityScreenshotSettings localActivity = (ActivityScreenshotSettings) activityRef.get();
                if(localActivity == null) {
                    return InflatedBinding.inflate(LayoutInflater.from(AppHelper.appContext)).root;
                }
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // res is reused for every string lookup in this branch and passed into the dialog
                // click listeners.
                final Resources res = localActivity.getResources();
                String key = (String) items.get(position);
                View itemView = null;
                final ListItemViewHolder holder;

                if(key.equalsIgnoreCase("RESET_SHARING")) {
                    holder = ListItemViewHolder.create(inflater , 0);
                    holder.icon.setImageResource(R.drawable.ic_reset_settings_24);
                    holder.text1.setText(R.string.lec_nv_button_reset_sharing_app);
                    itemView = holder.itemView;

                } else if(key.equalsIgnoreCase("BYPASS_WARNING")){
                    holder = ListItemViewHolder.create(inflater , 31);
                    holder.icon.setImageResource(R.drawable.ic_main_s_warning_24);
                    // The same string as the title set next. It is kept in a local because
                    // ScreenshotDialogClickListener needs it too.
                    final String title = res.getString(R.string.lec_bypass_system_warning_message);
                    holder.text1.setText(R.string.lec_bypass_system_warning_message);
                    holder.text2.setText(R.string.lec_recommend_to_enable);
                    holder.text2.setTextColor(ThemeColors.resolveColor(localActivity,R.attr.colorError, Color.BLUE));
                    holder.extraArea.setVisibility(View.VISIBLE);
                    // The extra area has its own click listener, separate from the whole-row
                    // listener set below.
                    holder.extraArea.setOnClickListener(new ScreenshotDialogClickListener(localActivity, title, res));

                    itemView = holder.itemView;
                    if (itemView != null) {
                        // Traced: isSystemWarning() true gives warningBypassDisabled false, so the
                        // switch is checked and text2 is hidden. isSystemWarning() false leaves
                        // the switch unchecked, and the recommend line shows only if the
                        // activity's itemTags has no "HIDE_DURATION_TIMER" entry.
                        boolean warningBypassDisabled = !FeatureSettings.getScreenshotInstance().isSystemWarning();
                        View settingsButton = itemView.findViewById(R.id.settings_btn);
                        // The settings button is hidden only if this row's layout contains one.
                        if (settingsButton != null) {
                            settingsButton.setVisibility(View.GONE);
                        }
                        // A tap on the row goes to ScreenshotOptionClickListener with code 3. The
                        // cast on the next line assumes this layout has a checkbox that is a
                        // MySwitchButton.
                        itemView.setOnClickListener(new ScreenshotOptionClickListener(localActivity, 3));
                        ((MySwitchButton) itemView.findViewById(R.id.checkbox)).setChecked(!warningBypassDisabled);
                        if (warningBypassDisabled && !localActivity.itemTags.contains("HIDE_DURATION_TIMER")) {
                            itemView.findViewById(R.id.text2).setVisibility(View.VISIBLE);
                        } else {
                            itemView.findViewById(R.id.text2).setVisibility(View.GONE);
                        }
                    }

                } else if(key.equalsIgnoreCase("RESULT")) {
                    holder = ListItemViewHolder.create(inflater , 2);
                    // Same construction as the kind 3 result row, using the screenshot strings.
                    holder.text1.setText(res.getString(R.string.lec_screenshot_result_after_taking,
                            res.getString(R.string.lec_title_screenshot_list)
                            ));
                    holder.icon.setImageResource(R.drawable.ic_screenshot_24);
                    itemView = holder.itemView;
                    localActivity.bindResultRow(itemView);
                } else if(key.equalsIgnoreCase("RESULT_NOTIFICATION")) {
                    holder = ListItemViewHolder.create(inflater , 2);
                    holder.text1.setText(R.string.lec_notify_after_taking_screenshot);
                    holder.icon.setImageResource(R.drawable.ic_notifications_24);
                    itemView = holder.itemView;
                    localActivity.bindResultNotifyRow(itemView);
                } else if(key.equalsIgnoreCase("SAVE_FOLDER")) {
                    holder = ListItemViewHolder.create(inflater , 30);
                    holder.icon.setImageResource(R.drawable.ic_folder_24);
                    holder.text1.setText(R.string.lec_save_folder);
                    itemView = holder.itemView;
                    localActivity.bindFolderSummary(itemView);
                } else if(key.equalsIgnoreCase("COUNTDOWN")) {
                    holder = ListItemViewHolder.create(inflater , 30);
                    holder.icon.setImageResource(R.drawable.ic_countdown_48);
                    holder.text1.setText(R.string.lec_countdown);
                    itemView = holder.itemView;
                    localActivity.bindDurationText(itemView);
                } else if(key.equalsIgnoreCase( "COUNTDOWN_IN_CENTER")) {
                    holder = ListItemViewHolder.create(inflater , 2);
                    holder.icon.setImageResource(R.drawable.ic_countdown_center_48);
                    holder.text1.setText(R.string.lec_count_down_center_in_screen);
                    itemView = holder.itemView;
                    localActivity.bindSwitchRow(itemView);
                } else if(key.equalsIgnoreCase( "FILE_FORMAT")){
                    holder = ListItemViewHolder.create(inflater , 30);
                    holder.icon.setImageResource(R.drawable.ic_image_24);
                    holder.text1.setText(R.string.lec_file_format);
                    itemView = holder.itemView;
                    ActivityScreenshotSettings.bindFormatText(itemView);
                } else if(key.equalsIgnoreCase( "FILENAME_FORMAT")){
                    holder = ListItemViewHolder.create(inflater , 30);
                    holder.icon.setImageResource(R.drawable.ic_image_24);
                    holder.text1.setText(R.string.lec_filename_format);
                    itemView = holder.itemView;
                    // FILENAME_FORMAT is the only screenshot row that makes secondaryImage
                    // visible.
                    holder.secondaryImage.setVisibility(View.VISIBLE);
                    localActivity.bindFileNameSummary(itemView);
                } else if (key.equalsIgnoreCase("LIST")){
                    holder = ListItemViewHolder.create(inflater , 0);
                    holder.icon.setImageResource(R.drawable.ic_screenshot_list_48);
                    holder.text1.setText(R.string.lec_title_screenshot_list);
                    itemView = holder.itemView;
                } else if (key.equalsIgnoreCase("HIDE_DURATION_TIMER_TIP")) {
                    holder = ListItemViewHolder.create(inflater , 5);
                    // The tip text is the description string with the title string formatted into
                    // it.
                    String title = res.getString(R.string.lec_screenshot_hide_duration_timer_desc, res.getString(R.string.lec_screenshot_hide_duration_timer_title));
                    holder.text1.setText(title);
                    itemView = holder.itemView;
                    holder.actionButton.setVisibility(View.VISIBLE);
                    // This listener receives the adapter itself rather than the activity, with
                    // code 10.
                    holder.actionButton.setOnClickListener(new ClickListener(this, 10));
                } else if (key.equalsIgnoreCase("HIDE_DURATION_TIMER")) {
                    holder = ListItemViewHolder.create(inflater , 31);
                    holder.icon.setImageResource(R.drawable.ic_fix_24);
                    final String title = res.getString(R.string.lec_screenshot_hide_duration_timer_title);
                    holder.text1.setText(title);
                    FeatureSettings pref = FeatureSettings.getScreenshotInstance();
                    // isFixArtifacts decides the text and color of text2 here. A later block sets
                    // the visibility of the row's text2 view again.
                    if (pref.isFixArtifacts()) {
                        holder.text2.setText(R.string.lec_recommend_to_enable);
                        holder.text2.setTextColor(ThemeColors.resolveColor(localActivity,R.attr.colorError, Color.BLUE));
                        holder.text2.setVisibility(View.VISIBLE);
                    } else {
                        holder.text2.setVisibility(View.GONE);
                    }
                    holder.extraArea.setVisibility(View.VISIBLE);
                    // This ScreenshotDialogClickListener constructor takes resources first; the bypass row
                    // above uses the other argument order.
                    holder.extraArea.setOnClickListener(new ScreenshotDialogClickListener(res, localActivity, title));

                    itemView = holder.itemView;
                    if (itemView != null) {
                        boolean warningBypassDisabled = !FeatureSettings.getScreenshotInstance().isSystemWarning();
                        View settingsButton = itemView.findViewById(R.id.settings_btn);
                        if (settingsButton != null) {
                            settingsButton.setVisibility(View.GONE);
                        }
                        // A tap on the row goes to ScreenshotOptionClickListener with code 2. The
                        // switch state is isSystemWarning(), the same value the bypass row shows.
                        itemView.setOnClickListener(new ScreenshotOptionClickListener(localActivity, 2));
                        ((MySwitchButton) itemView.findViewById(R.id.checkbox)).setChecked(!warningBypassDisabled);
                        // This runs after the isFixArtifacts branch above, so on the view with id
                        // text2 this later visibility is the one that stands. It is hidden when
                        // isSystemWarning() is true and shown otherwise.
                        if (!warningBypassDisabled) {
                            itemView.findViewById(R.id.text2).setVisibility(View.GONE);
                        } else {
                            itemView.findViewById(R.id.text2).setVisibility(View.VISIBLE);
                        }
                    }

                } else if (key.equalsIgnoreCase("FIX_ARTIFACTS")) {
                    // The switch mirrors isFixArtifacts(). A tap on the row goes to
                    // ScreenshotOptionClickListener with code 4.
                    holder = ListItemViewHolder.create(inflater , 3);
                    holder.icon.setImageResource(R.drawable.ic_fix_24);
                    final String title = res.getString(R.string.lec_fix_screenshot_artifacts);
                    holder.text1.setText(title);
                    holder.extraArea.setVisibility(View.VISIBLE);
                    // Unlike the rows above, the tip click goes through ClickDispatcher2 with
                    // the title.
                    holder.extraArea.setOnClickListener(new ClickDispatcher2(6, localActivity, title));
                    itemView = holder.itemView;
                    if (itemView != null) {
                        View settingsButton = itemView.findViewById(R.id.settings_btn);
                        if (settingsButton != null) {
                            settingsButton.setVisibility(View.GONE);
                        }
                        itemView.setOnClickListener(new ScreenshotOptionClickListener(localActivity, 4));
                        ((MySwitchButton) itemView.findViewById(R.id.checkbox)).setChecked(FeatureSettings.getScreenshotInstance().isFixArtifacts());
                    }
                } else {
                    // An unrecognised key skips the tagging and delayed task below, and null is
                    // returned for the position.
                    itemView = null;
                }

                if(itemView != null){
                    itemView.setTag(key);
                    // Same tagging and delay as kind 1, but with 2 as the third DelayedAction
                    // argument.
                    parent.postDelayed(new DelayedAction(localActivity, key , 2), 5);
                }

                return itemView;
        }

        }
    }

}
