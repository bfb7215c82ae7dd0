/*
 * Dispatches clicks from the menu editor's controls on an action id fixed at construction, with
 * one listener instance per control and all of them sharing one editor activity. Each branch reads
 * and changes the activity's fields directly: page and item counts, theme settings, sliders and
 * the page list. Count changes run in a fixed order: update the field, rebuild or resize, refresh
 * the navigation buttons, then persist to preferences. Dialog branches build an AlertDialogBuilder
 * and show it under a fragment tag. Destructive or global choices are handed to a
 * MenuEditorCallback that runs only when the user confirms.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.ui.ActivityMainPage;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;
import com.obvania.buttonmaster.ui.ActivityMenuTemplates;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.util.ArrayList;

/**
 * Click listener for ActivityMenuEditor; the action id selects which control was clicked.
 */
public final class EditorMenuClickListener implements View.OnClickListener {

    /**
     * Ids 0 to 19 have explicit branches. Any other value runs the default branch, which toggles
     * the custom text colour.
     */
    public final int actionId;
    public final ActivityMenuEditor editor;

    public EditorMenuClickListener(ActivityMenuEditor editor, int actionId) {
        this.actionId = actionId;
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        // Every branch works on this one activity, so a listener must not outlive the activity it
        // was built with.
        ActivityMenuEditor activity = this.editor;
        switch (actionId) {
            case 0: // remove a page
                // The decrement is unconditional, so this control should only be clickable while a
                // page can still be removed. The count is updated before rebuildPages so that the
                // rebuild and the persisted value agree.
                activity.pageCount = activity.pageCount - 1;
                activity.rebuildPages(activity.pageCount, true);
                activity.updatePageNavigationButtons();
                // This helper takes the value first and the key second. The key "PageCount" must
                // match wherever the editor reads the count back.
                activity.menuSettings.prefs.putInt(activity.pageCount, "PageCount");
                activity.scheduleRefresh();
                activity.updateSectionVisibility();
                break;
            case 1: // add a page
                activity.pageCount = activity.pageCount + 1;
                activity.rebuildPages(activity.pageCount, true);
                activity.updatePageNavigationButtons();
                activity.menuSettings.prefs.putInt(activity.pageCount, "PageCount");
                activity.scheduleRefresh();
                activity.updateSectionVisibility();
                // Only adding a page, not removing one, goes through the interstitial check.
                ActivityMainPage.maybeShowInterstitial(activity, true);
                break;
            case 2: // CustomTextColorClick
                int textColor;
                // A custom colour of -1 means none is set. The picker then opens on the theme's
                // normal text colour, otherwise on the stored custom colour.
                if (activity.theme.getCustomTextColor() == -1) {
                    textColor = activity.theme.getTextColor();
                    activity.showColorPicker(1, textColor, true);
                } else {
                    textColor = activity.theme.getCustomTextColor();
                    activity.showColorPicker(1, textColor, true);
                }
                break;
            case 3: // RemoveItemClick
                // The last slot on each page is the one that would disappear. For example, with
                // itemCount 6, index 5 is checked on every page.
                int removeIdx = activity.itemCount - 1;
                boolean hasContent = false;
                // The scan stops at the first page whose item in that slot exists and is not
                // empty. Null items count as empty.
                for (MenuPage pg : (ArrayList<MenuPage>) activity.pages) {
                    ButtonItem item = pg.pageData.getItem(removeIdx);
                    if (item != null && !item.isEmptyItem()) {
                        hasContent = true;
                        break;
                    }
                }
                // If any page would lose content, the count is left as it is and the confirm
                // button hands the removal to MenuEditorCallback with id 6.
                if (hasContent) {
                    AlertDialogBuilder dlg = new AlertDialogBuilder();
                    dlg.setTitle(StringResourceIds.lec_title_delete_confirm);
                    dlg.setMessage(StringResourceIds.lec_menu_delete_item_confirmation);
                    dlg.setPositiveButton(StringResourceIds.lec_nv_button_delete, new MenuEditorCallback(activity, 6), true);
                    dlg.setNegativeButton(android.R.string.cancel, null);
                    dlg.show(activity.getSupportFragmentManager(), "delete_item_confirm");
                } else {
                    // The old count is captured before the decrement so updateSpanCount gets both
                    // values. For example, 6 becomes updateSpanCount(6, 5).
                    int oldRowCount = activity.itemCount;
                    activity.itemCount = oldRowCount - 1;
                    activity.updateSpanCount(oldRowCount, activity.itemCount);
                    activity.updatePageNavigationButtons();
                    activity.menuSettings.prefs.putInt(activity.itemCount, "ItemCountPerPage");
                    // The change notification is sent only after the new count has been persisted
                    // under "ItemCountPerPage".
                    ActivityMenuEditor.sendButtonItemsChanged();
                }
                break;
            case 4: // AddItemClick
                int newRowCount = activity.itemCount + 1;
                activity.itemCount = newRowCount;
                // This mirrors removal without a confirmation, since adding a slot loses nothing.
                // For example, 5 becomes updateSpanCount(5, 6).
                activity.updateSpanCount(newRowCount - 1, activity.itemCount);
                activity.updatePageNavigationButtons();
                activity.menuSettings.prefs.putInt(activity.itemCount, "ItemCountPerPage");
                ActivityMenuEditor.sendButtonItemsChanged();
                break;
            case 5: // TemplateBrowseClick
                long menuId = activity.menuId;
                boolean isFolder = activity.isFolder;
                Intent intent = new Intent(activity, ActivityMenuTemplates.class);
                intent.putExtra("mode", 1);
                intent.putExtra("target_menu_id", menuId);
                intent.putExtra("is_folder", isFolder);
                // The extras tell the template screen which menu to target and whether it is a
                // folder. The result comes back with request code 54321, so any result handling
                // has to compare against that value.
                activity.startActivityForResult(intent, 54321);
                break;
            case 6: // SaveTemplateClick
                int matchParent = ActivityMenuEditor.DEFAULT_VALUE;
                View dialogView = activity.getLayoutInflater()
                        .inflate(LayoutRes.dialog_edit_text, null);
                EditText editText = (EditText) dialogView.findViewById(ResourceIds.edit_text);
                editText.setHint(StringResourceIds.lec_template_name_hint);
                AlertDialogBuilder dialog = new AlertDialogBuilder();
                dialog.setTitle(StringResourceIds.lec_save_as_template);
                dialog.customView = dialogView;
                // The action receives the EditText and the dialog itself, so it can read the typed
                // name when OK is pressed.
                dialog.setPositiveButton(android.R.string.ok, new DialogInputAction(activity, editText, dialog, 1), false);
                dialog.setNegativeButton(android.R.string.cancel, null);
                dialog.show(activity.getSupportFragmentManager(), "save_template");
                break;
            case 7: // TemplateCardHelpClick
                int matchParent2 = ActivityMenuEditor.DEFAULT_VALUE;
                String title = activity.getString(StringResourceIds.lec_template_card_title);
                String message = activity.getString(StringResourceIds.lec_template_card_desc);
                String dialogTag = "template_tips";
                // This branch uses a fixed tag. The other help branches below pass their title
                // string as the tag.
                AppHelper.showInfoDialog(activity, dialogTag, title, message);
                break;
            case 8: // column count help
                int matchParent3 = ActivityMenuEditor.DEFAULT_VALUE;
                String columnsTitle = activity.getString(StringResourceIds.lec_number_of_column);
                String columnsMessage = activity.getString(StringResourceIds.lec_menu_number_of_column_tips);
                AppHelper.showInfoDialog(activity, columnsTitle, columnsTitle, columnsMessage);
                break;
            case 9: // ScalePlusClick
                // Plus works in scale units, not slider units: it converts the current progress to
                // a scale, adds 0.01, caps the result at the scale for progress 120, and converts
                // back to progress.
                float scaleUp = ActivityMenuEditor.scaleFromProgress((int) activity.scaleSlider.getValue()) + 0.01f;
                float maxScale = ActivityMenuEditor.scaleFromProgress(120);
                if (scaleUp > maxScale) {
                    scaleUp = maxScale;
                }
                int newProgress = ActivityMenuEditor.progressFromScale(scaleUp);
                // The listener is notified with fromUser true before the slider is moved, so the
                // scale is applied through the same path as a drag.
                activity.scaleSliderListener.onValueChange(activity.scaleSlider, (float) newProgress, true);
                Slider slider = activity.scaleSlider;
                // Math.min and Math.max of these constants reduce to 0 and 120, so the value is
                // kept inside the slider's range.
                DialogFactory.setSliderValue(slider, 0.0f, 120.0f, MathUtils.coerceIn((float) newProgress, Math.min(0.0f, 120.0f), Math.max(0.0f, 120.0f)));
                break;
            case 10: // ScaleMinusClick
                // This is the mirror of the plus branch: 0.01 is subtracted, and the scale for
                // progress 0 is the floor.
                float scaleDown = ActivityMenuEditor.scaleFromProgress((int) activity.scaleSlider.getValue()) - 0.01f;
                float minScale = ActivityMenuEditor.scaleFromProgress(0);
                if (scaleDown < minScale) {
                    scaleDown = minScale;
                }
                int newProgress2 = ActivityMenuEditor.progressFromScale(scaleDown);
                activity.scaleSliderListener.onValueChange(activity.scaleSlider, (float) newProgress2, true);
                Slider slider2 = activity.scaleSlider;
                DialogFactory.setSliderValue(slider2, 0.0f, 120.0f, MathUtils.coerceIn((float) newProgress2, Math.min(0.0f, 120.0f), Math.max(0.0f, 120.0f)));
                break;
            case 11: // AdoptSameClick
                int mp4 = ActivityMenuEditor.DEFAULT_VALUE;
                String title11 = activity.getString(StringResourceIds.lec_menu_adopt_same_settings);
                String message11 = activity.getString(StringResourceIds.lec_menu_adopt_same_settings_explain);
                AppHelper.showInfoDialog(activity, title11, title11, message11);
                break;
            case 12: // KeepPlayingClick
                int mp5 = ActivityMenuEditor.DEFAULT_VALUE;
                String baseMsg = activity.getString(StringResourceIds.lec_menu_keep_playing_video_explain);
                String notSupported = activity.getString(StringResourceIds.lec_feature_not_support);
                String fullMsg = AppHelper.formatLocalized(activity, "%1$s (%2$s)", baseMsg, notSupported);
                String title12 = activity.getString(StringResourceIds.lec_menu_keep_playing_video);
                AppHelper.showInfoDialog(activity, title12, title12, fullMsg);
                break;
            case 13: { // hide settings icon toggle
                int mp6 = ActivityMenuEditor.DEFAULT_VALUE;
                // Only premium users can flip the switch. It is toggled first and then read back,
                // so the stored value reflects the new state.
                boolean premiumCheck = activity.isPremium();
                if (premiumCheck) {
                    ((MySwitchButton) activity.binding.hideSettingsIconGroup.switchButton).toggle();
                    boolean premiumSwitchOn = ((MySwitchButton) activity.binding.hideSettingsIconGroup.switchButton).isChecked();
                    // The preference stores visibility, the inverse of the switch. A checked
                    // switch hides the icon and saves false under "QuickMenuSettingsIconVisible".
                    boolean shouldBeVisible = !premiumSwitchOn;
                    AppPreferences2 instance = AppPreferences2.instance;
                    instance.preferences.putBoolean("QuickMenuSettingsIconVisible", shouldBeVisible);
                    activity.scheduleRefresh();
                } else {
                    int title13 = StringResourceIds.lec_menu_hide_settings_icon;
                    String premiumTitle = activity.getString(title13);
                    int resultCode = PremiumActivity.RESULT_CODE;
                    String tag = "menu_hide_setting_btn";
                    // Non-premium users get an info dialog titled with the feature name, and the
                    // switch is left unchanged.
                    DialogUtil.showInfo(activity, tag, premiumTitle);
                }
                break;
            }
            case 14: // QuickMenuHelpClick
                int mp7 = ActivityMenuEditor.DEFAULT_VALUE;
                String titleHelp = activity.getString(StringResourceIds.lec_menu_hide_settings_icon);
                String msgHelp = activity.getString(StringResourceIds.lec_menu_hide_settings_icon_explain);
                AppHelper.showInfoDialog(activity, titleHelp, titleHelp, msgHelp);
                break;
            case 15: // ScaleResetClick
                // Reset goes through the same listener-then-slider sequence as plus and minus,
                // targeting the progress that maps to a scale of exactly 1.0.
                int resetProgress = ActivityMenuEditor.progressFromScale(1.0f);
                activity.scaleSliderListener.onValueChange(activity.scaleSlider, (float) resetProgress, true);
                Slider resetSlider = activity.scaleSlider;
                DialogFactory.setSliderValue(resetSlider, 0.0f, 120.0f, MathUtils.coerceIn((float) resetProgress, Math.min(0.0f, 120.0f), Math.max(0.0f, 120.0f)));
                break;
            case 16: // set home page confirmation
                int mp8 = ActivityMenuEditor.DEFAULT_VALUE;
                AlertDialogBuilder dlg16 = DialogFactory.createDialog(false);
                dlg16.setTitle(StringResourceIds.lec_title_home_page);
                dlg16.setMessage(StringResourceIds.lec_msg_home_page);
                // The change happens only on Yes, through MenuEditorCallback id 8. No dismisses
                // without action.
                dlg16.setPositiveButton(android.R.string.yes, new MenuEditorCallback(activity, 8), true);
                dlg16.setNegativeButton(android.R.string.no, null);
                dlg16.show(activity.getSupportFragmentManager(), "set home page confirmation");
                break;
            case 17: // AutoCloseClick
                int mp9 = ActivityMenuEditor.DEFAULT_VALUE;
                activity.showAutoCloseDialog(true);
                break;
            case 18: // ThemeOptionClick
                // Both the activity and the clicked view go to the static handler, so it can tell
                // which theme option was chosen.
                ActivityMenuEditor.onThemeOptionClick(activity, v);
                break;
            case 19: // ResetOpacityClick
                // Opacity resets to 100, the top of its 0–100 range. The listener runs before the
                // slider is moved, as in the scale branches.
                activity.opacitySliderListener.onValueChange(activity.opacitySlider, 100.0f, true);
                Slider opacitySlider = activity.opacitySlider;
                float opacityMax = 100.0f;
                DialogFactory.setSliderValue(opacitySlider, 0.0f, opacityMax, MathUtils.coerceIn(opacityMax, Math.min(0.0f, opacityMax), Math.max(0.0f, opacityMax)));
                break;
            default: // CustomTextColorToggleClick
                // The flag is flipped from its current stored value and persisted to the editor's
                // theme before the theme is reapplied, so applyThemeToPages sees the new state.
                boolean enabled = !activity.theme.isCustomTextColorEnabled();
                ThemeSettings themeManager = activity.theme;
                themeManager.prefs.putBoolean("ThemeCustomTextColorEnabled", enabled);
                int bgColor = activity.backgroundColor;
                String themeType = activity.themeType;
                String imagePath = activity.imagePath;
                activity.applyThemeToPages(bgColor, themeType, imagePath);
                // Each page is saved, and then its own theme prefs receive the editor's flag and
                // custom colour, so every page mirrors the editor's setting. The values are read
                // back from the editor theme on each pass and are the same for every page.
                for (MenuPage pg : (ArrayList<MenuPage>) activity.pages) {
                    pg.save();
                    boolean enabled20 = activity.theme.isCustomTextColorEnabled();
                    int textColor20 = activity.theme.getCustomTextColor();
                    ThemeSettings theme20 = pg.theme;
                    theme20.prefs.putBoolean("ThemeCustomTextColorEnabled", enabled20);
                    theme20.prefs.putInt(textColor20, "ThemeCustomTextColor");
                }
                // The refresh and UI updates come last, after all page prefs have been written.
                activity.scheduleRefresh();
                activity.updatePreviewBackground();
                ActivityMenuEditor activity20 = this.editor;
                activity20.updateTitleView();
                activity20.updateColorOptionBorders();
                break;
        }
    }
}
