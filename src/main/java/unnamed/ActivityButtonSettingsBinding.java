/*
 * Inflates the trigger settings screen and resolves its views into fields: plain widgets are
 * looked up in the whole tree, while each settings row is resolved inside its own include by Row,
 * so ids shared by every row, such as title or switch_button, give that row's own copy. inflate is
 * the only way to build it; the constructor then does every lookup at once, so a missing include
 * fails when the screen is bound rather than when it is first used.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import com.google.android.material.slider.Slider;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.obvania.buttonmaster.free.R;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/**
 * View binding of the trigger settings screen (layout act_button_settings). Each settings row is an
 * include of item_button_settings_row, bound as a Row; the callers cast a row's views to the widget
 * they use.
 */
public final class ActivityButtonSettingsBinding {
    /**
     * The inflated ScrollView itself; it has no parent until the caller adds it to one.
     */
    public final ScrollView root;
    /** The scrolling content, snapshotted by the position animation. */
    public final View contentView;
    public final View groupsLayout;
    /**
     * Each Row comes from row(), so each of these include ids must be present in the layout; the
     * two shared pairs in the constructor are one Row object each.
     */
    public final Row nameSection, nameRow, nameLayout, tipsRow, tipsRow2, assistRow, homeLegacyRow, notificationTextRow, enableRow, shakeSensitivityRow;
    public final Row firstSwitchLayout, secondSwitchLayout, playSoundRow, vibrateRow, idleRow, idleLayout;
    public final Row keyboardAvoidRow, overlapRow, positionRow, separatePosRow, autoMoveRow, autoHideAppsRow, autoHidePortraitRow;
    public final Row autoHideLandscapeRow, autoShowAppsRow, autoShowBtRow, sizeValueHolder, holdFeedbackItem, swipeModeItem;
    public final Row singleTapAction, doubleTapAction, longPressAction, swipeUpAction, swipeDownAction, swipeLeftAction;
    public final Row swipeRightAction, swipeUpRightAction, swipeDownLeftAction, swipeDownRightAction;
    /** The floating button's long-press time and swipe sensitivity. */
    public final Row longPressTimeRow, swipeSensitivityRow;
    public final Row swipeUpLeftAction;
    /** The notification's other buttons: slots 20-22 and 29-32, in that order. */
    public final Row[] notificationSlotRows;
    /**
     * Cast to these types while the binding is built, so a view of another class in the layout
     * throws ClassCastException from inflate, not from the caller.
     */
    public final MySwitchButton colorSwitch;
    public final ColorPanelView colorView;
    public final Slider opacitySlider;
    public final Slider sizeSlider;
    public final ImageView opacityPreview;
    public final UnitGroup batteryUnitGroup;
    /** The battery icon's style row and the sticker border row (its extra button: the border colour). */
    public final Row batteryStyleRow, stickerBorderRow;

    /** One included settings row; switchView and toggle are the row's switch, extraRow its sub-row. */
    public static final class Row {
        public final View root;
        /**
         * Typed Object, so these lookups do no cast; a field is null when its include lacks that
         * id, and a caller's cast of that null succeeds, so the null check is left to the caller.
         */
        public final Object icon, title, summaryText, switchView, toggle, extraButton, button;
        public final MySwitchButton switchButton;
        public final Object editText, editLayout, valueText, extraRow;

        /**
         * include is the view row() found; if the id is missing from the layout it is null, and
         * the first lookup throws NullPointerException.
         */
        Row(View include) {
            root = include.findViewById(R.id.row_root);
            icon = include.findViewById(R.id.icon);
            title = include.findViewById(R.id.title);
            summaryText = include.findViewById(R.id.summary);
            // The chained assignment stores the lookup in switchButton first, which is the only
            // typed view of a row, so every row's switch_button, where present, must be a
            // MySwitchButton or the whole binding fails.
            switchView = toggle = switchButton = include.findViewById(R.id.switch_button);
            extraButton = include.findViewById(R.id.extra_button);
            button = include.findViewById(R.id.button);
            editText = include.findViewById(R.id.edit_text);
            editLayout = include.findViewById(R.id.edit_layout);
            valueText = include.findViewById(R.id.value_text);
            extraRow = include.findViewById(R.id.extra_row);
        }
    }

    /** The Celsius / Fahrenheit buttons of the battery trigger. */
    public static final class UnitGroup {
        public final View root;
        public final Object celsiusButton, fahrenheitButton;

        /**
         * group comes straight from findViewById, so the layout must contain battery_unit_group or
         * this throws NullPointerException.
         */
        UnitGroup(View group) {
            root = group;
            celsiusButton = group.findViewById(R.id.celsius_button);
            fahrenheitButton = group.findViewById(R.id.fahrenheit_button);
        }
    }

    /**
     * Private: only inflate calls it, with the tree it has just inflated.
     */
    private ActivityButtonSettingsBinding(ScrollView view) {
        root = view;
        // The root ScrollView itself, not a child of it, so contentView and root are one object.
        contentView = view;
        groupsLayout = view.findViewById(R.id.groups_layout);
        nameSection = row(view, R.id.name_section);
        // The name field row is read under both names.
        nameRow = nameLayout = row(view, R.id.name_row);
        tipsRow = row(view, R.id.tips_row);
        tipsRow2 = row(view, R.id.tips_row2);
        assistRow = row(view, R.id.assist_row);
        homeLegacyRow = row(view, R.id.home_legacy_row);
        notificationTextRow = row(view, R.id.notification_text_row);
        enableRow = row(view, R.id.enable_row);
        shakeSensitivityRow = row(view, R.id.shake_sensitivity_group);
        firstSwitchLayout = row(view, R.id.first_switch_layout);
        secondSwitchLayout = row(view, R.id.second_switch_layout);
        playSoundRow = row(view, R.id.play_sound_row);
        vibrateRow = row(view, R.id.vibrate_row);
        // The idle row is read under both names.
        idleRow = idleLayout = row(view, R.id.idle_row);
        keyboardAvoidRow = row(view, R.id.keyboard_avoid_row);
        overlapRow = row(view, R.id.overlap_row);
        positionRow = row(view, R.id.button_position_group);
        separatePosRow = row(view, R.id.separate_pos_row);
        autoMoveRow = row(view, R.id.auto_move_row);
        autoHideAppsRow = row(view, R.id.auto_hide_apps_row);
        autoHidePortraitRow = row(view, R.id.auto_hide_portrait_row);
        autoHideLandscapeRow = row(view, R.id.auto_hide_landscape_row);
        autoShowAppsRow = row(view, R.id.auto_show_apps_row);
        autoShowBtRow = row(view, R.id.auto_show_bt_row);
        sizeValueHolder = row(view, R.id.size_value_holder);
        holdFeedbackItem = row(view, R.id.hold_feedback_item);
        swipeModeItem = row(view, R.id.swipe_mode_item);
        longPressTimeRow = row(view, R.id.long_press_time_row);
        swipeSensitivityRow = row(view, R.id.swipe_sensitivity_row);
        singleTapAction = row(view, R.id.action_single_tap_group);
        doubleTapAction = row(view, R.id.action_double_tap_group);
        longPressAction = row(view, R.id.action_long_press_group);
        swipeUpAction = row(view, R.id.action_swipe_up_group);
        swipeDownAction = row(view, R.id.action_swipe_down_group);
        swipeLeftAction = row(view, R.id.action_swipe_left_group);
        swipeRightAction = row(view, R.id.action_swipe_right_group);
        swipeUpLeftAction = row(view, R.id.action_swipe_up_left_group);
        swipeUpRightAction = row(view, R.id.action_swipe_up_right_group);
        swipeDownLeftAction = row(view, R.id.action_swipe_down_left_group);
        swipeDownRightAction = row(view, R.id.action_swipe_down_right_group);
        // Index i holds slot 20 + i for i 0 to 2 and slot 26 + i for i 3 to 6; for example index 4
        // is notification_slot_30_row.
        notificationSlotRows = new Row[]{row(view, R.id.notification_slot_20_row), row(view, R.id.notification_slot_21_row),
                row(view, R.id.notification_slot_22_row), row(view, R.id.notification_slot_29_row), row(view, R.id.notification_slot_30_row),
                row(view, R.id.notification_slot_31_row), row(view, R.id.notification_slot_32_row)};
        // Searched in the whole tree, not inside a row; where an id occurs more than once,
        // findViewById returns the first match it reaches.
        colorSwitch = view.findViewById(R.id.color_switch);
        colorView = view.findViewById(R.id.color_view);
        opacitySlider = view.findViewById(R.id.opacity_slider);
        sizeSlider = view.findViewById(R.id.size_slider);
        opacityPreview = view.findViewById(R.id.opacity_preview);
        batteryUnitGroup = new UnitGroup(view.findViewById(R.id.battery_unit_group));
        batteryStyleRow = row(view, R.id.battery_style_row);
        stickerBorderRow = row(view, R.id.sticker_border_row);
    }

    /**
     * Finds the include by id and then its parts inside it; see Row for what happens when the id
     * is missing.
     */
    private static Row row(View parent, int id) {
        return new Row(parent.findViewById(id));
    }

    /**
     * With no parent given, the root's layout attributes from the XML are not turned into layout
     * params until the view is added to a parent; the cast requires the layout's root to be a
     * ScrollView.
     */
    public static ActivityButtonSettingsBinding inflate(LayoutInflater inflater) {
        return new ActivityButtonSettingsBinding((ScrollView) inflater.inflate(R.layout.act_button_settings, null, false));
    }
}
