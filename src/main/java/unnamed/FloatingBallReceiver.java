/*
 * Turns broadcasts into actions on one FloatingBallController, choosing its set of actions by the
 * category fixed at construction. Category 0 reacts to Bluetooth connect, disconnect and adapter
 * on/off changes by scheduling a Bluetooth check. Category 1 matches many named actions without
 * regard to case, and most of them are ignored unless their fromFbButtonId equals the controller's
 * serviceId. Any other category tracks the screen turning on and off. Work is done mostly by
 * reading and setting the controller's fields and calling its methods. Delayed steps are posted to
 * main-looper Handlers or launched as coroutines in the controller's scope.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

public final class FloatingBallReceiver extends BroadcastReceiver {
    // 0: Bluetooth events, 1: floating button actions, otherwise screen on/off
    public final int category;
    /**
     * Every branch acts on this controller; the locals wsCtl and outerThis in onReceive are both
     * this same reference.
     */
    public final FloatingBallController owner;

    /**
     * Picks a branch first by category, then by intent action; an action that matches none of the
     * tested strings changes nothing.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        final FloatingBallController wsCtl = owner;
        switch(category) {
            case 0: {
                // The Bluetooth branches act only while this flag is true and autoShowInBluetooth
                // is also set; otherwise the broadcast is dropped.
                final AtomicBoolean bluetoothMonitoringState = wsCtl.bluetoothMonitoring;

                String action = intent.getAction();
                // Connect, disconnect and adapter on/off all make the same call,
                // scheduleBluetoothCheck(true, false), so the controller is not told which event
                // happened.
                if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                    if (wsCtl.autoShowInBluetooth && bluetoothMonitoringState.get()) {
                        wsCtl.scheduleBluetoothCheck(true, false);
                    }
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                    if (wsCtl.autoShowInBluetooth && bluetoothMonitoringState.get()) {
                        wsCtl.scheduleBluetoothCheck(true, false);
                    }
                } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                    if (wsCtl.autoShowInBluetooth && bluetoothMonitoringState.get()) {
                        // A missing EXTRA_STATE reads as BluetoothAdapter.ERROR and falls to the
                        // default case. So do the turning-on and turning-off states. None of these
                        // schedule a check; only the final on and off states do.
                        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                        switch (state) {
                            case BluetoothAdapter.STATE_ON:
                                wsCtl.scheduleBluetoothCheck(true, false);
                                break;
                            case BluetoothAdapter.STATE_OFF:
                                wsCtl.scheduleBluetoothCheck(true, false);
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            }
            case 1: {
                // These locals are read once per broadcast, so a branch works with the views,
                // dispatcher, scope and id as they were when this intent arrived. Controller
                // methods called below still read the fields afresh.
                final FloatingBallController outerThis = owner;
                final ImageView iconList = outerThis.iconView;
                final CoroutineDispatcher dispatcher = outerThis.dispatcher;
                final ImageView screenRecorderIconListInternal = outerThis.screenRecorderIcon;
                final TextView screenRecorderDurationListInternal = outerThis.screenRecorderDuration;
                final CoroutineScope scopeInternal = outerThis.scope;
                final int ctlServiceId = outerThis.serviceId;

                // A null action matches no branch, because each test calls equalsIgnoreCase on the
                // literal and passes the action as the argument.
                String action = intent.getAction();
                if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.UPDATE_BTN_SETTINGS".equalsIgnoreCase(action)) {
                    // Button-scoped actions carry fromFbButtonId, and a missing extra reads as 1.
                    // Example: an intent with no id is handled only by a controller whose
                    // serviceId is 1; a controller with serviceId 2 ignores it.
                    if (ctlServiceId != intent.getIntExtra("fromFbButtonId", 1)) {
                    } else {
                        // settingType 1 launches CatViewCoroutine 5 and 3 launches
                        // ServiceCoroutine 1. Value 2, any other value and a missing extra (0) all
                        // launch CatViewCoroutine 6. These run on the main dispatcher, not
                        // on the controller's dispatcher.
                        int what = intent.getIntExtra("settingType", 0);
                        switch (what) {
                            case 1:
                                CoroutineLauncher.launch(scopeInternal, Dispatchers.getMain(), null, new CatViewCoroutine(5, outerThis, null), 2);
                                break;
                            case 2:
                            default:
                                CoroutineLauncher.launch(scopeInternal, Dispatchers.getMain(), null, new CatViewCoroutine(6, outerThis, null), 2);
                                break;
                            case 3:
                                CoroutineLauncher.launch(scopeInternal, Dispatchers.getMain(), null, new ServiceCoroutine(1, outerThis, null), 2);
                                break;
                        }
                    }
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.RETURN_BUTTON_POS".equalsIgnoreCase(action)) {
                    if (ctlServiceId != intent.getIntExtra("fromFbButtonId", 1)) {
                    } else {
                        // Returning and changing position both first make the ball visible. They
                        // then differ only in calling animateTrail(owner, false) or
                        // finishDrag(owner).
                        outerThis.setFloatingVisible(true);
                        FloatingBallController.animateTrail(outerThis, false);
                    }
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.CHANGE_BUTTON_POS".equalsIgnoreCase(action)) {
                    if (ctlServiceId != intent.getIntExtra("fromFbButtonId", 1)) {
                    } else {
                        outerThis.setFloatingVisible(true);
                        FloatingBallController.finishDrag(outerThis);
                    }
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.CHANGE_BUTTON_SEPARATE_POS_MODE_ON_ROTATION".equalsIgnoreCase(action)) {
                    // This action has no button-id check, so each controller that receives it
                    // saves its position.
                    outerThis.savePosition();
                } else if ("com.obvania.buttonmaster.free.ServiceAppAccessibility.action.FOREGROUND_AP_CHANGED".equalsIgnoreCase(action)) {
                    // A missing packageName extra stores null here, before updateVisibility(false)
                    // and the pet bounds react to the new foreground app.
                    outerThis.foregroundPackage = intent.getStringExtra("packageName");
                    outerThis.updateVisibility(false);
                    // svcZ stays 0 unless the accessibility instance exists and a keyboard is
                    // shown. The pets walk in that much less than the screen height (ownIndex).
                    // Example: ownIndex 1920 and bottomBarHeight 100 give relativeZ 1820.
                    int svcZ = 0;
                    if (ServiceAppAccessibility.instance != null && ServiceAppAccessibility.bottomBarVisible) {
                        svcZ = ServiceAppAccessibility.bottomBarHeight;
                    }
                    // relativeZ is subtracted from ownIndex, not taken as a height of its own, so
                    // a larger bottom bar gives the pets less vertical room.
                    int relativeZ = outerThis.ownIndex - svcZ;
                    // Both pet views get the same width and vertical bound, and a null view is
                    // skipped. The coroutine that follows runs on the controller's own dispatcher,
                    // unlike the settings coroutines, which use the main dispatcher.
                    AnimatedCatView animatedCatView = outerThis.catAnimationView;
                    if (animatedCatView != null) {
                        animatedCatView.updateBounds(outerThis.screenWidth, relativeZ);
                    }
                    AnimatedCatView animatedDogView = outerThis.dogAnimationView;
                    if (animatedDogView != null) {
                        animatedDogView.updateBounds(outerThis.screenWidth, relativeZ);
                    }
                    CoroutineLauncher.launch(scopeInternal, dispatcher, null, new CatViewCoroutine(7, outerThis, null), 2);
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.HIDE_BUTTON_TEMP".equalsIgnoreCase(action)) {
                    // delayTime defaults to 0 when missing. Zero or negative hides now through
                    // animateShow, with duration defaulting to 50000. A positive delay posts
                    // DispatchTask 8 with the same intent. Example: delayTime 300 runs that task
                    // about 300 ms later on the main looper.
                    long delayTime = intent.getLongExtra("delayTime", 0);
                    if (delayTime <= 0) {
                        wsCtl.animateShow(intent.getLongExtra("duration", 50000L), true);
                    } else {
                        // A fresh Handler is built for each delayed broadcast and not kept, so two
                        // such intents in a row post two separate tasks.
                        Handler mHandler = new Handler(Looper.getMainLooper());
                        Runnable r1 = new DispatchTask(8, wsCtl, intent);
                        mHandler.postDelayed(r1, delayTime);
                    }
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.FORCE_HIDE_ICON_CURRENT".equalsIgnoreCase(action)) {
                    // The notification is updated at once. The coroutine, which is given the whole
                    // intent, is then launched on the controller's dispatcher, so its work happens
                    // after this call returns.
                    wsCtl.updateNotification(false);
                    CoroutineLauncher.launch(scopeInternal, dispatcher, null, new DelayedActionCoroutine(intent, wsCtl, null), 2);
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.NOTIFY_SCREENSHOT_COUNT_DOWN_START".equalsIgnoreCase(action)) {
                    // A screenshot countdown hides the ball; FINISH_SCREENSHOT below shows it
                    // again.
                    wsCtl.setFloatingVisible(false);
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.NOTIFY_SCREEN_RECORD_STOP".equalsIgnoreCase(action)) {
                    wsCtl.stopRecording(true);
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.NOTIFY_SCREEN_RECORD_PLAY_PAUSE".equalsIgnoreCase(action)) {
                    // setForeground on the service runs before any view change. An existing
                    // recorder panel takes precedence and skips the button-type checks. Otherwise
                    // type 4 sets the duration text and blinks it unless the recorder is fully
                    // active. Type 3 shows pause while fully active and play otherwise. Type 2
                    // shows stop while fully active and play otherwise. Any other type changes
                    // nothing.
                    ResultHelper.setForeground(wsCtl.service, true);
                    if (wsCtl.screenRecorderPanel != null) {
                        wsCtl.showRecorderPanel(intent.getStringExtra("formattedDuration"), true);
                    } else if (ScreenSettings.getRecordScreenSettings().getFloatingButtonType() == 4) {
                        if (screenRecorderDurationListInternal != null) {
                            screenRecorderDurationListInternal.setText(intent.getStringExtra("formattedDuration"));
                        }
                        if (ServiceRecordScreen.isFullyActive()) {
                            if (screenRecorderDurationListInternal != null) {
                                screenRecorderDurationListInternal.clearAnimation();
                            }
                        } else {
                            AppHelper.blinkView(screenRecorderDurationListInternal);
                        }
                    } else if (ScreenSettings.getRecordScreenSettings().getFloatingButtonType() == 3) {
                        if (ServiceRecordScreen.isFullyActive()) {
                            if (screenRecorderIconListInternal != null) {
                                screenRecorderIconListInternal.setImageResource(DrawableIds2.ic_pause_24);
                            }
                        } else {
                            if (screenRecorderIconListInternal != null) {
                                screenRecorderIconListInternal.setImageResource(DrawableIds2.ic_play_24);
                            }
                        }
                    } else if (ScreenSettings.getRecordScreenSettings().getFloatingButtonType() == 2) {
                        if (ServiceRecordScreen.isFullyActive()) {
                            if (screenRecorderIconListInternal != null) {
                                screenRecorderIconListInternal.setImageResource(DrawableIds2.ic_stop_24);
                            }
                        } else {
                            if (screenRecorderIconListInternal != null) {
                                screenRecorderIconListInternal.setImageResource(DrawableIds2.ic_play_24);
                            }
                        }
                    }
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.NOTIFY_SCREEN_RECORD_START".equalsIgnoreCase(action)) {
                    // When the owner is not active, recording start only hides the ball. Otherwise
                    // the icon's moving content is paused according to its source type, and then
                    // the recorder layout is chosen.
                    if (!FloatingBallController.isOwnerActive(wsCtl)) {
                        wsCtl.setFloatingVisible(false);
                    } else {
                        ButtonIcon buttonIconField = wsCtl.floatingButtonIcon;
                        // With no icon, sourceTypeObj stays null and none of the per-type pauses
                        // run.
                        Integer sourceTypeObj = (buttonIconField != null) ? (Integer)buttonIconField.sourceType : null;
                        // Source types 10, 105, 18 and 17 each pause one thing: the clock refresh
                        // is cancelled, the GIF is stopped, the dog view is set GONE or the cat
                        // view is set GONE. FINISH_SCREEN_RECORD below resumes each of these for
                        // the same type.
                        if (sourceTypeObj != null && sourceTypeObj.intValue() == 10) {
                            wsCtl.cancelClockRefresh();
                        } else if (sourceTypeObj != null && sourceTypeObj.intValue() == 105) {
                            Drawable srcDraw = null;
                            if (iconList != null) {
                                srcDraw = iconList.getDrawable();
                            }
                            Drawable srcDrawInternal = srcDraw;
                            GifDrawable gifDrawableInternal = null;
                            // The icon's drawable is stopped only when it is a GifDrawable. Any
                            // other drawable, or a null icon view, is left as it is.
                            if (srcDrawInternal instanceof GifDrawable) {
                                gifDrawableInternal = (GifDrawable)srcDrawInternal;
                            }
                            if (gifDrawableInternal != null) {
                                gifDrawableInternal.stop();
                            }
                        } else if (sourceTypeObj != null && sourceTypeObj.intValue() == 18) {
                            if (wsCtl.dogAnimationView != null) {
                                wsCtl.dogAnimationView.setVisibility(View.GONE);
                            }
                        } else if (sourceTypeObj != null && sourceTypeObj.intValue() == 17) {
                            if (wsCtl.catAnimationView != null) {
                                wsCtl.catAnimationView.setVisibility(View.GONE);
                            }
                        }

                        // These three views are used below without null checks, so they must exist
                        // whenever the owner is active and recording starts.
                        View contentViewInternal = wsCtl.floatingGroupNormal;
                        View screenRecorderViewInternal = wsCtl.screenRecorderGroup;
                        View layoutViewInternal = wsCtl.notifyGroupRoot;
                        // For every button type, the panel is first set to an empty, hidden state
                        // before the layout branches run.
                        wsCtl.showRecorderPanel("", false);
                        // Types 2, 3 and 4 show the recorder group at screenRecorderAlpha, make
                        // the normal content fully transparent and show the notify root without a
                        // background. Type 1 hides the recorder group and the notify root but
                        // keeps the ball visible and opaque. Any other type, for example 0, hides
                        // the ball.
                        if (ScreenSettings.getRecordScreenSettings().getFloatingButtonType() == 2 || ScreenSettings.getRecordScreenSettings().getFloatingButtonType() == 3 || ScreenSettings.getRecordScreenSettings().getFloatingButtonType() == 4) {
                            screenRecorderViewInternal.setVisibility(View.VISIBLE);
                            screenRecorderViewInternal.setAlpha(wsCtl.screenRecorderAlpha);
                            // Types 2 and 3 show the icon and hide the duration text; they differ
                            // only in showing stop or pause while fully active. Type 4 hides the
                            // icon and shows the duration text, blinking it until the recorder is
                            // fully active.
                            if (ScreenSettings.getRecordScreenSettings().getFloatingButtonType() == 2) {
                                if (ServiceRecordScreen.isFullyActive()) {
                                    if (screenRecorderIconListInternal != null) {
                                        screenRecorderIconListInternal.setImageResource(DrawableIds2.ic_stop_24);
                                    }
                                } else {
                                    if (screenRecorderIconListInternal != null) {
                                        screenRecorderIconListInternal.setImageResource(DrawableIds2.ic_play_24);
                                    }
                                }
                                if (screenRecorderIconListInternal != null) {
                                    screenRecorderIconListInternal.setVisibility(View.VISIBLE);
                                }
                                // Any animation on the duration text is cleared before the text is
                                // hidden, so nothing keeps running on a GONE view.
                                if (screenRecorderDurationListInternal != null) {
                                    screenRecorderDurationListInternal.clearAnimation();
                                }
                                if (screenRecorderDurationListInternal != null) {
                                    screenRecorderDurationListInternal.setVisibility(View.GONE);
                                }
                            } else if (ScreenSettings.getRecordScreenSettings().getFloatingButtonType() == 3) {
                                if (ServiceRecordScreen.isFullyActive()) {
                                    if (screenRecorderIconListInternal != null) {
                                        screenRecorderIconListInternal.setImageResource(DrawableIds2.ic_pause_24);
                                    }
                                } else {
                                    if (screenRecorderIconListInternal != null) {
                                        screenRecorderIconListInternal.setImageResource(DrawableIds2.ic_play_24);
                                    }
                                }
                                if (screenRecorderIconListInternal != null) {
                                    screenRecorderIconListInternal.setVisibility(View.VISIBLE);
                                }
                                if (screenRecorderDurationListInternal != null) {
                                    screenRecorderDurationListInternal.clearAnimation();
                                }
                                if (screenRecorderDurationListInternal != null) {
                                    screenRecorderDurationListInternal.setVisibility(View.GONE);
                                }
                            } else {
                                if (ServiceRecordScreen.isFullyActive()) {
                                    if (screenRecorderDurationListInternal != null) {
                                        screenRecorderDurationListInternal.clearAnimation();
                                    }
                                } else {
                                    final TextView viewToBlink = screenRecorderDurationListInternal;
                                    AppHelper.blinkView(viewToBlink);
                                }
                                if (screenRecorderIconListInternal != null) {
                                    screenRecorderIconListInternal.setVisibility(View.GONE);
                                }
                                if (screenRecorderDurationListInternal != null) {
                                    screenRecorderDurationListInternal.setVisibility(View.VISIBLE);
                                }
                            }
                            // The normal content is kept but made fully transparent, so the
                            // recorder group is what shows in the ball's place.
                            contentViewInternal.setAlpha(0.0f);
                            layoutViewInternal.setBackground(null);
                            layoutViewInternal.setVisibility(View.VISIBLE);
                            wsCtl.setFloatingVisible(true);
                        } else if (ScreenSettings.getRecordScreenSettings().getFloatingButtonType() == 1) {
                            screenRecorderViewInternal.setVisibility(View.GONE);
                            layoutViewInternal.setBackground(null);
                            layoutViewInternal.setVisibility(View.GONE);
                            wsCtl.setFloatingVisible(true);
                            contentViewInternal.setAlpha(1.0f);
                        } else {
                            wsCtl.setFloatingVisible(false);
                            screenRecorderViewInternal.setVisibility(View.GONE);
                            layoutViewInternal.setBackground(null);
                            layoutViewInternal.setVisibility(View.GONE);
                            contentViewInternal.setAlpha(1.0f);
                        }
                        // In all three layouts the normal content ends VISIBLE; only its alpha
                        // differs, 0 for the recorder types and 1 otherwise.
                        contentViewInternal.setVisibility(View.VISIBLE);
                    }
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.NOTIFY_SCREEN_RECORD_DURATION".equalsIgnoreCase(action)) {
                    // Duration ticks update the text, and the panel if there is one, only when the
                    // owner is active and the button type is 4. An inactive owner gets its text
                    // cleared. An active owner with another type changes nothing.
                    boolean active = FloatingBallController.isOwnerActive(wsCtl);
                    if (active && ScreenSettings.getRecordScreenSettings().getFloatingButtonType() == 4) {
                        if (screenRecorderDurationListInternal != null) {
                            screenRecorderDurationListInternal.setText(intent.getStringExtra("formattedDuration"));
                        }
                        if (wsCtl.screenRecorderPanel != null) {
                            wsCtl.showRecorderPanel(intent.getStringExtra("formattedDuration"), true);
                        }
                    } else if (!active) {
                        if (screenRecorderDurationListInternal != null) {
                            screenRecorderDurationListInternal.setText("");
                        }
                    }
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.NOTIFY_SCREEN_RECORD_COUNT_DOWN_START".equalsIgnoreCase(action)) {
                    // Both record and screenshot countdowns are handled with no button-id check.
                    // The record countdown shows the ball; the screenshot countdown above hides
                    // it.
                    wsCtl.setFloatingVisible(true);
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.FINISH_SCREENSHOT".equalsIgnoreCase(action)) {
                    wsCtl.setFloatingVisible(true);
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.TOGGLE_ENABLED_BUTTONS_TEMP".equalsIgnoreCase(action)) {
                    if (ctlServiceId != intent.getIntExtra("fromFbButtonId", 1)) {
                    } else {
                        // delayTime defaults to 0. A positive delay posts ControllerTask 2 on the
                        // main looper. Otherwise visibility is flipped now: an INVISIBLE root
                        // becomes visible, while VISIBLE or GONE leads to a hide. Example: a GONE
                        // root gives setFloatingVisible(false).
                        long delayTime = intent.getLongExtra("delayTime", 0L);
                        if (delayTime > 0L) {
                            new Handler(Looper.getMainLooper()).postDelayed(new ControllerTask(wsCtl, 2), delayTime);
                        } else {
                            View rootView = wsCtl.floatingRootView;
                            wsCtl.setFloatingVisible(rootView.getVisibility() == View.INVISIBLE);
                        }
                    }
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.FINISH_SCREEN_RECORD".equalsIgnoreCase(action)) {
                    // The session id is reset to -1 before the ball is shown again. Then the work
                    // for each source type restarts what recording start paused: type 10
                    // reschedules the icon refresh, 105 restarts the GIF, and 18 and 17 make the
                    // dog and cat views visible.
                    ServiceRecordScreen.sessionId = -1;
                    wsCtl.setFloatingVisible(true);
                    ButtonIcon buttonIconField = wsCtl.floatingButtonIcon;
                    Integer sourceTypeObj = (buttonIconField != null) ? (Integer)buttonIconField.sourceType : null;
                    if (sourceTypeObj != null && sourceTypeObj.intValue() == 10) {
                        wsCtl.scheduleIconRefresh(true);
                    } else if (sourceTypeObj != null && sourceTypeObj.intValue() == 105) {
                        Drawable srcDraw = null;
                        if (iconList != null) {
                            srcDraw = iconList.getDrawable();
                        }
                        Drawable srcDrawInternal = srcDraw;
                        GifDrawable gifDrawableInternal = null;
                        if (srcDrawInternal instanceof GifDrawable) {
                            gifDrawableInternal = (GifDrawable)srcDrawInternal;
                        }
                        if (gifDrawableInternal != null) {
                            GifDrawable gifDrawable = gifDrawableInternal;
                            gifDrawable.start();
                        }
                    } else if (sourceTypeObj != null && sourceTypeObj.intValue() == 18) {
                        if (wsCtl.dogAnimationView != null) {
                            wsCtl.dogAnimationView.setVisibility(View.VISIBLE);
                        }
                    } else if (sourceTypeObj != null && sourceTypeObj.intValue() == 17) {
                        if (wsCtl.catAnimationView != null) {
                            wsCtl.catAnimationView.setVisibility(View.VISIBLE);
                        }
                    }
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.UPDATE_MULTIPLE_ICON_CHANGE_FREQUENCY".equalsIgnoreCase(action)) {
                    // A frequency change always reschedules the refresh. UPDATE_MULTIPLE_ICON
                    // cycles only when the icon exists and its source type is 10.
                    wsCtl.scheduleIconRefresh(true);
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.UPDATE_MULTIPLE_ICON".equalsIgnoreCase(action)) {
                    ButtonIcon buttonIconField = wsCtl.floatingButtonIcon;
                    if (buttonIconField != null && buttonIconField.sourceType == 10) {
                        wsCtl.cycleIcon();
                    }
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.SHOW_NATIVE_MENU".equalsIgnoreCase(action)) {
                    // menuId -1, which is also the default when the extra is missing, means no
                    // menu, and the intent is dropped. menuAnimation defaults to true, and a
                    // missing title is passed as null. This action has no button-id check.
                    long menuIdVal = intent.getLongExtra("menuId", -1L);
                    boolean animationState = intent.getBooleanExtra("menuAnimation", true);
                    String titleObj = intent.getStringExtra("menuTitle");
                    if (menuIdVal != -1L) {
                        wsCtl.openMenu(menuIdVal, animationState, titleObj);
                    }
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.UPDATE_ORIENTATION".equalsIgnoreCase(action)) {
                    // Orientation updates are debounced. Any queued message 15 is removed and a
                    // new one carrying menuOrientation (default 1) is sent 500 ms later. Example:
                    // intents at 0 and 200 ms leave one message, handled near 700 ms. With no
                    // handler the update is dropped.
                    int orientState = intent.getIntExtra("menuOrientation", 1);
                    Handler hLocalInternal = wsCtl.handler;
                    if (hLocalInternal != null) {
                        Handler hLocal = hLocalInternal;
                        Message mLocal = hLocal.obtainMessage(15);
                        Bundle bLocal = new Bundle();
                        bLocal.putInt("menuOrientation", orientState);
                        mLocal.setData(bLocal);
                        hLocal.removeMessages(15);
                        hLocal.sendMessageDelayed(mLocal, 500L);
                    }
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.SHOW_NATIVE_FOLDER".equalsIgnoreCase(action)) {
                    if (ctlServiceId != intent.getIntExtra("fromFbButtonId", 1)) {
                    } else {
                        // The folder opens only for a menuId other than -1. Missing extras default
                        // to -1 for X, Y, quick menu id, page and item, and to 17 for the source
                        // type. Animation is always requested.
                        long menuIdVal = intent.getLongExtra("menuId", -1L);
                        if (menuIdVal != -1L) {
                            String titleObj = intent.getStringExtra("menuTitle");
                            int fromX = intent.getIntExtra("menuFromX", -1);
                            int fromY = intent.getIntExtra("menuFromY", -1);
                            int fromType = intent.getIntExtra("menuFromType", 17);
                            boolean showAnimObj = true;
                            long quickMenuIdObj = intent.getLongExtra("menuFromQuickMenuId", -1L);
                            int pageIndexObj = intent.getIntExtra("menuFromPageIndex", -1);
                            int itemIndexObj = intent.getIntExtra("menuFromItemIndex", -1);
                            int fromServiceIdObj = intent.getIntExtra("fromFbButtonId", 0);
                            wsCtl.showQuickMenu(fromType, fromX, fromY, menuIdVal, titleObj, showAnimObj, quickMenuIdObj, pageIndexObj, itemIndexObj, fromServiceIdObj);
                        }
                    }
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.SHOW_CURRENT_MENU".equalsIgnoreCase(action)) {
                    if (ctlServiceId != intent.getIntExtra("fromFbButtonId", 1)) {
                    } else if (wsCtl.quickMenuLayout != null && wsCtl.currentMenuController != null) {
                        wsCtl.quickMenuLayout.setVisibility(View.VISIBLE);
                        FloatingMenu currentMenu = wsCtl.currentMenuController;
                        currentMenu.onResume();
                        FloatingMenu currentMenu2 = wsCtl.currentMenuController;
                        currentMenu2.reload();
                    }
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.HIDE_CURRENT_MENU".equalsIgnoreCase(action)) {
                    if (ctlServiceId != intent.getIntExtra("fromFbButtonId", 1)) {
                    } else if (wsCtl.quickMenuLayout != null && wsCtl.quickMenuLayout.getVisibility() != View.INVISIBLE) {
                        wsCtl.quickMenuLayout.setVisibility(View.INVISIBLE);
                        FloatingMenu currentMenu = wsCtl.currentMenuController;
                        currentMenu.onPause();
                    }
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.CURRENT_ALL_MENU".equalsIgnoreCase(action)) {
                    if (ctlServiceId != intent.getIntExtra("fromFbButtonId", 1)) {
                    } else {
                        // The current menu is removed only if one is set, while CLOSE_ALL_MENU
                        // closes through closeQuickMenu(true) without looking at the current menu.
                        FloatingMenu currentMenu = wsCtl.currentMenuController;
                        if (currentMenu != null) {
                            wsCtl.removeMenu(currentMenu);
                        }
                    }
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.CLOSE_ALL_MENU".equalsIgnoreCase(action)) {
                    if (ctlServiceId != intent.getIntExtra("fromFbButtonId", 1)) {
                    } else {
                        wsCtl.closeQuickMenu(true);
                    }
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.SHOW_ICON".equalsIgnoreCase(action)) {
                    if (ctlServiceId != intent.getIntExtra("fromFbButtonId", 1)) {
                    } else {
                        // SHOW_ICON does not force the ball visible; updateVisibility(false)
                        // decides. HIDE_ICON forces it hidden.
                        wsCtl.updateVisibility(false);
                    }
                } else if ("com.obvania.buttonmaster.free.FloatingBallBuilder.action.HIDE_ICON".equalsIgnoreCase(action)) {
                    if (ctlServiceId != intent.getIntExtra("fromFbButtonId", 1)) {
                    } else {
                        wsCtl.setFloatingVisible(false);
                    }
                } else if ("com.obvania.buttonmaster.free.ActivityBase.action.UPDATE_PREMIUM_STATE".equalsIgnoreCase(action)) {
                    // The premium state change has no button-id check, so each receiving
                    // controller runs CatViewCoroutine 8 on the main dispatcher.
                    CoroutineLauncher.launch(scopeInternal, Dispatchers.getMain(), null, new CatViewCoroutine(8, outerThis, null), 2);
                }
                break;
            }
            default: {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    // Visibility is re-evaluated only when the last recorded state was screen off,
                    // so a repeated screen-on skips it. The flag is cleared after that test, and
                    // the refresh, idle hide, clock and ripple steps run on every screen-on.
                    if (wsCtl.isScreenOff) {
                        wsCtl.updateVisibility(false);
                    }
                    wsCtl.isScreenOff = false;
                    wsCtl.scheduleIconRefresh(false);
                    wsCtl.scheduleIdleHide();
                    wsCtl.startClockAnimation();
                    wsCtl.setRippleVisible(false);
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    // The flag is set first so the next screen-on knows to restore visibility.
                    // Then the pending hide message is cancelled and the clock is hidden.
                    wsCtl.isScreenOff = true;
                    wsCtl.cancelHideMessage();
                    wsCtl.hideClock();
                }
                break;
            }
        }
    }

    /**
     * category fixes for this instance's lifetime which action set onReceive handles; the
     * controller is kept and used on every broadcast.
     */
    public FloatingBallReceiver(FloatingBallController controller, int categoryParam) {
        super();
        this.category = categoryParam;
        this.owner = controller;
    }
}
