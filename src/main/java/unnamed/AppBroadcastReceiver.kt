/*
 * Hands broadcasts to one held object. The constructor's kind decides what target is cast to and
 * which branch of onReceive handles the intent. Each branch checks the intent action and then
 * calls back into the target. Activities refresh, close or reload their lists. Views start or stop
 * periodic work as the screen turns on and off. Services schedule work. Several branches pass work
 * to CoroutineLauncher on a lifecycle or service scope. The receiver keeps no state of its own, so
 * any flag it reads or flips lives on the target or on an object the target holds.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils
import android.view.View

import com.obvania.buttonmaster.intro.ActivityAppIntro
import com.obvania.base.icon.ButtonIcon
import com.obvania.buttonmaster.item.ButtonItem
import com.obvania.buttonmaster.screenshot.ServiceScreenshot
import com.obvania.buttonmaster.service.ServiceAppAccessibility
import com.obvania.buttonmaster.service.ServiceBackground
import com.obvania.buttonmaster.ui.ActivityBTDevicesPicker
import com.obvania.buttonmaster.ui.ActivityButtonSettings
import com.obvania.buttonmaster.ui.ActivityFakeScreenOff
import com.obvania.buttonmaster.ui.ActivityMenuEditor
import com.obvania.buttonmaster.ui.ActivityMultipleIconsSetting
import com.obvania.buttonmaster.ui.ActivityPickerAction
import com.obvania.buttonmaster.ui.ActivityQuickSettings

import java.util.Locale

import kotlinx.coroutines.Dispatchers

/**
 * kind picks both the cast of target and the handler. Values 0 to 19 have their own branch (9,
 * 10, 12 and 20 were cut); any other value does nothing. A target of the wrong type for its kind throws
 * ClassCastException on the first broadcast.
 */
class AppBroadcastReceiver(
    val target: Any,
    val kind: Int
) : BroadcastReceiver() {

    /**
     * Kinds 11, 16 and 17 act on every broadcast they are registered for, whatever its action.
     * Every other kind checks the action before touching the target.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        when (kind) {
            0 -> { // ActivityAppIntro
                val b = target as ActivityAppIntro
                val action = intent!!.action
                if (!TextUtils.isEmpty(action) && "com.obvania.buttonmaster.free.FloatingBallBuilder.action.FINISH_INTRO".equals(action, ignoreCase = true)) {
                    // lastPageReached is cleared before advancing, so a repeated FINISH_INTRO
                    // broadcast does nothing until the target sets the flag again.
                    if (b.lastPageReached) {
                        b.lastPageReached = false
                        b.goToNextSlide()
                        AppPreferences2.instance.setFlag(1, true)
                        ContextRegistry.notifyButtonsChanged(b, null, false, 0, 0)

                        // Reads the button stored at (1, 1) so the confirmation toast can name its
                        // action. If the item is empty, the toast gets no action name.
                        val btnBase = ButtonActionStore(b)
                        val btnItem = btnBase.getSingleButton(1, 1)
                        var actionMsg = ""
                        if (!btnItem.isEmptyItem()) {
                            // Custom ids 31 and 78 show a fixed string with the component class
                            // name in parentheses, so string X and class Y give "X (Y)". Any other
                            // id uses the item's own label.
                            actionMsg = if (btnItem.getCustomId() == 31) {
                                String.format(Locale.getDefault(), "%1\$s (%2\$s)", b.getString(StringResourceIds.lec_open_website), btnItem.getComponentClassName())
                            } else if (btnItem.getCustomId() == 78) {
                                String.format(Locale.getDefault(), "%1\$s (%2\$s)", b.getString(StringResourceIds.lec_open_file), btnItem.getComponentClassName())
                            } else {
                                btnItem.getLabel()
                            }
                        }
                        AppHelper.showShortToast(b, b.getString(StringResourceIds.lec_intro_action_success, actionMsg))
                    }
                }
            }
            1 -> { // ActivityBTDevicesPicker
                val b = target as ActivityBTDevicesPicker
                val action = intent!!.action
                if (!TextUtils.isEmpty(action) && "android.bluetooth.adapter.action.STATE_CHANGED".equals(action, ignoreCase = true)) {
                    // A missing state extra defaults to Int.MIN_VALUE, which never equals
                    // STATE_ON, so only a broadcast that reports STATE_ON goes further.
                    if (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Int.MIN_VALUE) == BluetoothAdapter.STATE_ON) {
                        try {
                            // Android's unregisterReceiver throws IllegalArgumentException when
                            // the receiver is not registered. The empty catch lets the IO launch
                            // below go ahead either way.
                            b.unregisterReceiver(b.bluetoothStateReceiver)
                        } catch (e: Exception) {
                        }
                        CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(b), Dispatchers.IO, null, BluetoothStateTask(b, null, 0), 2)
                    }
                }
            }
            2 -> { // ActivityButtonSettings
                if (intent != null && intent.action != null) {
                    if (intent.action == "com.obvania.buttonmaster.free.FloatingBallBuilder.action.CHANGE_BUTTON_POS") {
                        val fromFbButtonId = intent.getIntExtra("fromFbButtonId", 0)
                        val b = target as ActivityButtonSettings
                        // The extra defaults to 0 here, so a broadcast without fromFbButtonId only
                        // updates a screen whose buttonId is 0. Position changes for other buttons
                        // are ignored.
                        if (fromFbButtonId == b.buttonId) {
                            b.updateSliderValues()
                        }
                    }
                }
            }
            3 -> { // ActivityFakeScreenOff
                val b = target as ActivityFakeScreenOff
                if (intent != null) {
                    val action = intent.action
                    if ("com.obvania.buttonmaster.free.ActivityFakeScreenOff.action.FINISH_ACTIVITY" == action) {
                        // Teardown runs in this order: hide the root view, restore the screen
                        // timeout, clear the system UI visibility listener, then finish.
                        b.hideRootView()
                        b.restoreScreenTimeout()
                        b.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null)
                        b.finish()
                    }
                }
            }
            4 -> { // ActivityMenuEditor
                val b = target as ActivityMenuEditor
                // pages is read once, before the action is checked, and all three actions below
                // work on this same list.
                val pages = b.pages
                if (intent != null) {
                    val action = intent.action
                    if (!TextUtils.isEmpty(action)) {
                        // A new item reloads every page with reload(false), while
                        // BUTTON_ITEMS_CHANGED uses reload(true). Both then schedule a single
                        // refresh for the whole editor.
                        if (action.equals("com.obvania.buttonmaster.free.MenuBuilder.action.ADD_NEW_BUTTON_ITEM", ignoreCase = true)) {
                            for (page in pages) {
                                page.pageData.reload(false)
                            }
                            b.scheduleRefresh()
                        } else if (action.equals("com.obvania.buttonmaster.free.action.BUTTON_ITEMS_CHANGED", ignoreCase = true)) {
                            for (page in pages) {
                                page.pageData.reload(true)
                            }
                            b.scheduleRefresh()
                        } else if (action.equals("com.obvania.buttonmaster.free.action.BUTTON_ITEM_UPDATED", ignoreCase = true)) {
                            // The default here is 1, not 0, so an intent without fromFbButtonId is
                            // accepted when the editor's fbButtonId is 1.
                            if (b.fbButtonId == intent.getIntExtra("fromFbButtonId", 1)) {
                                val btnItem = intent.getParcelableExtra<ButtonItem>("buttonItem")
                                if (btnItem != null) {
                                    // Page and item indices default to -1 when absent. The update
                                    // runs only if findPageByIndex returns a page. It then calls
                                    // setItem, the adapter notification, commit and
                                    // scheduleRefresh in that order.
                                    val index = intent.getIntExtra("fromMenuPageIndex", -1)
                                    val page = b.findPageByIndex(index)
                                    if (page != null) {
                                        val itemIndex = intent.getIntExtra("fromMenuPageItemIndex", -1)
                                        page.pageData.setItem(itemIndex, btnItem)
                                        page.notifyAdapterChanged()
                                        page.commit()
                                        b.scheduleRefresh()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            5 -> { // ActivityMultipleIconsSetting
                if (intent != null) {
                    val action = intent.action
                    if (!TextUtils.isEmpty(action)) {
                        if ("com.obvania.base.action.NOTIFY_USER_ICON_REMOVED".equals(action, ignoreCase = true)) {
                            // iconKey defaults to -1 when absent, so nothing is removed unless
                            // some icon has key -1.
                            val iconKey = intent.getIntExtra("iconKey", -1)
                            val b = target as ActivityMultipleIconsSetting
                            val adapter = b.mAdapter
                            if (adapter != null) {
                                // The adapter's lock is held across both the scan and the removal,
                                // so other code that synchronizes on the adapter sees the icon
                                // list either before or after the removal.
                                synchronized(adapter) {
                                    for (i in 0 until adapter.icons.size) {
                                        if ((adapter.icons.get(i) as ButtonIcon).key == iconKey) {
                                            // Only the first icon with a matching key is removed.
                                            // The break right after removeAt also stops the loop
                                            // from running over the shifted indices.
                                            adapter.icons.removeAt(i)
                                            // Saving the key list, notifying listeners for
                                            // mFromFbButtonId and refreshing the adapter happen
                                            // only while settingRef still holds an activity.
                                            // Otherwise the icon is only dropped from the
                                            // in-memory list.
                                            val ns = adapter.settingRef.get() as ActivityMultipleIconsSetting?
                                            if (ns != null) {
                                                ns.saveIconKeyList()
                                                ContextRegistry.notifyIconsChanged(ns.mFromFbButtonId, 0)
                                                adapter.notifyDataSetChanged()
                                            }
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            6 -> { // ActivityPickerAction
                val b = target as ActivityPickerAction
                if (intent != null) {
                    val action = intent.action
                    if (action != null && action.equals("com.obvania.buttonmaster.free.action.CREATE_APP_SHORTCUT", ignoreCase = true)) {
                        // The shortcut receiver is unregistered before the icon load starts, so
                        // later CREATE_APP_SHORTCUT broadcasts no longer reach this activity.
                        b.unregisterShortcutReceiver()

                        // Without a nested shortcutIntent extra nothing is launched, although the
                        // receiver has already been unregistered.
                        val intent2 = IntentExtras.getParcelable(intent, "shortcutIntent", Intent::class.java)
                        if (intent2 != null) {
                            CoroutineLauncher.launch(
                                LifecycleScopes.getLifecycleScope(b),
                                DefaultDispatcher.dispatcher,
                                null,
                                ShortcutIconLoader(intent2, b, null),
                                2
                            )
                        }
                    }
                }
            }
            7 -> { // ActivityQuickSettings
                if (intent != null) {
                    val action = intent.action
                    if (!TextUtils.isEmpty(action)) {
                        if ("com.obvania.buttonmaster.free.ActivityQuickSettings.action.NOTIFY_STATE_CHANGED".equals(action, ignoreCase = true)) {
                            val b = target as ActivityQuickSettings
                            intent.getBooleanExtra("added", false)
                            b.refreshSwitchStates()
                        }
                    }
                }
            }
            8 -> { // AnimatedCatView
                val b = target as AnimatedCatView
                val action = intent!!.getAction()
                if (action != null) {
                    when (action) {
                        "android.intent.action.SCREEN_ON" -> {
                            // SCREEN_ON re-enables animation even while the view is hidden, but
                            // the current state is only re-applied if the view is attached and
                            // visible. SCREEN_OFF disables and stops animations unconditionally.
                            b.isAnimationEnabled = true
                            if (b.isAttachedToWindow() && b.getVisibility() == View.VISIBLE) {
                                b.setState(b.currentState)
                            }
                        }
                        "android.intent.action.SCREEN_OFF" -> {
                            b.isAnimationEnabled = false
                            b.stopAnimations()
                        }
                    }
                }
            }
            // Kinds 9 (ActionTarget.handleBroadcast) and 10 (TabMediator/IntentParser: the audio
            // capabilities receiver of the bundled player, skipping the sticky broadcast) were cut:
            // no code creates them and their classes are in no file and no served public API.
            11 -> { // BatteryView
                (target as BatteryView).refreshBatteryInfo()
            }
            // Kind 12 (the first-commit DetectorDialog's DETECT_PHYSICAL_BUTTON receiver:
            // detectedKeyCode/updateViews/setDetected and KeyCodeFilter) was cut: no code creates it
            // (the tree's DetectorDialog catches keys itself) and those members are in no file.
            13 -> { // EdgePanelManager
                val b = target as EdgePanelManager
                val hideRunnable = b.hideRunnable
                val handler = b.hideHandler
                val suppressed = b.suppressed
                if (intent != null) {
                    val action = intent.action
                    // There are two paths here. SHOW_ICON or FINISH_SCREENSHOT cancels the pending
                    // hide, clears suppressed and runs EdgePanelTask 4. HIDE_ICON or
                    // COUNT_DOWN_START hides only when suppressed is already set, a screenshot is
                    // running or busy, or the action is COUNT_DOWN_START. A plain HIDE_ICON with
                    // none of these does nothing, and any other action is ignored.
                    if (!"com.obvania.buttonmaster.free.FloatingBallBuilder.action.HIDE_ICON".equals(action) &&
                        !"com.obvania.buttonmaster.free.FloatingBallBuilder.action.NOTIFY_SCREENSHOT_COUNT_DOWN_START".equals(action)) {
                        if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.SHOW_ICON".equals(action) ||
                            "com.obvania.buttonmaster.free.FloatingBallBuilder.action.FINISH_SCREENSHOT".equals(action)) {
                            handler.removeCallbacks(hideRunnable)
                            suppressed.set(false)
                            EdgePanelManager.runOnMainThread(b, EdgePanelTask(b, 4))
                        }
                    } else if (suppressed.get() || ServiceScreenshot.isRunning() || ServiceAppAccessibility.screenshotBusy.get() || "com.obvania.buttonmaster.free.FloatingBallBuilder.action.NOTIFY_SCREENSHOT_COUNT_DOWN_START".equals(action)) {
                        // 隐藏图标，6 秒后恢复
                        suppressed.set(true)
                        // Removing before posting keeps at most one hideRunnable pending. Each
                        // qualifying broadcast therefore restarts the 6000 ms delay instead of
                        // stacking a second one.
                        handler.removeCallbacks(hideRunnable)
                        handler.postDelayed(hideRunnable, 6000L)
                        b.removeSideHandle()
                        b.closeMenu(false)
                        EdgePanelManager.runOnMainThread(b, EdgePanelTask(b, 3))
                    }
                }
            }
            14 -> { // MemoryGaugeView
                val b = target as MemoryGaugeView
                val refreshTask = b.refreshTask
                val handler = b.handler
                val action = if (intent != null) intent.getAction() else null
                if (action != null) {
                    when (action) {
                        "android.intent.action.SCREEN_ON" -> {
                            // attached works as a running flag. SCREEN_ON posts refreshTask only
                            // on a false-to-true change while visible, and SCREEN_OFF removes it
                            // only on a true-to-false change, so repeated broadcasts never queue
                            // it twice.
                            if (!b.attached) {
                                b.attached = true
                                if (b.getVisibility() == View.VISIBLE) {
                                    handler.post(refreshTask)
                                }
                            }
                        }
                        "android.intent.action.SCREEN_OFF" -> {
                            if (b.attached) {
                                b.attached = false
                                handler.removeCallbacks(refreshTask)
                            }
                        }
                    }
                }
            }
            15 -> { // ServiceSessionManager
                val action = intent!!.action
                // Only UPDATE_PREMIUM_STATE triggers work. That work is launched on the service's
                // own scope with the Main dispatcher.
                if (!TextUtils.isEmpty(action) && "com.obvania.buttonmaster.free.ActivityBase.action.UPDATE_PREMIUM_STATE".equals(action, ignoreCase = true)) {
                    val b = target as ServiceSessionManager
                    CoroutineLauncher.launch(
                        b.scope,
                        Dispatchers.Main,
                        null,
                        SuspendDispatchLambda(b, null, 16),
                        2
                    )
                }
            }
            16 -> { // SpeedMeterView
                val b = target as SpeedMeterView
                val updateRunnable = b.updateRunnable
                val handler = b.handler
                val action = if (intent != null) intent.action else null
                // Any action other than SCREEN_ON, including a null intent, sets screenOn to
                // false. Callbacks are always removed first, so at most one updateRunnable is
                // queued, and it is only re-posted when the screen is on and the view is visible.
                b.screenOn = "android.intent.action.SCREEN_ON" == action
                handler.removeCallbacks(updateRunnable)
                if (b.screenOn && b.getVisibility() == View.VISIBLE) {
                    handler.post(updateRunnable)
                }
            }
            17 -> { // PaintWrapper
                val b = target as PaintWrapper
                // state stays 0 when no ConnectivityManager is available or when the network query
                // throws SecurityException.
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                var state = 0

                if (cm != null) {
                    try {
                        val ni = cm.getActiveNetworkInfo()
                        if (ni == null || !ni.isConnected()) {
                            state = 1
                        } else {
                            // Some traced values: type 1 gives 2, and type 0 with subtype 13 gives
                            // 5. Type 0 with subtype 20 gives 9 on API 29 and above, and 0 below
                            // that. An unlisted type gives 8, an unlisted subtype gives 6, and no
                            // active or connected network gives 1.
                            state = when (ni.getType()) {
                                0, 4, 5 -> when (ni.getSubtype()) {
                                    1, 2 -> 3
                                    3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                                    13 -> 5
                                    18 -> 2
                                    20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                                    else -> 6
                                }
                                1 -> 2
                                6 -> 5
                                9 -> 7
                                else -> 8
                            }
                        }
                    } catch (se: SecurityException) {
                        state = 0
                    }
                }

                // On API 31 and later, a state of 5 (type 6, or subtype 13 on types 0, 4 or 5)
                // goes to NetworkStateHelper.update instead of being delivered directly. Every
                // other case goes to PaintWrapper.notifyState.
                if (Build.VERSION.SDK_INT >= 31 && state == 5) {
                    NetworkStateHelper.update(context, b)
                } else {
                    PaintWrapper.notifyState(b, state)
                }
            }
            18 -> { // ServiceBackground
                val b = target as ServiceBackground
                val action = intent!!.action
                // USER_PRESENT posts message 101 to the service's handler thread. Screen on and
                // screen off both schedule the same notification update, and other actions are
                // ignored.
                if (Intent.ACTION_USER_PRESENT == action) {
                    b.postToHandlerThread(101)
                } else if (Intent.ACTION_SCREEN_ON == action) {
                    b.scheduleNotificationUpdate()
                } else if (Intent.ACTION_SCREEN_OFF == action) {
                    b.scheduleNotificationUpdate()
                }
            }
            19 -> { // ServiceScreenshot
                val b = target as ServiceScreenshot
                if (intent != null) {
                    val action = intent.action
                    // Actions are compared case-insensitively. Both calls pass false, and
                    // START_CAPTURE also hands over the received intent.
                    if ("com.obvania.buttonmaster.free.action.ServiceScreenshot.START_COUNT_DOWN".equals(action, ignoreCase = true)) {
                        b.startCountDown(false)
                    } else if ("com.obvania.buttonmaster.free.action.ServiceScreenshot.START_CAPTURE".equals(action, ignoreCase = true)) {
                        b.handleStartCapture(intent, false)
                    }
                }
            }
            // Kind 20 (ExecutorHolder: every broadcast queued ExecutorTask(holder, 2) on its static
            // executor) was cut: no code creates it and neither class is in any file.
            else -> {
                // Kind 21 (Google measurement's app receiver, ServiceContainer) was cut: no built
                // code creates it and its library is not served here.
            }
        }
    }
}
