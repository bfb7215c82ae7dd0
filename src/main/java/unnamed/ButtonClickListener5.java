/*
 * Routes a click to one of three actions chosen by the kind given to the constructor. For a media
 * browser it either moves to the tapped item or opens that item in ActivityMediaAction. For the
 * floating-buttons screen it opens the button's settings, or the premium offer for locked buttons.
 * For the physical-buttons screen it opens the key-code settings when the accessibility service is
 * enabled, and otherwise records the key as pending and asks for that permission. Kind, target and
 * index are fixed per instance, so each listener serves one row.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;


import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.ActivityMediaAction;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityMultipleFloatingButtonsSettings;
import com.obvania.buttonmaster.ui.ActivityPhysicalBtnSettings;

import java.util.ArrayList;

/**
 * Dispatches a click by type; target must be the class that type casts it to (1, 2, 3), or onClick
 * throws ClassCastException. Kind 0 and the default branch are cut (comments there).
 */
public final class ButtonClickListener5 implements View.OnClickListener {
    /**
     * Selects the switch branch: 1, 2 and 3 act, and any other value returns at once.
     */
    public final int type;
    public final Object target;
    /**
     * Its meaning depends on kind: item position for 1, button id for 2 and key code for 3.
     */
    public final int index;

    public ButtonClickListener5(Object target, int index, int type) {
        this.type = type;
        this.target = target;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        final int index = this.index;
        final Object target = this.target;
        switch (type) {
            case 0:
                // Cut: nothing creates kind 0; it was ActivityButtonSettings' data refresh rate chooser for
                // the memory (15) and network speed (16) buttons ("MemoryFrequency"/"NetworkSpeedFrequency",
                // read by no code), whose RefreshRateCallback(ChoiceState, int, ActivityButtonSettings, int)
                // exists in no file.
                return;
            case 1:
                // The items, current position and video flag are read from the helper's activity,
                // not from target directly.
                final BrowserHolder actionHelper = ((ActivityMediaBrowser) target).actionHelper;
                final ActivityMediaBrowser activityMediaBrowser = (ActivityMediaBrowser) actionHelper.activity;
                ArrayList items = activityMediaBrowser.items;
                // An empty or missing list leaves nothing to open.
                if (items == null || items.size() <= 0) {
                    return;
                }
                // Out-of-range positions are ignored: with five items, index 5 fails this check
                // and the click does nothing.
                if (index >= 0 && index <= activityMediaBrowser.items.size() - 1) {
                    // A tap on a row that is not the current one only posts the index to
                    // DispatchRunnable5 on the main thread. Only a tap on the already-current item
                    // opens it.
                    if (activityMediaBrowser.currentIndex != index) {
                        new Handler(Looper.getMainLooper()).post(new DispatchRunnable5(actionHelper, index, 1));
                        return;
                    }
                    String path = ((MediaItem2) activityMediaBrowser.items.get(index)).path;
                    boolean videoMode = activityMediaBrowser.videoMode;
                    int defaultValue = ActivityMediaAction.DEFAULT_VALUE;
                    // The explicit class, own package and action carry the item's file path and
                    // whether the browser is showing videos.
                    Intent intent = new Intent(activityMediaBrowser, ActivityMediaAction.class);
                    intent.setPackage(activityMediaBrowser.getPackageName());
                    intent.setAction("com.obvania.buttonmaster.free.action.SCREEN_CAPTURE_VIEW_REDIRECT");
                    intent.putExtra("path", path);
                    intent.putExtra("video", videoMode);
                    intent.addFlags(335544320);
                    activityMediaBrowser.startActivity(intent);
                    // Below API 34 the transition animation is set to none with
                    // overridePendingTransition. At 34 and above no such call is made.
                    if (Build.VERSION.SDK_INT < 34) {
                        activityMediaBrowser.overridePendingTransition(0, 0);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ActivityMultipleFloatingButtonsSettings activityMultipleFloatingButtonsSettings = (ActivityMultipleFloatingButtonsSettings) target;
                int receiverResultCode = ActivityMultipleFloatingButtonsSettings.RECEIVER_RESULT_CODE;
                // buttons 3..10 need premium
                if (activityMultipleFloatingButtonsSettings.isPremium() || (index != 3 && index != 4 && index != 5 && index != 6 && index != 7 && index != 8 && index != 9 && index != 10)) {
                    final androidx.activity.result.ActivityResultLauncher<Object> actionQueue = activityMultipleFloatingButtonsSettings.getOverlayPermissionLauncher();
                    Intent settingsIntent = new Intent(activityMultipleFloatingButtonsSettings, ActivityButtonSettings.class);
                    settingsIntent.putExtra("type", 1);
                    settingsIntent.putExtra("buttonId", index);
                    // Settings open through the activity's result launcher with type 1 and the
                    // button id as extras, so the result returns to that activity.
                    actionQueue.launch(settingsIntent);
                    return;
                }
                int premiumResultCode = PremiumActivity.RESULT_CODE;
                DialogUtil.openPremium(activityMultipleFloatingButtonsSettings, "multi_floating_btn", null, false);
                return;
            case 3:
                ActivityPhysicalBtnSettings activityPhysicalBtnSettings = (ActivityPhysicalBtnSettings) target;
                boolean debugFlag = ActivityPhysicalBtnSettings.sDebugFlag;
                // Clears any pending launch left by an earlier click before this click decides
                // whether to open now or wait.
                activityPhysicalBtnSettings.pendingButtonLaunch = false;
                activityPhysicalBtnSettings.pendingLaunchArgs = null;
                activityPhysicalBtnSettings.pendingKeyCodeLaunch = false;
                activityPhysicalBtnSettings.pendingKeyCode = null;
                boolean serviceRunning = ServiceAppAccessibility.running;
                if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                    Intent keyCodeIntent = new Intent(activityPhysicalBtnSettings, ActivityButtonSettings.class);
                    // The type is the key code plus 10000 and the request code is the key code
                    // plus 1000, so key code 24 gives type 10024 and request code 1024.
                    keyCodeIntent.putExtra("type", index + 10000);
                    keyCodeIntent.putExtra("isWidget", false);
                    keyCodeIntent.putExtra("keyCode", index);
                    activityPhysicalBtnSettings.startActivityForResult(keyCodeIntent, index + 1000);
                    return;
                }
                // Without the service, the key code is stored and its flag set before the
                // permission flow starts with the physical-buttons title and DialogAction kind 2.
                activityPhysicalBtnSettings.pendingKeyCode = index;
                activityPhysicalBtnSettings.pendingKeyCodeLaunch = true;
                AppHelper.requestAccessibilityPermissionFlow(activityPhysicalBtnSettings, false, activityPhysicalBtnSettings.getString(StringResourceIds.lec_title_physical_buttons), new DialogAction(activityPhysicalBtnSettings, 2));
                return;
            default:
                // Cut: no code creates another kind; it showed the info dialog of a choice row from a
                // ChoiceDialogData with titles, messages and a weak context (no such role in any file).
                return;
        }
    }
}
