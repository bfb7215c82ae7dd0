package com.obvania.buttonmaster.ui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.ActionBar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.slider.Slider;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.assist.ServiceAssist;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;
import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import unnamed.AppBroadcastReceiver;
import unnamed.BroadcastQueue;
import unnamed.IconDisplayMode;
import unnamed.AccessibilityHelper;
import unnamed.ActivityButtonSettingsBinding;
import unnamed.AppSettingsHub;
import unnamed.ButtonActionClickListener;
import unnamed.ButtonActionStore;
import unnamed.ButtonSettingsClickListener;
import unnamed.ButtonSettingsClickListener2;
import unnamed.ButtonSettingsClickListener3;
import unnamed.ContextRegistry;
import unnamed.GsonHolder;
import unnamed.OverlaySettings;
import unnamed.ResultContract;
import unnamed.SettingsResultHandler;
import unnamed.StringResourceIds;
import unnamed.SettingsHolder2;
import unnamed.DialogFactory;
import unnamed.ButtonPositionAdapter;
import unnamed.AlertDialogBuilder;
import unnamed.SliderValueListener;
import unnamed.SettingsValueProvider;

/**
 * Trigger settings screen: the actions of one trigger and its options. Opened with the extras
 * "type" (1 floating button, 2 notification, 3 home key, 12 assist, 13 shake, 34/35 volume keys,
 * 10000 + key code for other keys), "buttonId" (floating button 1-10), "isWidget",
 * "isCreateShortcut" and "keyCode". The chosen single-tap item goes back as extra "buttonItem".
 */
public class ActivityButtonSettings extends BaseActivity implements ColorPickerDialogListener {
    /** Request code of the screens this one starts for a result. */
    public static final int DEFAULT_REQUEST_CODE = 4000;
    // Markers its listeners read before they act; they hold no state.
    public static int staticState;
    public static int initMarker;
    public static int settingsMarker;

    // One binding, read under both names.
    public ActivityButtonSettingsBinding mRootBinding;
    public ActivityButtonSettingsBinding rootBinding;

    public int buttonType;
    public int buttonId;
    /** Index of the floating button to refresh (its id; 0 for the other triggers). */
    public int buttonIndex;
    public int keyCode;
    public boolean isWidget;
    public boolean isCreateShortcut;
    public boolean isEditMode;
    public boolean isEditing;
    /** Set while Bluetooth access is asked for "auto show with Bluetooth devices"; once given, its picker opens. */
    public boolean isPositionMode;
    /** Set when the assist row sent the user to the system's assistant settings: on return the row is read again. */
    public boolean isDragging;
    // Section states and first launch, as SettingsValueProvider hands them out.
    public boolean appearanceSectionOpen, actionSectionOpen, otherSectionOpen, isFirstLaunch;
    public ScrollView scrollView;

    // The floating button's own settings, under the names its listeners use (null for other triggers).
    public OverlaySettings overlaySettings;
    public OverlaySettings buttonConfig;
    public OverlaySettings settingsStore;

    public ButtonItem buttonItem;
    public ButtonItem currentItem;
    // Action slots: single tap, double tap, long press, swipe up/down/right/left, up-left, up-right,
    // down-left, down-right.
    public ButtonItem batteryItem;
    public ButtonItem doubleTapItem;
    public ButtonItem longPressItem;
    public ButtonItem cpuItem;
    public ButtonItem downItem;
    public ButtonItem rightItem;
    public ButtonItem leftItem;
    public ButtonItem clockItem;
    public ButtonItem fpsItem;
    public ButtonItem pendingItem;
    public ButtonItem secondaryItem;

    /** The trigger type as ButtonSettingsClickListener3 reads it (12: its default name; 28: 33 is the lock-touch button). */
    public int actionType;
    public int customNameId;
    public TextInputLayout nameInputLayout;
    public String currentText;
    public String buttonName;
    public int alpha = 255;
    /** Icon size in percent (ButtonIcon.scale): 100 is 1.00X. */
    public float scalePercent = 100.0f;
    // Slider values last set by the screen: a locked (lock-touch, type 33) button is reset to them.
    public float mSliderOffset;
    public float mScaleFactor;
    public Slider mSizeSlider;

    /** The action picker; its result is handled by SettingsResultHandler kind 12. */
    public final ActivityResultLauncher colorPickerLauncher = registerForActivityResult(new ResultContract(2), new SettingsResultHandler(12, this)::onActivityResult);
    public final ActivityResultLauncher autoHideAppsLauncher = registerForActivityResult(new ResultContract(2), new SettingsResultHandler(8, this)::onActivityResult);
    public final ActivityResultLauncher autoShowAppsLauncher = registerForActivityResult(new ResultContract(2), new SettingsResultHandler(11, this)::onActivityResult);
    /** The Bluetooth device picker (ActivityBTDevicesPicker); its "selectedList" goes to SettingsResultHandler kind 10. */
    public final ActivityResultLauncher autoShowBtLauncher = registerForActivityResult(new ResultContract(2), new SettingsResultHandler(10, this)::onActivityResult);
    /** The permission requester of a trigger's on switch (function 1 floating button, 3 notification, 13 shake): its result goes to SettingsResultHandler's "function" branch. */
    public final ActivityResultLauncher autoShowRow = registerForActivityResult(new ResultContract(2), new SettingsResultHandler(9, this)::onActivityResult);
    /** Told when the floating buttons were started again (overlap row): the rows are drawn again. */
    public final ResultReceiver uiUpdateReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            updateSettingsViews();
        }
    };
    /** Moves the sliders when the floating button was dragged to a new position. */
    public final AppBroadcastReceiver positionReceiver = new AppBroadcastReceiver(this, 2);
    public final Lazy holdFeedbackClickListener = LazyKt.lazy(() -> new ButtonSettingsClickListener3(27, this));
    public final Lazy swipeModeClickListener = LazyKt.lazy(() -> new ButtonSettingsClickListener3(28, this));
    /** Source types of the icons that take a sticker border: those its chooser previews (StickerPreviewLoader). */
    public static final java.util.List<Integer> STICKER_SOURCE_TYPES = java.util.Arrays.asList(1, 11, 102, 3, 4, 105, 13);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        buttonType = intent.getIntExtra("type", 1);
        buttonId = intent.getIntExtra("buttonId", buttonType == 1 ? 1 : 0);
        buttonIndex = buttonType == 1 ? buttonId : 0;
        keyCode = intent.getIntExtra("keyCode", buttonType > 10000 ? buttonType - 10000 : buttonType);
        isWidget = intent.getBooleanExtra("isWidget", false);
        isCreateShortcut = intent.getBooleanExtra("isCreateShortcut", false);
        isEditMode = isWidget || isCreateShortcut;
        if (buttonType == 1) {
            overlaySettings = buttonConfig = settingsStore = AppSettingsHub.getSettingsById(buttonId, this);
        }
        mRootBinding = rootBinding = ActivityButtonSettingsBinding.inflate(getLayoutInflater());
        scrollView = mRootBinding.root;
        setContentView(mRootBinding.root);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        loadItems();
        // A floating button's own item (icon, size, opacity) is kept by its overlay settings.
        currentItem = buttonItem = overlaySettings != null ? overlaySettings.getButtonItem() : batteryItem;
        currentText = batteryItem != null ? batteryItem.getName() : "";
        buttonName = currentText;
        actionType = buttonType;
        if (overlaySettings != null && !isEditMode) {
            // A floating button's name field holds its ButtonName (ButtonNameWatcher 1), which the floating buttons list shows.
            currentText = overlaySettings.prefs.preferences.getString("ButtonName", "");
        }
        customNameId = buttonType == 1 ? buttonId : buttonType;
        nameInputLayout = (TextInputLayout) mRootBinding.nameRow.editLayout;
        mSizeSlider = mRootBinding.sizeSlider;
        mRootBinding.opacitySlider.addOnChangeListener(new SliderValueListener(0, this));
        mSizeSlider.addOnChangeListener(new SliderValueListener(1, this));
        populateButtonGroups();
        updateSettingsViews();
        updateSliderValues();
        bindButtonPositionSection(false);
        if (isEditMode) {
            // The typed name of a widget or shortcut (ButtonNameWatcher 0 keeps it in currentText).
            ((TextInputEditText) mRootBinding.nameRow.editText).addTextChangedListener(new unnamed.ButtonNameWatcher(0, this));
        } else {
            // A floating button's name (ButtonNameWatcher 1: ButtonName), another trigger's (its default: CustomName_<id>).
            ((TextInputEditText) mRootBinding.nameRow.editText).addTextChangedListener(new unnamed.ButtonNameWatcher(buttonType == 1 ? 1 : 2, this));
        }
        BroadcastQueue.getInstance(this).registerReceiver(positionReceiver, new IntentFilter("com.obvania.buttonmaster.free.FloatingBallBuilder.action.CHANGE_BUTTON_POS"));
        // The vibration dialog's values come back as this fragment result (SettingsResultHandler.onResult).
        getSupportFragmentManager().setFragmentResultListener("DialogFragmentVibrateSettings", this, new SettingsResultHandler(0, this));
    }

    @Override
    public void onDestroy() {
        BroadcastQueue.getInstance(this).unregisterReceiver(positionReceiver);
        super.onDestroy();
    }

    /**
     * Set when a switch that needs the accessibility service (keyboard avoidance, hide in apps,
     * the floating button's on switch in overlap mode, show in apps, over the system UI) sent the
     * user to enable it: on return the switch is tapped again once.
     */
    public boolean pendingKeyboardAvoid, pendingAutoHideInApps, pendingOverlappingSystemUi, colorChanged, pendingFloatingBallCheck;

    @Override
    public void onResume() {
        super.onResume();
        ActivityButtonSettingsBinding b = mRootBinding;
        if (b != null && isDragging) {
            isDragging = false;
            updateSettingsViews();
        }
        if (b == null || !(pendingKeyboardAvoid || pendingAutoHideInApps || pendingOverlappingSystemUi || colorChanged || pendingFloatingBallCheck)) {
            return;
        }
        boolean enabled = AccessibilityHelper.isAccessibilityServiceEnabled(true);
        if (pendingKeyboardAvoid && enabled) {
            b.keyboardAvoidRow.root.performClick();
        }
        if (pendingAutoHideInApps && enabled) {
            b.autoHideAppsRow.root.performClick();
        }
        if (pendingOverlappingSystemUi && enabled) {
            b.enableRow.root.performClick();
        }
        if (colorChanged && enabled) {
            b.autoShowAppsRow.root.performClick();
        }
        if (pendingFloatingBallCheck && enabled) {
            b.overlapRow.root.performClick();
        }
        pendingKeyboardAvoid = pendingAutoHideInApps = pendingOverlappingSystemUi = colorChanged = pendingFloatingBallCheck = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (isPositionMode) {
            isPositionMode = false;
            if (!unnamed.PermissionHelper.needsPermissions(unnamed.BluetoothTypes.BLUETOOTH_PERMISSIONS)) {
                openAutoShowBtPicker(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000: the icon picker (ActivityIconPicker.start) returns the chosen icon as "buttonIcon"; SettingsResultHandler
        // kind 14 applies it (the animated icons, source types 17 and 18, are premium or on trial).
        if (requestCode == 1000) new SettingsResultHandler(14, this).onActivityResult(new ActivityResult(resultCode, data));
    }

    /** Rebuilds every row from the stored items. */
    public final void refreshViews() {
        loadItems();
        currentItem = buttonItem = overlaySettings != null ? overlaySettings.getButtonItem() : batteryItem;
        populateButtonGroups();
        updateSettingsViews();
    }

    /** Redraws the action rows after an item changed. */
    public final void refreshCurrentItem() {
        populateButtonGroups();
    }

    /** The current item's own title (the name the picker gave it). */
    public final String getButtonTitle() {
        return currentItem != null ? currentItem.getLabel() : "";
    }

    /** Name summary: the typed name, else the trigger item's label. */
    public final String buildButtonLabel(int type, ActivityButtonSettings settings) {
        if (!TextUtils.isEmpty(settings.currentText)) {
            return settings.currentText;
        }
        return settings.batteryItem != null ? settings.batteryItem.getLabel() : "";
    }

    /** Shows the item's icon with the icon settings being edited: the screen's button icon, and the single-tap row but for a floating button (its own item is no action). */
    public final void bindIconPreview(ButtonItem item, ButtonIcon icon) {
        item.setCustomIcon(icon);
        mRootBinding.opacityPreview.setImageDrawable(unnamed.FloatingBallController.buttonIconDrawable(this, item));
        if (overlaySettings == null) ((ImageView) mRootBinding.singleTapAction.icon).setImageDrawable(item.getIcon());
    }

    /** Re-reads opacity and size from the item's icon (also after the button was moved or changed elsewhere). */
    public final void updateSliderValues() {
        if (currentItem == null) {
            return;
        }
        ButtonIcon icon = currentItem.getOrCreateIcon(true);
        alpha = Math.max(0, Math.min(255, icon.alpha));
        scalePercent = icon.scale;
        mRootBinding.opacitySlider.setValue(alpha);
        mRootBinding.opacityPreview.setAlpha(alpha / 255.0f);
        // Size slider v shows scale (v + 100) / 2 percent (SliderValueListener).
        mSizeSlider.setValue(Math.max(0f, Math.min(200f, scalePercent * 2f - 100f)));
    }

    /** Shows the position options; position mode keeps the button where it was dragged. */
    public final void bindButtonPositionSection(boolean positionMode) {
        ActivityButtonSettingsBinding b = mRootBinding;
        int visibility = buttonType == 1 ? View.VISIBLE : View.GONE;
        b.positionRow.root.setVisibility(visibility);
        b.separatePosRow.root.setVisibility(visibility);
        b.autoMoveRow.root.setVisibility(visibility);
        // The position mode row ("Pos": free, fixed, edge, move back) opens the chooser.
        if (overlaySettings != null) {
            int[] labels = {StringResourceIds.lec_button_position_free, StringResourceIds.lec_button_position_fixed,
                    StringResourceIds.lec_button_position_edge, StringResourceIds.lec_button_position_auto_move_back};
            int pos = overlaySettings.getPos();
            ((TextView) b.positionRow.title).setText(StringResourceIds.lec_button_position);
            ((TextView) b.positionRow.summaryText).setText(labels[pos >= 0 && pos < labels.length ? pos : 0]);
            b.positionRow.root.setOnClickListener(v -> openPositionChooser());
        }
        // Separate portrait/landscape positions are one setting for all buttons.
        ((MySwitchButton) b.separatePosRow.switchButton).setChecked(OverlaySettings.settingsHub.isSeparatePosOnRotation());
    }

    /** The button position chooser (ButtonPositionAdapter); a pick is stored and shown at once. */
    public final void openPositionChooser() {
        if (overlaySettings == null) {
            return;
        }
        int pos = overlaySettings.getPos();
        AlertDialogBuilder dialog = DialogFactory.create(true);
        ListView list = new ListView(this);
        list.setAdapter(new ButtonPositionAdapter(this, dialog, pos, new SettingsHolder2(this, pos)));
        dialog.customView = list;
        dialog.setTitle(StringResourceIds.lec_button_position);
        dialog.show(getSupportFragmentManager(), "button position chooser dlg");
    }

    /**
     * The battery sticker drawn in the given style (the style chooser's row preview): the current
     * battery level in this button's display mode, at the sticker preview size.
     */
    public final android.graphics.drawable.Drawable buildBatteryIcon(ButtonIcon icon, unnamed.BatteryStyle style, boolean preview) {
        int size = getResources().getDimensionPixelSize(unnamed.DimenIds.sticker_preview_size);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        // GaugeRenderer draws on a 256x256 canvas.
        canvas.scale(size / 256.0f, size / 256.0f);
        unnamed.BatteryInfo info = unnamed.BatteryInfo.fetch();
        int level = info != null ? (int) info.percent : 100;
        unnamed.BatteryDisplayMode mode = overlaySettings != null ? overlaySettings.getBatteryDisplayMode(false) : unnamed.BatteryDisplayMode.FULL;
        new unnamed.GaugeRenderer(androidx.core.content.res.ResourcesCompat.getFont(this, unnamed.FontResourceIds.ubuntu_mono_bold))
                .drawGauge(canvas, new unnamed.BatteryRenderState(level, String.valueOf(level), false, info != null ? info.temperature / 10 : 0,
                        info != null && info.charging, mode, style, null, null, null));
        return new android.graphics.drawable.BitmapDrawable(getResources(), bitmap);
    }

    /** Stored state of the first (1) or second (2) option switch of this trigger. */
    public final Object loadSwitchState(int which) {
        if (overlaySettings == null) {
            return Boolean.FALSE;
        }
        return overlaySettings.prefs.store.getBoolean(which == 1 ? "FirstOption" : "SecondOption", false);
    }

    /** App list for "auto hide in apps"; the choice comes back to SettingsResultHandler kind 8. */
    public final void openAutoHideAppPicker(boolean isEdit) {
        openAppPicker(autoHideAppsLauncher, "AutoHideAppWhiteList", isEdit);
    }

    /** App list for "auto show in apps"; the choice comes back to SettingsResultHandler kind 11. */
    public final void openAutoShowAppPicker(boolean isEdit) {
        openAppPicker(autoShowAppsLauncher, "AutoShowAppWhiteList", isEdit);
    }

    private void openAppPicker(ActivityResultLauncher launcher, String listKey, boolean isEdit) {
        Intent intent = new Intent(this, ActivityAppPicker.class);
        intent.putExtra("type", 2);
        intent.putExtra("editMode", isEdit);
        Set<String> selected = overlaySettings != null ? overlaySettings.prefs.sharedPreferences.getStringSet(listKey, null) : null;
        if (selected != null) {
            intent.putStringArrayListExtra("selectedList", new ArrayList<>(selected));
        }
        launcher.launch(intent);
    }

    /**
     * Paired Bluetooth devices for "auto show when connected"; the chosen addresses go to
     * SettingsResultHandler kind 10 as the "selectedList" of an OK result.
     */
    public final void openAutoShowBtPicker(boolean isEdit) {
        Intent intent = new Intent(this, ActivityBTDevicesPicker.class);
        Set<String> stored = overlaySettings != null ? overlaySettings.prefs.sharedPreferences.getStringSet("AutoShowBTWhiteList", null) : null;
        if (stored != null) {
            intent.putStringArrayListExtra("selectedList", new ArrayList<>(stored));
        }
        // The picker asks for Bluetooth access and for Bluetooth to be on itself.
        autoShowBtLauncher.launch(intent);
    }

    /** The icon picker for the trigger's icon; the icon comes back in onActivityResult (1000). */
    public final void openIconPicker() {
        ActivityIconPicker.start(this, IconDisplayMode.FLOATING_BALL, null);
    }

    /** Reads the action of each slot of this trigger from the store. */
    private void loadItems() {
        if (isEditMode) {
            // A widget or shortcut gets a new item of its own; nothing stored is shown or changed.
            if (batteryItem == null) {
                batteryItem = ButtonItem.createBlankItem(buttonType, singleTapType());
            }
            return;
        }
        ButtonActionStore store = new ButtonActionStore(this);
        if (buttonType == 12) {
            batteryItem = store.getAssistant();
            return;
        }
        if (buttonType == 13) {
            batteryItem = store.getShake();
            return;
        }
        if (buttonType == 2) {
            // The notification's first button is slot 23 (see populateButtonGroups).
            batteryItem = store.getSingleButton(23, buttonId);
            return;
        }
        int scenario = buttonType == 1 ? buttonId : 1;
        batteryItem = store.getSingleButton(buttonType, scenario);
        doubleTapItem = store.getDoubleButton(buttonType, scenario);
        longPressItem = store.getLongButton(buttonType, scenario);
        if (buttonType == 1) {
            cpuItem = store.getSwipeUpButton(1, scenario);
            downItem = store.getSwipeDownButton(1, scenario);
            rightItem = store.getSwipeRightButton(1, scenario);
            leftItem = store.getSwipeLeftButton(1, scenario);
            clockItem = store.getSwipeUpLeftButton(1, scenario);
            fpsItem = store.getSwipeUpRightButton(1, scenario);
            pendingItem = store.getSwipeDownLeftButton(1, scenario);
            secondaryItem = store.getSwipeDownRightButton(1, scenario);
        }
    }

    /** Single-tap picker type of this trigger (the "launchFromType" the picker returns). */
    private int singleTapType() {
        switch (buttonType) {
            case 1: return 2000;
            case 2: return 2009;
            case 3: return 2008;
            case 12: return 2007;
            case 13: return 2011;
            case 34: return 2027;
            case 35: return 2028;
            default: return buttonType > 10000 ? buttonType : 2000;
        }
    }

    /** Shows the action rows this trigger has and binds each to its slot. */
    public final void populateButtonGroups() {
        ActivityButtonSettingsBinding b = mRootBinding;
        ButtonActionStore notificationSlots = buttonType == 2 && !isEditMode ? new ButtonActionStore(this) : null;
        if (notificationSlots != null) {
            // The notification's first button: slot 23, which the notification reads (AppHelper) and the
            // picker result writes (SettingsResultHandler kind 12).
            ButtonItem previous = batteryItem;
            batteryItem = notificationSlots.getSingleButton(23, buttonId);
            if (currentItem == previous) currentItem = buttonItem = batteryItem;
        }
        bindActionRow(batteryItem, singleTapType(), b.singleTapAction);
        boolean keys = buttonType == 34 || buttonType == 35 || buttonType > 10000;
        bindActionRow(buttonType == 1 || keys ? doubleTapItem : null, buttonType == 34 ? 2029 : buttonType == 35 ? 2030 : buttonType > 10000 ? buttonType + 10000 : 2001, b.doubleTapAction);
        bindActionRow(buttonType == 1 || keys ? longPressItem : null, buttonType == 34 ? 2031 : buttonType == 35 ? 2032 : buttonType > 10000 ? buttonType + 20000 : 2002, b.longPressAction);
        bindActionRow(cpuItem, 2003, b.swipeUpAction);
        bindActionRow(downItem, 2004, b.swipeDownAction);
        bindActionRow(rightItem, 2005, b.swipeRightAction);
        bindActionRow(leftItem, 2006, b.swipeLeftAction);
        bindActionRow(clockItem, 2036, b.swipeUpLeftAction);
        bindActionRow(fpsItem, 2037, b.swipeUpRightAction);
        bindActionRow(pendingItem, 2038, b.swipeDownLeftAction);
        bindActionRow(secondaryItem, 2039, b.swipeDownRightAction);
        // The notification's other buttons, slots 20-22 and 29-32: ButtonSettingsClickListener opens their
        // picker, or the premium screen for the premium-only bottom row (29-32).
        int[] slots = {20, 21, 22, 29, 30, 31, 32};
        for (int i = 0; i < slots.length; i++) {
            ButtonItem item = notificationSlots != null ? notificationSlots.getSingleButton(slots[i], buttonId) : null;
            bindActionRow(item, slots[i], b.notificationSlotRows[i]);
            b.notificationSlotRows[i].root.setOnClickListener(new ButtonSettingsClickListener(this, slots[i] < 29, slots[i], this));
        }
    }

    private void bindActionRow(ButtonItem item, int type, ActivityButtonSettingsBinding.Row row) {
        if (item == null) {
            row.root.setVisibility(View.GONE);
            return;
        }
        row.root.setVisibility(View.VISIBLE);
        applyIcon2(item, row.root.getId(), type, row);
    }

    /** Shows an action slot's item in its row; a click opens the action picker for that slot. */
    public final void applyIcon2(ButtonItem item, int groupId, int type, ActivityButtonSettingsBinding.Row row) {
        if (item == null) {
            return;
        }
        // An empty slot (the notification's 22 and 29-32 at first) reads "Not set", as the other action rows do.
        ((TextView) row.title).setText(TextUtils.isEmpty(item.getLabel()) ? getString(StringResourceIds.lec_action_not_set) : item.getLabel());
        ((TextView) row.summaryText).setText(item.isEmptyItem() ? "" : item.getName());
        ((ImageView) row.icon).setImageDrawable(item.getIcon());
        ((View) row.switchButton).setVisibility(View.GONE);
        // Premium slots (ButtonActionClickListener kind 0): a floating button's slots past the first
        // three, and the keys' double and long presses (volume 2029-2032, added keys' second and third
        // groups), which the key filter runs only then.
        int kind = buttonType == 1 && type >= 2036 && type <= 2039 || type >= 2029 && type <= 2032 || type > 20000 ? 0 : 1;
        row.root.setOnClickListener(new ButtonActionClickListener(this, type, item, kind));
    }

    /** Sets the icon of the current item, shows it and saves. */
    public final void applyIcon(ButtonIcon icon) {
        if (currentItem == null) {
            return;
        }
        bindIconPreview(currentItem, icon);
        saveAndFinish(false, false);
        updateSettingsViews();
    }

    /** Custom action slots are free for premium users only. */
    public final boolean isCustomMode() {
        return isPremium();
    }

    /** Whether the notification slot (20-23, 29-32) holds an action. */
    public final boolean isIconVisibleFor(int slot) {
        ButtonItem item = new ButtonActionStore(this).getSingleButton(slot, buttonId);
        return item != null && !item.isEmptyItem();
    }

    /** Shows or hides the rows that only some triggers have, and sets their switches. */
    public final void updateSettingsViews() {
        ActivityButtonSettingsBinding b = mRootBinding;
        boolean floating = buttonType == 1;
        int floatingOnly = floating ? View.VISIBLE : View.GONE;
        b.idleRow.root.setVisibility(floatingOnly);
        b.keyboardAvoidRow.root.setVisibility(floatingOnly);
        b.overlapRow.root.setVisibility(floatingOnly);
        b.autoHideAppsRow.root.setVisibility(floatingOnly);
        b.autoShowAppsRow.root.setVisibility(floatingOnly);
        b.autoShowBtRow.root.setVisibility(floatingOnly);
        b.autoHidePortraitRow.root.setVisibility(floatingOnly);
        b.autoHideLandscapeRow.root.setVisibility(floatingOnly);
        b.nameRow.root.setVisibility(View.VISIBLE);
        ((View) b.nameRow.editLayout).setVisibility(View.VISIBLE);
        ((TextInputEditText) b.nameRow.editText).setText(currentText);
        // The trigger's, widget's or shortcut's name: the typed one, else its item's label.
        b.nameSection.root.setVisibility(View.VISIBLE);
        ((TextView) b.nameSection.title).setText(StringResourceIds.lec_button_name);
        ((TextView) b.nameSection.summaryText).setText(buildButtonLabel(buttonType, this));
        b.nameSection.switchButton.setVisibility(View.GONE);
        // The icon colour switch (ButtonSettingsClickListener3 case 25).
        ((View) b.colorSwitch.getParent()).setOnClickListener(new ButtonSettingsClickListener3(25, this));
        b.colorSwitch.setChecked(buttonItem != null && buttonItem.isIconColorEnabled());
        // The colour view opens the colour picker (ButtonSettingsClickListener3 case 26; its answer comes to onColorSelected).
        b.colorView.setOnClickListener(new ButtonSettingsClickListener3(26, this));
        b.assistRow.root.setVisibility(buttonType == 12 ? View.VISIBLE : View.GONE);
        ((TextView) b.assistRow.title).setText(StringResourceIds.lec_long_press_home_button);
        b.assistRow.root.setOnClickListener(new ButtonSettingsClickListener2(13, this));
        b.assistRow.switchButton.setChecked(ServiceAssist.isActive());
        b.homeLegacyRow.root.setVisibility(buttonType == 3 ? View.VISIBLE : View.GONE);
        b.notificationTextRow.root.setVisibility(buttonType == 2 ? View.VISIBLE : View.GONE);
        // The trigger's on switch: floating button (ButtonSettingsClickListener3 case 21), buttons in the
        // notification (ButtonSettingsClickListener2 case 8), volume up/down (its cases 10/11), added keys (its
        // case 12, KeyEnabled_<key code>), shake (ButtonSettingsClickListener3 case 22).
        unnamed.FeatureSettings2 features = unnamed.AppPreferences2.features;
        b.enableRow.root.setVisibility(floating || buttonType == 2 || buttonType == 13 || buttonType == 34 || buttonType == 35 || buttonType > 10000 ? View.VISIBLE : View.GONE);
        b.enableRow.root.setOnClickListener(floating ? new ButtonSettingsClickListener3(21, this) : buttonType == 2 ? new ButtonSettingsClickListener2(8, this) : buttonType == 34 ? new ButtonSettingsClickListener2(10, this) : buttonType == 35 ? new ButtonSettingsClickListener2(11, this) : buttonType > 10000 ? new ButtonSettingsClickListener2(12, this) : new ButtonSettingsClickListener3(22, this));
        ((TextView) b.enableRow.title).setText(floating ? StringResourceIds.lec_title_floating_button : buttonType == 2 ? StringResourceIds.lec_title_button_on_notification : buttonType == 34 ? StringResourceIds.lec_title_volume_up : buttonType == 35 ? StringResourceIds.lec_title_volume_down : StringResourceIds.lec_title_shake_phone);
        if (buttonType > 10000) ((TextView) b.enableRow.title).setText(unnamed.InputUtils.keyCodeName(keyCode, this));
        b.enableRow.switchButton.setChecked(floating ? features.isFunctionEnabled(buttonIndex) : buttonType == 2 ? features.isNotificationEnabled() : buttonType == 34 ? features.isVolumeUpEnabled() : buttonType == 35 ? features.isVolumeDownEnabled() : buttonType > 10000 ? unnamed.Preferences.getInstance().isKeyEnabled(keyCode) : features.isShakePhoneEnabled());
        b.shakeSensitivityRow.root.setVisibility(buttonType == 13 ? View.VISIBLE : View.GONE);
        b.shakeSensitivityRow.root.setOnClickListener(new ButtonSettingsClickListener3(8, this));
        showShakeSensitivity();
        // A floating button's battery icon (source type 12 level, 14 temperature: BatteryView draws it) takes a
        // style (ButtonSettingsClickListener3 case 18) and, the temperature, a unit (ButtonSettingsClickListener2
        // cases 7 and 17); a sticker takes a border (case 3) and its colour (case 27: onColorSelected 10001).
        int source = floating && buttonItem != null ? buttonItem.getOrCreateIcon(true).sourceType : 0;
        boolean celsius = overlaySettings == null || overlaySettings.prefs.preferences.getBoolean("BatteryCelsius", true);
        b.batteryUnitGroup.root.setVisibility(source == 14 ? View.VISIBLE : View.GONE);
        ((MaterialButton) b.batteryUnitGroup.celsiusButton).setChecked(celsius);
        ((MaterialButton) b.batteryUnitGroup.fahrenheitButton).setChecked(!celsius);
        ((View) b.batteryUnitGroup.celsiusButton).setOnClickListener(new ButtonSettingsClickListener2(7, this));
        ((View) b.batteryUnitGroup.fahrenheitButton).setOnClickListener(new ButtonSettingsClickListener2(17, this));
        b.batteryStyleRow.root.setVisibility(source == 12 || source == 14 ? View.VISIBLE : View.GONE);
        ((TextView) b.batteryStyleRow.title).setText(StringResourceIds.lec_battery_style);
        ((TextView) b.batteryStyleRow.summaryText).setText(overlaySettings == null ? "" : (String) new unnamed.StyleLabelProvider(0, this).invoke(overlaySettings.getBatteryStyle()));
        b.batteryStyleRow.switchButton.setVisibility(View.GONE);
        b.batteryStyleRow.root.setOnClickListener(new ButtonSettingsClickListener3(18, this));
        b.stickerBorderRow.root.setVisibility(floating && STICKER_SOURCE_TYPES.contains(source) ? View.VISIBLE : View.GONE);
        ((TextView) b.stickerBorderRow.title).setText(StringResourceIds.lec_sticker_border);
        b.stickerBorderRow.switchButton.setVisibility(View.GONE);
        b.stickerBorderRow.root.setOnClickListener(new ButtonSettingsClickListener3(3, this));
        MaterialButton borderColor = (MaterialButton) b.stickerBorderRow.extraButton;
        borderColor.setVisibility(View.VISIBLE);
        borderColor.setBackgroundTintList(ColorStateList.valueOf(overlaySettings != null ? overlaySettings.getStickerBorderColor() : -1));
        borderColor.setOnClickListener(new ButtonSettingsClickListener3(27, this));
        b.holdFeedbackItem.root.setVisibility(View.GONE);
        b.firstSwitchLayout.root.setVisibility(View.GONE);
        b.secondSwitchLayout.root.setVisibility(View.GONE);
        b.tipsRow.root.setVisibility(View.GONE);
        b.tipsRow2.root.setVisibility(View.GONE);
        b.sizeValueHolder.root.setVisibility(View.GONE);
        b.playSoundRow.root.setOnClickListener(new ButtonSettingsClickListener3(0, this));
        ((TextView) b.playSoundRow.title).setText(StringResourceIds.lec_floating_button_sound_effect);
        // The listener's own switch rows (ButtonSettingsClickListener3 kinds 20, 7, 19, 13, 17).
        ((TextView) b.vibrateRow.title).setText(StringResourceIds.lec_floating_button_vibration);
        b.vibrateRow.root.setOnClickListener(new ButtonSettingsClickListener3(20, this));
        ((TextView) b.autoHidePortraitRow.title).setText(StringResourceIds.lec_auto_hide_in_portrait);
        b.autoHidePortraitRow.root.setOnClickListener(new ButtonSettingsClickListener3(7, this));
        ((TextView) b.autoHideAppsRow.title).setText(StringResourceIds.lec_auto_hide_in_apps);
        b.autoHideAppsRow.root.setOnClickListener(new ButtonSettingsClickListener3(19, this));
        ((TextView) b.notificationTextRow.title).setText(StringResourceIds.lec_display_button_name);
        b.notificationTextRow.root.setOnClickListener(new ButtonSettingsClickListener3(13, this));
        ((TextView) b.homeLegacyRow.title).setText(StringResourceIds.lec_legacy_method);
        b.homeLegacyRow.root.setOnClickListener(new ButtonSettingsClickListener3(17, this));
        // Kinds 0, 20 and 13 toggle from the switch, so each switch starts at its stored value.
        unnamed.PrefsStore global = AppSettingsHub.getSettingsFor(OverlaySettings.bitmapCache, 0, 3).prefs;
        ((MySwitchButton) b.playSoundRow.switchButton).setChecked(global.getBoolean("ActionPlaySound", false));
        ((MySwitchButton) b.vibrateRow.switchButton).setChecked(global.getBoolean("ActionVibrate", false));
        ((MySwitchButton) b.notificationTextRow.switchButton).setChecked(unnamed.AppPreferences2.features.preferences.getBoolean("NotificationTextEnabled", true));
        // Titled as the idle dialog (kind 2) and the accessibility request (kind 4) name them.
        ((TextView) b.idleRow.title).setText(StringResourceIds.lec_button_idle_translucent);
        b.idleRow.root.setOnClickListener(new ButtonSettingsClickListener3(2, this));
        ((TextView) b.keyboardAvoidRow.title).setText(StringResourceIds.lec_animated_animal_keyboard_avoid);
        b.keyboardAvoidRow.root.setOnClickListener(new ButtonSettingsClickListener3(4, this));
        // The floating button's rows of ButtonSettingsClickListener2, as SettingsValueProvider hands them out.
        ((TextView) b.overlapRow.title).setText(StringResourceIds.lec_overlapping_system_ui_title);
        b.overlapRow.root.setOnClickListener(rowListener(22));
        ((TextView) b.separatePosRow.title).setText(StringResourceIds.lec_separate_pos_on_rotation);
        b.separatePosRow.root.setOnClickListener(rowListener(23));
        ((TextView) b.autoMoveRow.title).setText(StringResourceIds.lec_prevent_screen_burn_in);
        b.autoMoveRow.root.setOnClickListener(rowListener(0));
        ((TextView) b.autoHideLandscapeRow.title).setText(StringResourceIds.lec_auto_hide_in_landscape);
        b.autoHideLandscapeRow.root.setOnClickListener(rowListener(3));
        ((TextView) b.autoShowAppsRow.title).setText(StringResourceIds.lec_auto_show_in_apps);
        b.autoShowAppsRow.root.setOnClickListener(rowListener(12));
        ((TextView) b.autoShowBtRow.title).setText(StringResourceIds.lec_auto_show_in_bt_devices);
        b.autoShowBtRow.root.setOnClickListener(rowListener(13));
        // The edit buttons of the rows that are on (shown by the refresh methods): the app and device pickers on the stored
        // lists (ButtonSettingsClickListener3 kinds 1, 6, 5), the idle dialog (its kind 9), the vibration dialog (ButtonSettingsClickListener2 kind 4).
        ((View) b.autoHideAppsRow.button).setOnClickListener(new ButtonSettingsClickListener3(1, this));
        ((View) b.autoShowAppsRow.extraButton).setOnClickListener(new ButtonSettingsClickListener3(6, this));
        ((View) b.autoShowBtRow.extraButton).setOnClickListener(new ButtonSettingsClickListener3(5, this));
        ((View) b.idleRow.button).setOnClickListener(new ButtonSettingsClickListener3(9, this));
        ((View) b.vibrateRow.button).setOnClickListener(new ButtonSettingsClickListener2(4, this));
        ((View) b.vibrateRow.button).setVisibility(b.vibrateRow.switchButton.isChecked() ? View.VISIBLE : View.GONE);
        for (Object edit : new Object[]{b.autoHideAppsRow.button, b.autoShowAppsRow.extraButton, b.autoShowBtRow.extraButton, b.idleRow.button, b.vibrateRow.button}) ((TextView) edit).setText(StringResourceIds.lec_nv_button_edit);
        // The screen's button icon opens the icon picker (ButtonSettingsClickListener3 kind 23; its answer comes to onActivityResult).
        if (currentItem != null) b.opacityPreview.setImageDrawable(unnamed.FloatingBallController.buttonIconDrawable(this, currentItem));
        b.opacityPreview.setOnClickListener(new ButtonSettingsClickListener3(23, this));
        // The floating button's swipe mode (ButtonSettingsClickListener2 18, its help 16), long-press time (its 24) and
        // swipe sensitivity (ButtonSettingsClickListener3 16, its help 15): each opens its dialog, the help its tip.
        bindDialogRow(b.swipeModeItem, floatingOnly, StringResourceIds.lec_title_swipe_mode, new ButtonSettingsClickListener2(18, this), new ButtonSettingsClickListener2(16, this));
        bindDialogRow(b.longPressTimeRow, floatingOnly, StringResourceIds.lec_long_press_recognition, new ButtonSettingsClickListener2(24, this), null);
        bindDialogRow(b.swipeSensitivityRow, floatingOnly, StringResourceIds.lec_swipe_sensitivity, new ButtonSettingsClickListener3(16, this), new ButtonSettingsClickListener3(15, this));
        if (floating) {
            showIdleSetting();
            refreshAutoHideInApps();
            refreshAutoShowInApps();
            refreshAutoShowInBluetooth();
            ((MySwitchButton) b.keyboardAvoidRow.switchButton).setChecked(overlaySettings.prefs.store.getBoolean("AnimatedAnimalKeyboardAvoid", false));
            b.overlapRow.switchButton.setChecked(OverlaySettings.bitmapCache.isOverlappingSystemUi());
            b.autoMoveRow.switchButton.setChecked(overlaySettings.prefs.store.getBoolean("AutoMove", false));
            b.autoHideLandscapeRow.switchButton.setChecked(overlaySettings.prefs.store.getBoolean("AutoHideInLandscape", false));
        }
        // Each row's help button opens its help dialog (ButtonSettingsClickListener2 cases 2, 3, 5, 22, 28;
        // ButtonSettingsClickListener3 case 10).
        showHelpButton(b.autoMoveRow, new ButtonSettingsClickListener2(2, this));
        showHelpButton(b.homeLegacyRow, new ButtonSettingsClickListener2(3, this));
        showHelpButton(b.playSoundRow, new ButtonSettingsClickListener2(5, this));
        showHelpButton(b.separatePosRow, new ButtonSettingsClickListener2(22, this));
        showHelpButton(b.positionRow, new ButtonSettingsClickListener2(28, this));
        showHelpButton(b.overlapRow, new ButtonSettingsClickListener3(10, this));
        // The trigger's tips, shown until their close button turns their flag off (ButtonSettingsClickListener2
        // cases 0 floating button, 9 notification, 14 and 15 the long press home button's two).
        unnamed.PrefsStore tips = unnamed.AppPreferences2.featureSettings.prefs;
        showTip(b.tipsRow, floating && tips.getBoolean("FloatingBallTipsEnabled", true), StringResourceIds.lec_floating_button_tip, 0);
        if (buttonType == 2) showTip(b.tipsRow, tips.getBoolean("NotificationTipsEnabled", true), StringResourceIds.lec_title_button_on_notification_tips, 9);
        if (buttonType == 12) showTip(b.tipsRow, tips.getBoolean("AssistAppTipsEnabled", true), StringResourceIds.lec_long_press_home_button_tips, 14);
        showTip(b.tipsRow2, buttonType == 12 && tips.getBoolean("AssistAppTips2Enabled", true), StringResourceIds.lec_long_press_home_button_tips_2, 15);
        updateHeader();
    }

    /** Shows a row's help button (its extra button, "Learn more"). */
    private void showHelpButton(ActivityButtonSettingsBinding.Row row, View.OnClickListener help) {
        ((TextView) row.extraButton).setText(StringResourceIds.lec_nv_button_learn_more);
        ((View) row.extraButton).setVisibility(View.VISIBLE);
        ((View) row.extraButton).setOnClickListener(help);
    }

    /** A tip row: the tip's text and its close button (the ButtonSettingsClickListener2 case that turns the tip off). */
    private void showTip(ActivityButtonSettingsBinding.Row row, boolean shown, int text, int closeKind) {
        row.root.setVisibility(shown ? View.VISIBLE : View.GONE);
        ((ImageView) row.icon).setImageResource(unnamed.DrawableIds2.ic_tips);
        ((TextView) row.title).setText(text);
        // Hidden but kept in place: the close button is laid out beside it.
        row.switchButton.setVisibility(View.INVISIBLE);
        ((TextView) row.extraButton).setText(StringResourceIds.lec_nv_button_close);
        ((View) row.extraButton).setVisibility(View.VISIBLE);
        ((View) row.extraButton).setOnClickListener(new ButtonSettingsClickListener2(closeKind, this));
    }

    /** A row that opens a dialog (no switch); its help, if any, is the row's help button. */
    private void bindDialogRow(ActivityButtonSettingsBinding.Row row, int visibility, int title, View.OnClickListener open, View.OnClickListener help) {
        row.root.setVisibility(visibility);
        ((TextView) row.title).setText(title);
        row.root.setOnClickListener(open);
        row.switchButton.setVisibility(View.INVISIBLE);
        if (help != null) showHelpButton(row, help);
    }

    /** The click listener that SettingsValueProvider hands out for a row (its index picks it). */
    private View.OnClickListener rowListener(int index) {
        return (View.OnClickListener) new SettingsValueProvider(index, this).invoke();
    }

    /** The shake sensitivity row: its title and the stored level (0-100, ShakeDialogUtils' dialog sets it). */
    public final void showShakeSensitivity() {
        ActivityButtonSettingsBinding.Row row = mRootBinding.shakeSensitivityRow;
        ((TextView) row.title).setText(StringResourceIds.lec_phone_shake_sensitivity);
        ((TextView) row.summaryText).setText(String.valueOf(unnamed.Device.getInstance().getLevel()));
    }

    /** Ticks the idle switch from the stored flag. */
    public final void showIdleSetting() {
        if (overlaySettings != null) {
            ((MySwitchButton) mRootBinding.idleRow.switchButton).setChecked(overlaySettings.prefs.store.getBoolean("IdleEnabled", false));
            ((View) mRootBinding.idleRow.button).setVisibility(mRootBinding.idleRow.switchButton.isChecked() ? View.VISIBLE : View.GONE);
        }
    }

    public final void refreshAutoHideInApps() {
        if (overlaySettings != null) {
            ((MySwitchButton) mRootBinding.autoHideAppsRow.switchButton).setChecked(overlaySettings.isAutoHideInApps());
            ((View) mRootBinding.autoHideAppsRow.button).setVisibility(overlaySettings.isAutoHideInApps() ? View.VISIBLE : View.GONE);
        }
    }

    public final void refreshAutoShowInApps() {
        if (overlaySettings != null) {
            ((MySwitchButton) mRootBinding.autoShowAppsRow.switchButton).setChecked(overlaySettings.isAutoShowInApps());
            ((View) mRootBinding.autoShowAppsRow.extraButton).setVisibility(overlaySettings.isAutoShowInApps() ? View.VISIBLE : View.GONE);
        }
    }

    public final void refreshAutoShowInBluetooth() {
        if (overlaySettings != null) {
            ((MySwitchButton) mRootBinding.autoShowBtRow.switchButton).setChecked(overlaySettings.prefs.store.getBoolean("AutoShowInBTs", false));
            ((View) mRootBinding.autoShowBtRow.extraButton).setVisibility(overlaySettings.prefs.store.getBoolean("AutoShowInBTs", false) ? View.VISIBLE : View.GONE);
        }
    }

    /** Message of the auto-hide / auto-show conflict dialog: the two names filled into the title's format. */
    public final String buildConflictMessage(String title, String enabledName, String disabledName) {
        return String.format(title, enabledName, disabledName);
    }

    /** Sets the screen title from the trigger's name. */
    public final void updateHeader() {
        setTitle(TextUtils.isEmpty(currentText) ? (batteryItem != null ? batteryItem.getLabel() : "") : currentText);
    }

    /**
     * Marks the name field as in error while it is empty; after an edit its end icon saves
     * (ButtonSettingsClickListener3 11) and its start icon restores the default name (12), each hidden once used.
     */
    public final void updateTextValidation(boolean changed) {
        ((TextInputEditText) mRootBinding.nameRow.editText).setError(changed && TextUtils.isEmpty(currentText) ? "" : null);
        if (changed) {
            nameInputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
            nameInputLayout.setEndIconDrawable(unnamed.DrawableIds2.ic_done_24);
            nameInputLayout.setEndIconVisible(true);
            nameInputLayout.setEndIconOnClickListener(new ButtonSettingsClickListener3(11, this));
            nameInputLayout.setStartIconDrawable(unnamed.DrawableIds2.ic_undo_24);
            nameInputLayout.setStartIconOnClickListener(new ButtonSettingsClickListener3(12, this));
        }
    }

    /** Stores the slots of this trigger and refreshes the running button. */
    public final void saveSettings(boolean finish, boolean groupsChanged) {
        if (isEditMode) {
            // The colour row (ButtonSettingsClickListener3 case 25, onColorSelected) colours buttonItem: a newly
            // picked item, the one that goes back, takes its colour and is coloured from then on.
            if (batteryItem != null && buttonItem != batteryItem) {
                batteryItem.setIconColorEnabled(buttonItem.isIconColorEnabled());
                batteryItem.setIconColor(buttonItem.getIconColor());
                buttonItem = batteryItem;
            }
            // Widget and shortcut items only go back to the caller, under the typed name if there is one.
            if (finish) {
                if (batteryItem != null && !TextUtils.isEmpty(currentText)) {
                    batteryItem.setCustomName(currentText);
                }
                setResult(batteryItem != null && !batteryItem.isEmptyItem() ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("buttonItem", batteryItem).putExtra("type", buttonType));
                finish();
            }
            return;
        }
        ButtonActionStore store = new ButtonActionStore(this);
        Gson gson = (Gson) GsonHolder.getInstance().gson;
        if (buttonType == 12 || buttonType == 13) {
            store.prefs.putString(buttonType == 12 ? "Assistant" : "Shake", batteryItem == null ? "" : gson.toJson(batteryItem));
        } else if (buttonType == 2) {
            // The notification's slots are written by the picker result itself (SettingsResultHandler kind 12,
            // groupsChanged); other saves keep the first button's (slot 23) icon and colour. The posted
            // notification is built again with them while it is on.
            if (!groupsChanged && batteryItem != null) {
                store.setSingleButton(23, buttonId, batteryItem);
            }
            if (groupsChanged && unnamed.AppPreferences2.features.isNotificationEnabled()) {
                unnamed.AppHelper.updateForegroundService(unnamed.AppHelper.appContext, true, false, true);
            }
        } else {
            int scenario = buttonType == 1 ? buttonId : 1;
            store.setSingleButton(buttonType, scenario, batteryItem);
            store.setDoubleButton(buttonType, scenario, doubleTapItem);
            store.setLongButton(buttonType, scenario, longPressItem);
            if (buttonType == 1) {
                store.setSwipeUp(1, scenario, cpuItem);
                store.setSwipeDown(1, scenario, downItem);
                store.setSwipeRight(1, scenario, rightItem);
                store.setSwipeLeft(1, scenario, leftItem);
                store.setSwipeUpLeft(1, scenario, clockItem);
                store.setSwipeUpRight(1, scenario, fpsItem);
                store.setSwipeDownLeft(1, scenario, pendingItem);
                store.setSwipeDownRight(1, scenario, secondaryItem);
            }
        }
        if (overlaySettings != null && currentItem != null) {
            overlaySettings.saveButtonItem(currentItem);
            ContextRegistry.refreshButton(buttonIndex, 0);
        }
        // A floating button that is saved while it stays here is turned on and shown: its on switch
        // (ButtonSettingsClickListener3 case 21) and the permission requester's result save so.
        if (buttonType == 1 && !finish && !unnamed.AppPreferences2.features.isFunctionEnabled(buttonIndex)) {
            unnamed.AppPreferences2.features.setFunctionEnabled(buttonIndex, true);
            ContextRegistry.showFloatingButtons(this, uiUpdateReceiver, 28);
            updateSettingsViews();
        }
        if (finish) {
            Intent data = new Intent();
            data.putExtra("buttonItem", batteryItem);
            data.putExtra("type", buttonType);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /** Saves; finish closes the screen with the result, groupsChanged after a slot list change. */
    public final void saveAndFinish(boolean finish, boolean groupsChanged) {
        saveSettings(finish, groupsChanged);
    }

    /** Fades the given view in after its content changed. */
    public final void animateViewSnapshot(View view) {
        view.setAlpha(0.0f);
        view.animate().alpha(1.0f).setDuration(250L).start();
    }

    public final void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Opens the colour picker for the button icon; the colour comes back to onColorSelected. */
    public static void showColorPickerDialog(ActivityButtonSettings activity, int dialogId, int color) {
        ColorPickerDialog.newBuilder().setDialogId(dialogId).setColor(color).setShowAlphaSlider(false).show(activity);
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // 10000: the icon colour (ButtonSettingsClickListener3 case 26), shown and kept on the item that case 25 colours.
        if (dialogId == 10000 && buttonItem != null) {
            mRootBinding.colorView.setColor(color);
            buttonItem.setIconColor(color);
            saveAndFinish(false, false);
        }
        // 10001: the sticker border's colour (ButtonSettingsClickListener3 case 27), which the button draws it in.
        if (dialogId == 10001 && overlaySettings != null) {
            overlaySettings.prefs.putInt(color, "StickerBorderColor");
            ((MaterialButton) mRootBinding.stickerBorderRow.extraButton).setBackgroundTintList(ColorStateList.valueOf(color));
            ContextRegistry.refreshButton(buttonIndex, 0);
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    @Override
    public final void onBackPressed() {
        // Single items go back to the caller (widget, shortcut, basic settings) as the result.
        saveAndFinish(true, false);
    }

    @Override
    public String getScreenName() {
        return "ActivityButtonSettings";
    }
}
