/*
 * Handles taps on the rows of a menu settings screen, picking the behavior from the action number
 * fixed at construction. Actions 0 to 9 do one of three things: flip a switch and store the
 * result, gate a feature behind premium, or open a choice or confirmation dialog. Any other number
 * toggles item icons. Each toggle reads the switch back after toggle(), copies it into an editor
 * field and a preference, and most toggles then call scheduleRefresh. The name and icon toggles
 * share two rules: both may not be hidden at once, and both recompute the column count and push it
 * to every MenuPage in the editor's pages.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.service.ServiceNotificationListener;
import com.obvania.buttonmaster.ui.ActivityCustomCenterScreenToast;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Iterator;

public final class MenuEditorClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick. Values 0 to 9 have their own case, and every other value runs
     * the icon toggle in default.
     */
    public final int action;
    /**
     * Activity whose binding, fields and preferences the branches read and change. Dialog
     * callbacks are handed this listener, whose public editor field exposes the activity.
     */
    public final ActivityMenuEditor editor;

    public MenuEditorClickListener(ActivityMenuEditor activityMenuEditor, int i) {
        this.action = i;
        this.editor = activityMenuEditor;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ActivityMenuEditor activityMenuEditor = this.editor;
        switch (i) {
            case 0:
                // Non-premium taps go to DialogUtil.show with the "menu_show_badge" key and the
                // setting's title. Premium taps on API levels below 24 do nothing at all.
                if (activityMenuEditor.isPremium()) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        ConcurrentHashMap notifications = ServiceNotificationListener.notificationMap;
                        // The switch flips and the choice is saved under "AppNotification" only
                        // when notification listener access is granted. Otherwise the switch is
                        // left as it is, a toast is scheduled, and the system listener settings
                        // screen opens so access can be granted.
                        if (ComposeNotificationUtils.isNotificationListenerEnabled(activityMenuEditor)) {
                            ((MySwitchButton) activityMenuEditor.binding.showNotificationGroup.switchButton).toggle();
                            boolean isChecked = ((MySwitchButton) activityMenuEditor.binding.showNotificationGroup.switchButton).isChecked();
                            activityMenuEditor.showNotificationDot = isChecked;
                            activityMenuEditor.menuSettings.prefs.putBoolean("AppNotification", isChecked);
                            activityMenuEditor.scheduleRefresh();
                        } else {
                            ActivityCustomCenterScreenToast.scheduleToast(8, activityMenuEditor);
                            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                            intent.addFlags(335544320);
                            activityMenuEditor.startActivity(intent);
                        }
                    }
                } else {
                    String title = activityMenuEditor.getString(StringResourceIds.lec_show_notification_dot);
                    int premiumStability = PremiumActivity.RESULT_CODE;
                    DialogUtil.show(activityMenuEditor, "menu_show_badge", title);
                }
                return;
            case 1:
                ArrayList arrayList = activityMenuEditor.pages;
                ((MySwitchButton) activityMenuEditor.binding.displayItemNameGroup.switchButton).toggle();
                // Records whether the icon switch had to be turned back on, so the pages' icon
                // state is pushed only when it changed.
                boolean iconForced = false;
                activityMenuEditor.itemNameVisible = ((MySwitchButton) activityMenuEditor.binding.displayItemNameGroup.switchButton).isChecked();
                // Names and icons may not both be hidden: hiding the names turns the icons back on
                if (!activityMenuEditor.itemNameVisible && !activityMenuEditor.itemIconVisible) {
                    activityMenuEditor.itemIconVisible = true;
                    ((MySwitchButton) activityMenuEditor.binding.displayItemIconGroup.switchButton).setChecked(true);
                    activityMenuEditor.menuSettings.prefs.putBoolean("ItemIconVisible", activityMenuEditor.itemIconVisible);
                    iconForced = true;
                }
                // Showing or hiding names changes how many columns fit, so the count is
                // recomputed. In automatic mode (columnOverride -1) resolveSpanCount picks it;
                // otherwise the current count is capped at computeMaxColumns.
                int maxColumns = ActionMenuRepository.computeMaxColumns(activityMenuEditor.scale, -1, activityMenuEditor.resources, activityMenuEditor.itemNameVisible, activityMenuEditor.itemIconVisible);
                // In automatic mode the value from resolveSpanCount is capped only by the item
                // count below, not by maxColumns.
                int min = activityMenuEditor.columnOverride == -1 ? activityMenuEditor.menuSettings.resolveSpanCount(activityMenuEditor.resources, activityMenuEditor.itemCount, activityMenuEditor.itemNameVisible, activityMenuEditor.itemIconVisible, activityMenuEditor.scale, -1) : Math.min(activityMenuEditor.columnCount, maxColumns);
                int i3 = activityMenuEditor.itemCount;
                // The count never exceeds the item count. For example, with columnCount 5,
                // override 5, a cap of 4 and 3 items, the result is 3. That differs from 5, so the
                // override becomes 3 and the label shows "3".
                if (min > i3) {
                    min = i3;
                }
                // Pages are given a new span and have their adapters notified only when the count
                // really changed. In manual mode the override follows the capped value, so the
                // column dialog later preselects it.
                if (min != activityMenuEditor.columnCount) {
                    activityMenuEditor.columnCount = min;
                    if (activityMenuEditor.columnOverride == -1) {
                        // In automatic mode the label keeps the automatic text instead of a
                        // number.
                        activityMenuEditor.binding.spanCountGroup.value.setText(StringResourceIds.lec_automatic_column);
                    } else {
                        activityMenuEditor.columnOverride = min;
                        activityMenuEditor.binding.spanCountGroup.value.setText(String.valueOf(min));
                    }
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        MenuPage menuPage = (MenuPage) it.next();
                        menuPage.setSpanCount(activityMenuEditor.columnCount);
                        menuPage.notifyAdapterChanged();
                    }
                }
                // Every page gets the new name visibility; icon visibility is pushed only when it
                // was forced back on above.
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    MenuPage menuPage2 = (MenuPage) it2.next();
                    if (iconForced) {
                        menuPage2.setIconsVisible(activityMenuEditor.itemIconVisible);
                    }
                    menuPage2.setTitlesVisible(activityMenuEditor.itemNameVisible);
                }
                // resizePreview(true) runs once all pages hold their new spans and visibility.
                activityMenuEditor.resizePreview(true);
                activityMenuEditor.menuSettings.prefs.putBoolean("ItemNameVisible", activityMenuEditor.itemNameVisible);
                activityMenuEditor.scheduleRefresh();
                return;
            case 2:
                AlertDialogBuilder alertDialogBuilder = DialogFactory.create(true);
                // columnLabels is a list kept on the editor and cleared each time, so entries
                // never pile up across openings. Index 0 is the automatic entry, and index n holds
                // the label for n columns.
                ArrayList arrayList2 = activityMenuEditor.columnLabels;
                arrayList2.clear();
                arrayList2.add(activityMenuEditor.getString(StringResourceIds.lec_automatic_column));
                Resources resources = activityMenuEditor.resources;
                int maxColumns2 = ActionMenuRepository.computeMaxColumns(activityMenuEditor.scale, -1, resources, activityMenuEditor.itemNameVisible, activityMenuEditor.itemIconVisible);
                // With maxColumns2 of 4, the list becomes automatic, 1, 2, 3, 4.
                for (int i4 = 1; i4 <= maxColumns2; i4++) {
                    arrayList2.add(String.valueOf(i4));
                }
                // Preselection is index 0 in automatic mode, otherwise the override's own
                // position; for example, override 3 selects index 3. An override above the current
                // maximum is not in the list, so indexOf gives -1.
                int i2 = 0;
                if (activityMenuEditor.columnOverride != -1) {
                    i2 = arrayList2.indexOf(String.valueOf(activityMenuEditor.columnOverride));
                }
                // The starting index goes to TypedCallback together with this listener.
                alertDialogBuilder.setSingleChoiceItems((CharSequence[]) arrayList2.toArray(new String[0]), i2, new TypedCallback(this, i2, 0));
                alertDialogBuilder.setTitle(StringResourceIds.lec_number_of_column);
                alertDialogBuilder.setNegativeButton(StringResourceIds.lec_nv_button_close, new InsetsListener(29));
                alertDialogBuilder.show(activityMenuEditor.getSupportFragmentManager(), "span count");
                return;
            case 3:
                final AlertDialogBuilder alertDialogBuilder2 = DialogFactory.create(true);
                // Labels are added in a fixed order, and their positions are the indices used by
                // the mapping below. 0 is last click, 1 screen, 2 custom, 3 top, 4 bottom, 5 left
                // and 6 right; for folders, 7 is last menu.
                ArrayList arrayList3 = new ArrayList();
                arrayList3.add(activityMenuEditor.getString(StringResourceIds.lec_menu_position_last_click));
                arrayList3.add(activityMenuEditor.getString(StringResourceIds.lec_menu_position_screen));
                arrayList3.add(activityMenuEditor.getString(StringResourceIds.lec_menu_position_custom));
                arrayList3.add(activityMenuEditor.getString(StringResourceIds.lec_menu_position_screen_top));
                arrayList3.add(activityMenuEditor.getString(StringResourceIds.lec_menu_position_screen_bottom));
                arrayList3.add(activityMenuEditor.getString(StringResourceIds.lec_menu_position_screen_left));
                arrayList3.add(activityMenuEditor.getString(StringResourceIds.lec_menu_position_screen_right));
                boolean isPremium = AppPreferences2.settings.isPremium();
                Context appContext = AppHelper.appContext;
                // Premium users see the filled variant of the premium icon on the custom entry.
                int i5 = isPremium ? DrawableIds2.ic_premium_s_filled : DrawableIds2.ic_premium_s;
                // These two arrays run parallel to the labels, one entry per label. Only index 2,
                // the custom entry, is flagged true and given an icon; the rest hold false and -1.
                boolean[] zArr = {false, false, true, false, false, false, false};
                int[] iArr = {-1, -1, i5, -1, -1, -1, -1};
                // Folders get an eighth label, so both arrays are rebuilt with eight entries to
                // keep their lengths equal to the label count.
                if (activityMenuEditor.isFolder) {
                    arrayList3.add(activityMenuEditor.getString(StringResourceIds.lec_menu_position_last_menu));
                    zArr = new boolean[]{false, false, true, false, false, false, false, false};
                    iArr = new int[]{-1, -1, i5, -1, -1, -1, -1, -1};
                }
                // Maps the stored display position to a list index. Positions 1, 3, 4, 5 and 6
                // keep their number, and 2 maps to index 0, or to 7 in a folder. Position 7 maps
                // to index 2 for premium users; any other value, including 7 without premium, maps
                // to 0.
                int i6 = 6;
                switch (activityMenuEditor.menuSettings.getDisplayPosition()) {
                    case 1:
                        i6 = 1;
                        break;
                    case 2:
                        i6 = !activityMenuEditor.isFolder ? 0 : 7;
                        break;
                    case 3:
                        i6 = 3;
                        break;
                    case 4:
                        i6 = 4;
                        break;
                    case 5:
                        i6 = 5;
                        break;
                    case 6:
                        break;
                    case 7:
                        if (activityMenuEditor.isPremium()) {
                            i6 = 2;
                            break;
                        }
                        // without premium the custom position falls back to the first entry
                    default:
                        i6 = 0;
                        break;
                }
                // The preselected index and the label list go to RefreshRateCallback with this
                // listener.
                alertDialogBuilder2.setItemsWithIcons((CharSequence[]) arrayList3.toArray(new String[0]), i6, new RefreshRateCallback(this, i6, arrayList3, 2), true, iArr, zArr);
                alertDialogBuilder2.setTitle(StringResourceIds.lec_menu_position);
                alertDialogBuilder2.setNegativeButton(StringResourceIds.lec_nv_button_close, new InsetsListener(29));
                alertDialogBuilder2.show(activityMenuEditor.getSupportFragmentManager(), "menu position");
                return;
            // Plain toggle: flip the switch, then read it back so that the field, the preference
            // and the switch agree.
            case 4:
                ((MySwitchButton) activityMenuEditor.binding.displayShowLastPageGroup.switchButton).toggle();
                boolean isChecked2 = ((MySwitchButton) activityMenuEditor.binding.displayShowLastPageGroup.switchButton).isChecked();
                activityMenuEditor.showLastPageOnLaunch = isChecked2;
                activityMenuEditor.menuSettings.prefs.putBoolean("ShowLastViewedPageWhenLaunch", isChecked2);
                activityMenuEditor.scheduleRefresh();
                return;
            case 5:
                // Turning auto-close off happens here directly. Turning it on is left to
                // showAutoCloseDialog, and the switch is not touched on that path.
                if (((MySwitchButton) activityMenuEditor.binding.autoCloseGroup.switchButton).isChecked()) {
                    ((MySwitchButton) activityMenuEditor.binding.autoCloseGroup.switchButton).setChecked(false);
                    activityMenuEditor.menuSettings.prefs.putBoolean("AutoCloseIdle", false);
                    activityMenuEditor.updateAutoCloseState();
                    activityMenuEditor.scheduleRefresh();
                    return;
                }
                activityMenuEditor.showAutoCloseDialog(false);
                return;
            case 6:
                // Premium toggle for animation, saved under "Animation" without a refresh being
                // scheduled. Non-premium taps open the "menu_animation" DialogUtil dialog and
                // leave the switch unchanged.
                if (activityMenuEditor.isPremium()) {
                    ((MySwitchButton) activityMenuEditor.binding.displayAnimation.switchButton).toggle();
                    boolean isChecked3 = ((MySwitchButton) activityMenuEditor.binding.displayAnimation.switchButton).isChecked();
                    activityMenuEditor.animationEnabled = isChecked3;
                    activityMenuEditor.menuSettings.prefs.putBoolean("Animation", isChecked3);
                } else {
                    String title = activityMenuEditor.getString(StringResourceIds.lec_quick_menu_animation);
                    int premiumStability = PremiumActivity.RESULT_CODE;
                    DialogUtil.show(activityMenuEditor, "menu_animation", title);
                }
                return;
            case 7:
                ((MySwitchButton) activityMenuEditor.binding.displayPageIndicatorGroup.switchButton).toggle();
                // No editor field mirrors this switch. The value goes straight to "PageIndicator",
                // and updatePageIndicator applies it before the refresh.
                activityMenuEditor.menuSettings.prefs.putBoolean("PageIndicator", ((MySwitchButton) activityMenuEditor.binding.displayPageIndicatorGroup.switchButton).isChecked());
                activityMenuEditor.updatePageIndicator();
                activityMenuEditor.scheduleRefresh();
                return;
            case 8:
                if (activityMenuEditor.isPremium()) {
                    ((MySwitchButton) activityMenuEditor.binding.keepPlayingVideoOnOverlayGroup.switchButton).toggle();
                    // This value is written to the static AppPreferences2.settings.store under
                    // "QuickMenuNativeOpenEnabled" rather than to menuSettings.prefs, and no
                    // refresh is scheduled.
                    AppPreferences2.settings.store.putBoolean("QuickMenuNativeOpenEnabled", ((MySwitchButton) activityMenuEditor.binding.keepPlayingVideoOnOverlayGroup.switchButton).isChecked());
                } else {
                    String title = activityMenuEditor.getString(StringResourceIds.lec_menu_keep_playing_video);
                    int premiumStability = PremiumActivity.RESULT_CODE;
                    DialogUtil.show(activityMenuEditor, "menu_keep_play_video", title);
                }
                return;
            case 9:
                final AlertDialogBuilder alertDialogBuilder3 = new AlertDialogBuilder();
                // If the switch is already on, the dialog shows only the confirmation text. If it
                // is off, a title is added and the explanation comes before the confirmation,
                // separated by a blank line.
                if (((MySwitchButton) activityMenuEditor.binding.adoptSameSettingsGroup.switchButton).isChecked()) {
                    alertDialogBuilder3.setMessageRes(StringResourceIds.lec_menu_adopt_same_settings_confirm);
                } else {
                    alertDialogBuilder3.setTitle(StringResourceIds.lec_menu_adopt_same_settings);
                    alertDialogBuilder3.setMessage(activityMenuEditor.getString(StringResourceIds.lec_menu_adopt_same_settings_explain) + "\n\n" + activityMenuEditor.getString(StringResourceIds.lec_menu_adopt_same_settings_confirm));
                }
                // The dialog is made non-cancelable and the switch is not changed here. OK passes
                // this listener and the tapped view to ActionHandler3.
                alertDialogBuilder3.setCancelable(false);
                alertDialogBuilder3.setNegativeButton(android.R.string.cancel, new InsetsListener(29));
                alertDialogBuilder3.setPositiveButton(android.R.string.ok, new ActionHandler3(7, this, view), true);
                alertDialogBuilder3.show(activityMenuEditor.getSupportFragmentManager(), "adopt same settings dialog");
                return;
            default:
                // Icon toggle, mirroring case 1 with names and icons swapped: hiding icons while
                // names are hidden turns names back on. The column count is recomputed and capped
                // by the same rules.
                ArrayList arrayList4 = activityMenuEditor.pages;
                ((MySwitchButton) activityMenuEditor.binding.displayItemIconGroup.switchButton).toggle();
                boolean nameForced = false;
                activityMenuEditor.itemIconVisible = ((MySwitchButton) activityMenuEditor.binding.displayItemIconGroup.switchButton).isChecked();
                // Names and icons may not both be hidden: hiding the icons turns the names back on
                if (!activityMenuEditor.itemIconVisible && !activityMenuEditor.itemNameVisible) {
                    activityMenuEditor.itemNameVisible = true;
                    ((MySwitchButton) activityMenuEditor.binding.displayItemNameGroup.switchButton).setChecked(true);
                    activityMenuEditor.menuSettings.prefs.putBoolean("ItemNameVisible", activityMenuEditor.itemNameVisible);
                    nameForced = true;
                }
                int maxColumns3 = ActionMenuRepository.computeMaxColumns(activityMenuEditor.scale, -1, activityMenuEditor.resources, activityMenuEditor.itemNameVisible, activityMenuEditor.itemIconVisible);
                int min2 = activityMenuEditor.columnOverride == -1 ? activityMenuEditor.menuSettings.resolveSpanCount(activityMenuEditor.resources, activityMenuEditor.itemCount, activityMenuEditor.itemNameVisible, activityMenuEditor.itemIconVisible, activityMenuEditor.scale, -1) : Math.min(activityMenuEditor.columnCount, maxColumns3);
                int i7 = activityMenuEditor.itemCount;
                if (min2 > i7) {
                    min2 = i7;
                }
                if (min2 != activityMenuEditor.columnCount) {
                    activityMenuEditor.columnCount = min2;
                    if (activityMenuEditor.columnOverride == -1) {
                        activityMenuEditor.binding.spanCountGroup.value.setText(StringResourceIds.lec_automatic_column);
                    } else {
                        activityMenuEditor.columnOverride = min2;
                        activityMenuEditor.binding.spanCountGroup.value.setText(String.valueOf(min2));
                    }
                    Iterator it3 = arrayList4.iterator();
                    while (it3.hasNext()) {
                        MenuPage menuPage3 = (MenuPage) it3.next();
                        menuPage3.setSpanCount(activityMenuEditor.columnCount);
                        menuPage3.notifyAdapterChanged();
                    }
                }
                // Every page gets the new icon visibility; titles are pushed only when names were
                // forced back on.
                Iterator it4 = arrayList4.iterator();
                while (it4.hasNext()) {
                    MenuPage menuPage4 = (MenuPage) it4.next();
                    if (nameForced) {
                        menuPage4.setTitlesVisible(activityMenuEditor.itemNameVisible);
                    }
                    menuPage4.setIconsVisible(activityMenuEditor.itemIconVisible);
                }
                // Here the icon setting is saved before resizePreview, whereas case 1 saves the
                // name setting after it.
                activityMenuEditor.menuSettings.prefs.putBoolean("ItemIconVisible", activityMenuEditor.itemIconVisible);
                activityMenuEditor.resizePreview(true);
                activityMenuEditor.scheduleRefresh();
                return;
        }
    }
}
