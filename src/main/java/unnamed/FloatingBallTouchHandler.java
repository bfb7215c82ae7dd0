/*
 * Turns touch gestures on a floating ball overlay into ball movement and configured button
 * actions, keeping nearly all view and gesture state on the FloatingBallController it is given.
 * onDown resets that shared state and records where the finger grips the ball. onMove either drags
 * the ball and records TouchSample points, or, during a long press, previews or fires directional
 * actions and drives volume. onUp settles the drag according to the dock mode or, after a long
 * press, runs the action for the net direction. Each onSwipe method fires at most once until the
 * swipe flags are reset, and gestureConsumed tells onUp that onMove already acted.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.ui.ActivityFloatingBallPosChangeConfirm;
import com.obvania.buttonmaster.widget.RippleEffectView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes its controller's fields directly, so gesture state is split between two
 * objects. Per-touch coordinates and the one-shot swipe flags live here. Drag, volume, long-press
 * and consumption state live on the controller, and onDown resets that state at the start of each
 * gesture.
 */
public final class FloatingBallTouchHandler implements FloatingBallGestureListener {
    /**
     * One-shot guards, one per swipe direction. An onSwipe method returns at once if its own flag
     * is set; otherwise it clears all eight and sets its own. Repeated move events in the same
     * direction therefore fire the action once, while a change of direction fires the new one.
     * onDown and onUp clear all eight.
     */
    public boolean swipeDownFired;
    public boolean swipeDownLeftFired;
    public boolean swipeDownRightFired;
    public boolean swipeLeftFired;
    public boolean swipeRightFired;
    public boolean swipeUpFired;
    public boolean swipeUpLeftFired;
    public boolean swipeUpRightFired;
    /**
     * Controller whose views, layout params, settings and action store every callback reads and
     * mutates; it is never reassigned.
     */
    public final FloatingBallController owner;
    /**
     * Finger position minus the ball's layout position at touch-down. Subtracting it from a later
     * raw position gives the layout position that keeps the same point of the ball under the
     * finger. For example, a ball at x=100 with the finger down at raw 130 gives 30, and a finger
     * at 230 then places the ball at x=200.
     */
    public float touchOffsetX = 0.0f;
    public float touchOffsetY = 0.0f;
    /**
     * Raw screen position at touch-down, fixed for the whole gesture. It is used to measure the
     * total displacement that classifies swipes and to put the ball back after a long press.
     */
    public float downRawX = 0.0f;
    public float downRawY = 0.0f;
    /**
     * Anchor for the slop test in the ordinary drag path of onMove. It is set at touch-down and
     * moved forward only after the finger travels past the touch slop from it.
     */
    public float lastRawX = 0.0f;
    public float lastRawY = 0.0f;

    /**
     * Keeps only the controller; every other field starts at zero and is filled in by onDown.
     */
    public FloatingBallTouchHandler(FloatingBallController floatingBallController) {
        this.owner = floatingBallController;
    }

    /**
     * Clears all eight swipe guards, so the next onSwipe call in any direction fires again. Called
     * at touch-down, at release, and by each onSwipe method before it sets its own flag.
     */
    public final void resetSwipeFlags() {
        this.swipeUpFired = false;
        this.swipeDownFired = false;
        this.swipeLeftFired = false;
        this.swipeRightFired = false;
        this.swipeUpLeftFired = false;
        this.swipeUpRightFired = false;
        this.swipeDownLeftFired = false;
        this.swipeDownRightFired = false;
    }

    /**
     * Long-press handler for a downward drag, called from onMove. It marks the down ring (the
     * third flag of updateRingStates) and refreshes the icon when that call returns true. With
     * longPressGestureMode 1 the action fires at once: gestureConsumed is set first so onUp fires
     * nothing more on release, then onSwipeDown runs and the info panel is hidden. In any other
     * mode only the target button's title is previewed, and onUp later fires the action from the
     * net displacement.
     */
    public final void triggerSwipeDown() {
        FloatingBallController floatingBallController = this.owner;
        boolean showInfo = false;
        if (floatingBallController.longPressRippleView.updateRingStates(false, false, true, false, false, false, false, false, false)) {
            floatingBallController.updateIconAsync(true, false);
        }
        String buttonTitle = FloatingBallController.getButtonTitle(floatingBallController.buttonActionStore.getSwipeDownButton(1, floatingBallController.serviceId));
        if (floatingBallController.longPressGestureMode == 1) {
            floatingBallController.gestureConsumed.set(true);
            onSwipeDown();
            floatingBallController.hideFullScreenInfo();
        } else {
            // The preview is flagged for display only while a long press is active and the button
            // has a non-empty title; otherwise showFullScreenInfo receives false.
            if (floatingBallController.longPressActive && !TextUtils.isEmpty(buttonTitle)) {
                showInfo = true;
            }
            floatingBallController.showFullScreenInfo(buttonTitle, showInfo);
        }
    }

    /**
     * Same flow as triggerSwipeDown for a leftward long-press drag, using the fourth ring flag,
     * the swipe-left button and onSwipeLeft.
     */
    public final void triggerSwipeLeft() {
        FloatingBallController floatingBallController = this.owner;
        boolean showInfo = false;
        if (floatingBallController.longPressRippleView.updateRingStates(false, false, false, true, false, false, false, false, false)) {
            floatingBallController.updateIconAsync(true, false);
        }
        String buttonTitle = FloatingBallController.getButtonTitle(floatingBallController.buttonActionStore.getSwipeLeftButton(1, floatingBallController.serviceId));
        if (floatingBallController.longPressGestureMode == 1) {
            floatingBallController.gestureConsumed.set(true);
            onSwipeLeft();
            floatingBallController.hideFullScreenInfo();
        } else {
            if (floatingBallController.longPressActive && !TextUtils.isEmpty(buttonTitle)) {
                showInfo = true;
            }
            floatingBallController.showFullScreenInfo(buttonTitle, showInfo);
        }
    }

    /**
     * Same flow as triggerSwipeDown for a rightward long-press drag, using the fifth ring flag,
     * the swipe-right button and onSwipeRight.
     */
    public final void triggerSwipeRight() {
        FloatingBallController floatingBallController = this.owner;
        boolean showInfo = false;
        if (floatingBallController.longPressRippleView.updateRingStates(false, false, false, false, true, false, false, false, false)) {
            floatingBallController.updateIconAsync(true, false);
        }
        String buttonTitle = FloatingBallController.getButtonTitle(floatingBallController.buttonActionStore.getSwipeRightButton(1, floatingBallController.serviceId));
        if (floatingBallController.longPressGestureMode == 1) {
            floatingBallController.gestureConsumed.set(true);
            onSwipeRight();
            floatingBallController.hideFullScreenInfo();
        } else {
            if (floatingBallController.longPressActive && !TextUtils.isEmpty(buttonTitle)) {
                showInfo = true;
            }
            floatingBallController.showFullScreenInfo(buttonTitle, showInfo);
        }
    }

    /**
     * Same flow as triggerSwipeDown for an upward long-press drag, using the second ring flag, the
     * swipe-up button and onSwipeUp.
     */
    public final void triggerSwipeUp() {
        FloatingBallController floatingBallController = this.owner;
        boolean showInfo = false;
        if (floatingBallController.longPressRippleView.updateRingStates(false, true, false, false, false, false, false, false, false)) {
            floatingBallController.updateIconAsync(true, false);
        }
        String buttonTitle = FloatingBallController.getButtonTitle(floatingBallController.buttonActionStore.getSwipeUpButton(1, floatingBallController.serviceId));
        if (floatingBallController.longPressGestureMode == 1) {
            floatingBallController.gestureConsumed.set(true);
            onSwipeUp();
            floatingBallController.hideFullScreenInfo();
        } else {
            if (floatingBallController.longPressActive && !TextUtils.isEmpty(buttonTitle)) {
                showInfo = true;
            }
            floatingBallController.showFullScreenInfo(buttonTitle, showInfo);
        }
    }

    /**
     * Runs the swipe-up action at most once per guard cycle. The ripple is hidden even when the
     * action is skipped, and the guard stays set, so further upward moves do nothing until another
     * direction fires or the flags are reset. While isFloatingViewVisible returns true nothing is
     * dispatched. Otherwise the stored button goes to onButtonClicked with the localized action
     * label, and the full-screen info is hidden.
     */
    @Override
    public final void onSwipeUp() {
        FloatingBallController floatingBallController = this.owner;
        if (this.swipeUpFired) {
            return;
        }
        resetSwipeFlags();
        this.swipeUpFired = true;
        floatingBallController.setRippleVisible(false);
        ButtonActionStore buttonActionStore = floatingBallController.buttonActionStore;
        ButtonItem swipeUpButton = buttonActionStore.getSwipeUpButton(1, floatingBallController.serviceId);
        if (FloatingBallController.isFloatingViewVisible(floatingBallController)) {
            return;
        }
        String string = floatingBallController.context.getString(StringResourceIds.lec_action_swipe_up);
        // getClass on the fetched label acts as a null check: a null string throws
        // NullPointerException here, before onButtonClicked sees it.
        string.getClass();
        floatingBallController.onButtonClicked(2003, 1003L, string, swipeUpButton);
        floatingBallController.hideFullScreenInfo();
    }

    /**
     * Has no behaviour of its own: it null-checks only the second event and returns false, leaving
     * the event unconsumed.
     */
    @Override
    public final boolean onScrollStart(MotionEvent motionEvent, MotionEvent motionEvent2) {
        motionEvent2.getClass();
        return false;
    }

    /**
     * During the intro it returns false at once and changes no state. Otherwise the ripple is
     * hidden, and the drag flag is cleared and animations cancelled whether or not the action was
     * dispatched. The return value is false on both paths.
     */
    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        motionEvent.getClass();
        FloatingBallController floatingBallController = this.owner;
        if (floatingBallController.introActive) {
            return false;
        }
        floatingBallController.setRippleVisible(false);
        // The action is skipped while isFloatingViewVisible returns true, as in the swipe
        // handlers.
        if (!FloatingBallController.isFloatingViewVisible(floatingBallController)) {
            String string = floatingBallController.context.getString(StringResourceIds.lec_action_double_tap);
            string.getClass();
            floatingBallController.onButtonClicked(2001, 1001L, string, floatingBallController.buttonActionStore.getDoubleButton(1, floatingBallController.serviceId));
        }
        floatingBallController.dragInProgress = false;
        floatingBallController.cancelAnimations();
        return false;
    }

    /**
     * Only null-checks the event; double-tap handling happens in onDoubleTap.
     */
    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        motionEvent.getClass();
        return false;
    }

    /**
     * Starts a gesture; if the root view does not exist it returns before touching any state.
     * Otherwise it clears the per-gesture values on the controller, records the down position
     * here, presses the root view and computes the touch offset. It then plays the show animation,
     * restarts an animated icon and schedules hiding. Finally it starts a fresh TouchSample trail
     * or, when a move animation is still running, cancels that animation and prunes the trail.
     * Every path returns false.
     */
    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        motionEvent.getClass();
        FloatingBallController floatingBallController = this.owner;
        ArrayList arrayList = floatingBallController.touchHistory;
        ArrayList arrayList2 = floatingBallController.touchPoints;
        View view = floatingBallController.floatingRootGroup;
        if (view == null) {
            return false;
        }
        resetSwipeFlags();
        floatingBallController.gestureConsumed.set(false);
        floatingBallController.moveTracked = false;
        // A volume baseline and last value of -1, and a tick count of 0, make onMove's volume
        // handling start from a clean state for each gesture.
        floatingBallController.baseVolume = -1;
        floatingBallController.lastVolume = -1;
        floatingBallController.lastVolumePos = 0.0f;
        floatingBallController.volumeTicks = 0;
        // gestureMode 0 means no axis is locked yet; onMove locks one the first time a tracked
        // long-press drag leaves the slop.
        floatingBallController.gestureMode = 0;
        floatingBallController.dragStartY = 0.0f;
        floatingBallController.dragStartX = 0.0f;
        floatingBallController.lastTouchY = motionEvent.getRawY();
        floatingBallController.lastTouchX = motionEvent.getRawX();
        // onMove's volume branch returns without changing volume while this stays null.
        floatingBallController.audioManager = null;
        this.downRawX = motionEvent.getRawX();
        this.downRawY = motionEvent.getRawY();
        view.getClass();
        view.setPressed(true);
        // In dock modes 2 and 3, a running move animation keeps dragInProgress as it was, so
        // touching the ball mid-animation does not end the drag state. In other modes, or with no
        // animation running, the flag is cleared.
        int i = floatingBallController.dockMode;
        if (i == 3 || i == 2) {
            ValueAnimator valueAnimator = floatingBallController.moveAnimator;
            if (!(valueAnimator != null && valueAnimator.isStarted())) {
                floatingBallController.dragInProgress = false;
            }
        } else {
            floatingBallController.dragInProgress = false;
        }
        // Both flags start false for every gesture; nothing in this handler sets them true.
        floatingBallController.longPressActive = false;
        floatingBallController.positionChanged = false;
        this.lastRawX = motionEvent.getRawX();
        this.lastRawY = motionEvent.getRawY();
        WindowManager.LayoutParams layoutParams = floatingBallController.normalLayoutParams;
        // The offset is taken against normalLayoutParams, the same params that onMove and onUp
        // position with.
        this.touchOffsetX = this.lastRawX - layoutParams.x;
        this.touchOffsetY = this.lastRawY - layoutParams.y;
        // The show animation plays on press and onUp plays the hide animation, so the pair
        // brackets each touch.
        floatingBallController.floatingGroup.startAnimation((AnimationSet) floatingBallController.showAnimation.getValue());
        ImageView imageView = floatingBallController.iconView;
        Drawable drawable = imageView != null ? imageView.getDrawable() : null;
        // Stopping and then starting restarts an animated icon from its first frame on every
        // touch.
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            animationDrawable.stop();
            animationDrawable.start();
        }
        GestureAngles gestureAngles = floatingBallController.gestureHelper;
        gestureAngles.getClass();
        // floatingEnabled is copied into the gesture helper at each touch-down, so a change to
        // that setting takes effect from the next gesture.
        gestureAngles.enabled = floatingBallController.floatingEnabled;
        floatingBallController.resetIdleTimer();
        floatingBallController.fadeIcon();
        // Auto-hide is not scheduled while the intro is active, though the idle timer and fade
        // above still run.
        if (!floatingBallController.introActive) {
            FloatingBallController.scheduleAutoHide(floatingBallController, false);
        }
        ValueAnimator valueAnimator2 = floatingBallController.moveAnimator;
        // With no move animation running, both trails restart with one sample at the saved ball
        // position and the icon view's current padding. The same object goes into touchPoints and
        // touchHistory, so a later contains check against touchHistory finds it.
        if (!(valueAnimator2 != null && valueAnimator2.isStarted())) {
            arrayList2.clear();
            arrayList.clear();
            TouchSample touchSample = new TouchSample();
            touchSample.x = (int) floatingBallController.savedX;
            touchSample.y = (int) floatingBallController.savedY;
            motionEvent.getPressure();
            motionEvent.getTouchMajor();
            motionEvent.getTouchMinor();
            motionEvent.getAxisValue(24);
            motionEvent.getAxisValue(25);
            motionEvent.getOrientation();
            // Padding is copied only when the icon view exists; otherwise the sample keeps
            // whatever padding TouchSample starts with.
            View view2 = floatingBallController.getIconView();
            if (view2 != null) {
                touchSample.paddingLeft = view2.getPaddingLeft();
                touchSample.paddingRight = view2.getPaddingRight();
                touchSample.paddingTop = view2.getPaddingTop();
                touchSample.paddingBottom = view2.getPaddingBottom();
            }
            arrayList2.add(touchSample);
            arrayList.add(touchSample);
            return false;
        }
        // A move animation was running: it is cancelled and dropped, and the existing trail is
        // pruned instead of restarted.
        ValueAnimator valueAnimator3 = floatingBallController.moveAnimator;
        if (valueAnimator3 != null) {
            valueAnimator3.cancel();
        }
        floatingBallController.moveAnimator = null;
        // Keep only the samples that are also in the touch history
        int lastIndex = arrayList2.size() - 1;
        // An empty touchPoints list leaves nothing to prune.
        if (lastIndex < 0) {
            return false;
        }
        // Walks from the last index down to 0, so removing an element never shifts one not yet
        // visited. For example, touchPoints [A, B, C] with history [A, C] visits C (kept), B
        // (removed) and A (kept), ending as [A, C]. The loop returns false after index 0.
        while (true) {
            int index = lastIndex - 1;
            Object removeAt = arrayList2.get(lastIndex);
            removeAt.getClass();
            TouchSample item = (TouchSample) removeAt;
            if (!arrayList.contains(item)) {
                arrayList2.remove(item);
            }
            if (index < 0) {
                return false;
            }
            lastIndex = index;
        }
    }

    /**
     * Runs no action itself: after the guard below it hides the ripple and the full-screen info,
     * then launches a CatViewCoroutine on the controller's scope and dispatcher.
     */
    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        motionEvent.getClass();
        FloatingBallController floatingBallController = this.owner;
        // This acts only during an active long press on an enabled ball. onUp calls it with the
        // release event when no swipe was recognised.
        if (!floatingBallController.longPressActive || !floatingBallController.floatingEnabled) {
            return;
        }
        floatingBallController.setRippleVisible(false);
        floatingBallController.hideFullScreenInfo();
        CoroutineLauncher.launch(floatingBallController.scope, floatingBallController.dispatcher, null, new CatViewCoroutine(9, floatingBallController, null), 2);
    }

    /**
     * Press feedback comes from onDown pressing the root view, so this only null-checks the event.
     */
    @Override
    public final void onShowPress(MotionEvent motionEvent) {
        motionEvent.getClass();
    }

    /**
     * Returns false without acting; tap actions run from onSingleTapConfirmed instead.
     */
    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        motionEvent.getClass();
        return false;
    }

    /**
     * A confirmed single tap has three outcomes. During the intro it ends the intro: the
     * long-press ripple is hidden and stopped, the icon is laid out for the current edge,
     * introActive is cleared and a finish-intro broadcast is sent. During an active long press it
     * does nothing. Otherwise it runs the single-tap behaviour, which depends on screen recording,
     * then clears the drag flag and cancels animations. It returns false in every case.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        CharSequence description;
        motionEvent.getClass();
        FloatingBallController floatingBallController = this.owner;
        boolean z = floatingBallController.introActive;
        if (z) {
            floatingBallController.setRippleVisible(false);
            View view = floatingBallController.longPressRippleView;
            // A null ripple view here means the Kotlin lateinit property was never set; the helper
            // throws, so the throw null after it is never reached.
            if (view == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLongPressRippleEffectView");
                throw null;
            }
            view.setVisibility(8);
            floatingBallController.longPressRippleView.stopRipple();
            floatingBallController.layoutIcon(floatingBallController.currentEdge);
            floatingBallController.introActive = false;
            // The intent goes out through BroadcastQueue with the application context, so
            // receivers elsewhere in the app learn the intro has finished.
            BroadcastQueue.getInstance(AppHelper.appContext).send(new Intent("com.obvania.buttonmaster.free.FloatingBallBuilder.action.FINISH_INTRO"));
        } else if (!floatingBallController.longPressActive) {
            floatingBallController.hideFullScreenInfo();
            // While recording is active, the tap is redirected by the floating button type. Type 2
            // stops a fully active recording or else calls showRecordPermission; type 3 always
            // calls showRecordPermission; any other type except 1 opens the recorder panel with
            // the current duration text. Type 1, or no active recording, runs the normal
            // single-tap action.
            if (ServiceRecordScreen.isRecordingActive() && ScreenSettings.getRecordScreenSettings().getFloatingButtonType() != 1) {
                if (ScreenSettings.getRecordScreenSettings().getFloatingButtonType() == 2) {
                    if (ServiceRecordScreen.isFullyActive()) {
                        floatingBallController.stopRecording(false);
                    } else {
                        RelativeLayout.LayoutParams layoutParams = FloatingBallController.sharedLayoutParams;
                        ResultHelper.showRecordPermission(floatingBallController.service, false);
                    }
                } else if (ScreenSettings.getRecordScreenSettings().getFloatingButtonType() == 3) {
                    RelativeLayout.LayoutParams layoutParams = FloatingBallController.sharedLayoutParams;
                    ResultHelper.showRecordPermission(floatingBallController.service, false);
                } else {
                    TextView textView2 = floatingBallController.screenRecorderDuration;
                    if (textView2 != null) {
                        description = textView2.getText();
                    } else {
                        description = null;
                    }
                    floatingBallController.showRecorderPanel(String.valueOf(description), true);
                }
            } else {
                // Not recording, or type 1: the configured single-tap button is dispatched with
                // its localized label.
                String string = floatingBallController.context.getString(StringResourceIds.lec_action_single_tap);
                string.getClass();
                floatingBallController.onButtonClicked(2000, 1000L, string, floatingBallController.buttonActionStore.getSingleButton(1, floatingBallController.serviceId));
            }
            // These run for every tap that is neither in the intro nor in a long press, whichever
            // branch above was taken.
            floatingBallController.dragInProgress = false;
            floatingBallController.cancelAnimations();
        }
        return false;
    }

    /**
     * Same guard and dispatch as onSwipeUp, for the swipe-down button. Here the button is fetched
     * after the visibility check, so nothing is looked up when the action is skipped.
     */
    @Override
    public final void onSwipeDown() {
        FloatingBallController floatingBallController = this.owner;
        if (this.swipeDownFired) {
            return;
        }
        resetSwipeFlags();
        this.swipeDownFired = true;
        floatingBallController.setRippleVisible(false);
        if (FloatingBallController.isFloatingViewVisible(floatingBallController)) {
            return;
        }
        ButtonItem swipeDownButton = floatingBallController.buttonActionStore.getSwipeDownButton(1, floatingBallController.serviceId);
        String string = floatingBallController.context.getString(StringResourceIds.lec_action_swipe_down);
        string.getClass();
        floatingBallController.onButtonClicked(2004, 1004L, string, swipeDownButton);
        floatingBallController.hideFullScreenInfo();
    }

    /**
     * Same guard and dispatch as onSwipeDown, for the swipe-left button and its label.
     */
    @Override
    public final void onSwipeLeft() {
        FloatingBallController floatingBallController = this.owner;
        if (this.swipeLeftFired) {
            return;
        }
        resetSwipeFlags();
        this.swipeLeftFired = true;
        floatingBallController.setRippleVisible(false);
        if (FloatingBallController.isFloatingViewVisible(floatingBallController)) {
            return;
        }
        ButtonItem swipeLeftButton = floatingBallController.buttonActionStore.getSwipeLeftButton(1, floatingBallController.serviceId);
        String string = floatingBallController.context.getString(StringResourceIds.lec_action_swipe_left);
        string.getClass();
        floatingBallController.onButtonClicked(2006, 1006L, string, swipeLeftButton);
        floatingBallController.hideFullScreenInfo();
    }

    /**
     * Same guard and dispatch as onSwipeDown, for the swipe-right button and its label.
     */
    @Override
    public final void onSwipeRight() {
        FloatingBallController floatingBallController = this.owner;
        if (this.swipeRightFired) {
            return;
        }
        resetSwipeFlags();
        this.swipeRightFired = true;
        floatingBallController.setRippleVisible(false);
        if (FloatingBallController.isFloatingViewVisible(floatingBallController)) {
            return;
        }
        ButtonItem swipeRightButton = floatingBallController.buttonActionStore.getSwipeRightButton(1, floatingBallController.serviceId);
        String string = floatingBallController.context.getString(StringResourceIds.lec_action_swipe_right);
        string.getClass();
        floatingBallController.onButtonClicked(2005, 1005L, string, swipeRightButton);
        floatingBallController.hideFullScreenInfo();
    }

    /**
     * Fires the up-left button under its own one-shot guard, with the same steps as onSwipeDown.
     * Every caller in this handler checks upLeftEnabled before routing here; this method does not
     * check it.
     */
    @Override
    public final void onSwipeUpLeft() {
        FloatingBallController floatingBallController = this.owner;
        if (this.swipeUpLeftFired) {
            return;
        }
        resetSwipeFlags();
        this.swipeUpLeftFired = true;
        floatingBallController.setRippleVisible(false);
        if (FloatingBallController.isFloatingViewVisible(floatingBallController)) {
            return;
        }
        ButtonItem swipeUpLeftButton = floatingBallController.buttonActionStore.getSwipeUpLeftButton(1, floatingBallController.serviceId);
        String string = floatingBallController.context.getString(StringResourceIds.lec_action_swipe_up_left);
        string.getClass();
        floatingBallController.onButtonClicked(2036, 1027L, string, swipeUpLeftButton);
        floatingBallController.hideFullScreenInfo();
    }

    /**
     * Fires the up-right button under its own guard, as onSwipeUpLeft does; callers check
     * upRightEnabled first.
     */
    @Override
    public final void onSwipeUpRight() {
        FloatingBallController floatingBallController = this.owner;
        if (this.swipeUpRightFired) {
            return;
        }
        resetSwipeFlags();
        this.swipeUpRightFired = true;
        floatingBallController.setRippleVisible(false);
        if (FloatingBallController.isFloatingViewVisible(floatingBallController)) {
            return;
        }
        ButtonItem swipeUpRightButton = floatingBallController.buttonActionStore.getSwipeUpRightButton(1, floatingBallController.serviceId);
        String string = floatingBallController.context.getString(StringResourceIds.lec_action_swipe_up_right);
        string.getClass();
        floatingBallController.onButtonClicked(2037, 1028L, string, swipeUpRightButton);
        floatingBallController.hideFullScreenInfo();
    }

    /**
     * Fires the down-left button under its own guard, as onSwipeUpLeft does; callers check
     * downLeftEnabled first.
     */
    @Override
    public final void onSwipeDownLeft() {
        FloatingBallController floatingBallController = this.owner;
        if (this.swipeDownLeftFired) {
            return;
        }
        resetSwipeFlags();
        this.swipeDownLeftFired = true;
        floatingBallController.setRippleVisible(false);
        if (FloatingBallController.isFloatingViewVisible(floatingBallController)) {
            return;
        }
        ButtonItem swipeDownLeftButton = floatingBallController.buttonActionStore.getSwipeDownLeftButton(1, floatingBallController.serviceId);
        String string = floatingBallController.context.getString(StringResourceIds.lec_action_swipe_down_left);
        string.getClass();
        floatingBallController.onButtonClicked(2038, 1029L, string, swipeDownLeftButton);
        floatingBallController.hideFullScreenInfo();
    }

    /**
     * Fires the down-right button under its own guard, as onSwipeUpLeft does; callers check
     * downRightEnabled first.
     */
    @Override
    public final void onSwipeDownRight() {
        FloatingBallController floatingBallController = this.owner;
        if (this.swipeDownRightFired) {
            return;
        }
        resetSwipeFlags();
        this.swipeDownRightFired = true;
        floatingBallController.setRippleVisible(false);
        if (FloatingBallController.isFloatingViewVisible(floatingBallController)) {
            return;
        }
        ButtonItem swipeDownRightButton = floatingBallController.buttonActionStore.getSwipeDownRightButton(1, floatingBallController.serviceId);
        String string = floatingBallController.context.getString(StringResourceIds.lec_action_swipe_down_right);
        string.getClass();
        floatingBallController.onButtonClicked(2039, 1030L, string, swipeDownRightButton);
        floatingBallController.hideFullScreenInfo();
    }

    /**
     * Ends a gesture, and returns at once doing nothing if the root view is absent. Otherwise it
     * un-presses the root view, plays the hide animation, clears the swipe guards, cancels
     * animations and schedules idle hiding. After a long press on an enabled ball it resolves the
     * release into an action; otherwise it settles the dragged ball according to dockMode.
     */
    @Override
    public final void onUp(MotionEvent motionEvent) {
        motionEvent.getClass();
        FloatingBallController floatingBallController = this.owner;
        ArrayList arrayList = floatingBallController.touchHistory;
        float f = floatingBallController.touchSlop;
        AtomicBoolean atomicBoolean = floatingBallController.gestureConsumed;
        View view = floatingBallController.floatingRootGroup;
        if (view == null) {
            return;
        }
        view.setPressed(false);
        floatingBallController.floatingGroup.startAnimation((AnimationSet) floatingBallController.hideAnimation.getValue());
        // Clearing the guards first means no onSwipe call below is blocked by a guard set earlier
        // in the gesture.
        resetSwipeFlags();
        floatingBallController.cancelAnimations();
        floatingBallController.scheduleIdleHide();
        if (floatingBallController.longPressActive && floatingBallController.floatingEnabled) {
            View view2 = floatingBallController.longPressRippleView;
            if (view2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLongPressRippleEffectView");
                throw null;
            }
            // The ripple view is hidden and stopped before any action runs.
            view2.setVisibility(8);
            floatingBallController.longPressRippleView.stopRipple();
            // downRaw minus touchOffset is the layout position at touch-down, so the ball returns
            // to where the long press began after following the finger in onMove.
            floatingBallController.clampPosition((int) (this.downRawX - this.touchOffsetX), (int) (this.downRawY - this.touchOffsetY));
            // The net displacement from touch-down, not from the last move, decides the direction.
            float rawX = motionEvent.getRawX() - this.downRawX;
            float rawY = motionEvent.getRawY() - this.downRawY;
            // getAndSet(false) tests and clears the flag in one step. If onMove already fired an
            // action or adjusted volume, nothing more fires on release.
            if (!atomicBoolean.getAndSet(false)) {
                boolean z = floatingBallController.upLeftEnabled;
                // With any diagonal enabled, the direction comes from an angle once the
                // displacement exceeds the slop on at least one axis. Enabled diagonals are tried
                // before the four cardinal sectors, so a diagonal sector wins where they overlap.
                // A release within the slop runs onLongPress instead.
                if (z || floatingBallController.upRightEnabled || floatingBallController.downLeftEnabled || floatingBallController.downRightEnabled) {
                    if (Math.abs(rawX) > f || Math.abs(rawY) > f) {
                        // atan2 takes dx first and dy second, and adding 180 shifts the result
                        // into 0..360. With screen y growing downward: down (0, 50) gives 0+180 =
                        // 180, right (50, 0) gives 90+180 = 270, left (-50, 0) gives -90+180 = 90,
                        // and up (0, -50) gives 180+180 = 360. The int cast truncates toward zero
                        // before the shift.
                        int degrees = ((int) Math.toDegrees(Math.atan2(rawX, rawY))) + 180;
                        if (z && GestureAngles.isUpLeft(degrees)) {
                            if (!atomicBoolean.get()) {
                                onSwipeUpLeft();
                            }
                        } else if (floatingBallController.upRightEnabled && GestureAngles.isUpRight(degrees)) {
                            if (!atomicBoolean.get()) {
                                onSwipeUpRight();
                            }
                        } else if (floatingBallController.downLeftEnabled && GestureAngles.isDownLeft(degrees)) {
                            if (!atomicBoolean.get()) {
                                onSwipeDownLeft();
                            }
                        } else if (floatingBallController.downRightEnabled && GestureAngles.isDownRight(degrees)) {
                            if (!atomicBoolean.get()) {
                                onSwipeDownRight();
                            }
                        } else if (GestureAngles.isUp(degrees)) {
                            if (!atomicBoolean.get()) {
                                onSwipeUp();
                            }
                        } else if (GestureAngles.isRight(degrees)) {
                            if (!atomicBoolean.get()) {
                                onSwipeRight();
                            }
                        } else if (GestureAngles.isDown(degrees)) {
                            if (!atomicBoolean.get()) {
                                onSwipeDown();
                            }
                        } else if (GestureAngles.isLeft(degrees)) {
                            if (!atomicBoolean.get()) {
                                onSwipeLeft();
                            }
                        } else {
                            // Past the slop but in no sector, the release is treated as a plain
                            // long press.
                            onLongPress(motionEvent);
                        }
                    } else {
                        onLongPress(motionEvent);
                    }
                } else if (Math.abs(rawX) > f || Math.abs(rawY) > f) {
                    if (Math.abs(rawX) > Math.abs(rawY)) {
                        if (rawX > 0.0f) {
                            if (!atomicBoolean.get()) {
                                onSwipeRight();
                            }
                        } else if (!atomicBoolean.get()) {
                            onSwipeLeft();
                        }
                    } else if (rawY > 0.0f) {
                        if (!atomicBoolean.get()) {
                            onSwipeDown();
                        }
                    } else if (!atomicBoolean.get()) {
                        onSwipeUp();
                    }
                } else {
                    // Within the slop on both axes, the release counts as a plain long press.
                    onLongPress(motionEvent);
                }
            }
            // Both flags are cleared on every long-press release, and the return skips the
            // dock-mode handling for this gesture.
            floatingBallController.longPressActive = false;
            atomicBoolean.set(false);
            return;
        }
        // Ordinary release: dockMode selects how the dragged ball settles.
        int i = floatingBallController.dockMode;
        if (i == 3) {
            // On API level 31 and above, the ripple is hidden and the touch history emptied before
            // settling.
            if (Build.VERSION.SDK_INT >= 31) {
                floatingBallController.setRippleVisible(false);
                arrayList.clear();
            }
            // Dock mode 3: an unmoved ball animates its trail. A moved ball, when the overlay
            // permission is granted, is hidden while ActivityFloatingBallPosChangeConfirm opens
            // with this ball's serviceId as buttonId. Without the permission, the drag is finished
            // directly.
            if (!floatingBallController.positionChanged) {
                FloatingBallController.animateTrail(floatingBallController, true);
            } else if (android.provider.Settings.canDrawOverlays(AppHelper.appContext)) {
                floatingBallController.setFloatingVisible(false);
                Context appContext = AppHelper.appContext;
                int i2 = floatingBallController.serviceId;
                int i3 = ActivityFloatingBallPosChangeConfirm.DEFAULT_VALUE;
                if (appContext != null) {
                    Intent intent = new Intent(appContext, ActivityFloatingBallPosChangeConfirm.class);
                    intent.putExtra("buttonId", i2);
                    intent.setFlags(335544320);
                    appContext.startActivity(intent);
                }
            } else {
                FloatingBallController.finishDrag(floatingBallController);
            }
        } else if (i == 2) {
            // Dock mode 2: only an actual drag is settled, by animating toward an edge from the
            // release x minus the touch offset.
            if (Build.VERSION.SDK_INT >= 31) {
                floatingBallController.setRippleVisible(false);
                arrayList.clear();
            }
            if (floatingBallController.dragInProgress) {
                int edgeX = (int) (motionEvent.getRawX() - this.touchOffsetX);
                motionEvent.getRawY();
                floatingBallController.animateToEdge(edgeX, true);
            }
        } else if (i != 1 && floatingBallController.dragInProgress) {
            if (i == 0) {
                WindowManager.LayoutParams layoutParams = floatingBallController.normalLayoutParams;
                floatingBallController.savedX = layoutParams.x;
                floatingBallController.savedY = layoutParams.y;
            }
            floatingBallController.savePosition();
        }
    }

    /**
     * Handles each move event and always returns false, after marking a drag in progress and
     * recording the latest raw position on the controller. During a long press on an enabled ball,
     * the ball follows the finger and the direction is previewed, fired or turned into volume
     * changes. During the intro nothing more happens. Otherwise the ball is dragged and its path
     * recorded or, in dock mode 1, the move is tested as a swipe.
     */
    @Override
    public final boolean onMove(MotionEvent motionEvent) {
        motionEvent.getClass();
        FloatingBallController floatingBallController = this.owner;
        WindowManager.LayoutParams layoutParams = floatingBallController.normalLayoutParams;
        AtomicBoolean atomicBoolean = floatingBallController.gestureConsumed;
        float f = floatingBallController.touchSlop;
        ButtonActionStore buttonActionStore = floatingBallController.buttonActionStore;
        int i = floatingBallController.serviceId;
        View view = floatingBallController.floatingRootGroup;
        if (view != null) {
            view.setPressed(false);
            floatingBallController.dragInProgress = true;
            // Displacement from the slop anchor lastRawX/lastRawY; only the ordinary drag path
            // uses it.
            float rawX = motionEvent.getRawX() - this.lastRawX;
            float rawY = motionEvent.getRawY() - this.lastRawY;
            floatingBallController.lastTouchY = motionEvent.getRawY();
            floatingBallController.lastTouchX = motionEvent.getRawX();
            if (floatingBallController.longPressActive && floatingBallController.floatingEnabled) {
                // Long press: rawX2/rawY2 are the net displacement from touch-down, and
                // rawX3/rawY3 are the layout position that keeps the finger's original grip on the
                // ball.
                float rawX2 = motionEvent.getRawX() - this.downRawX;
                float rawY2 = motionEvent.getRawY() - this.downRawY;
                int rawX3 = (int) (motionEvent.getRawX() - this.touchOffsetX);
                int rawY3 = (int) (motionEvent.getRawY() - this.touchOffsetY);
                // clampPosition is called only when the target differs from the current layout
                // position.
                if (layoutParams.x != rawX3 || layoutParams.y != rawY3) {
                    floatingBallController.clampPosition(rawX3, rawY3);
                }
                // The axis-lock and volume block runs only when moveTracked is set and the finger
                // is past the slop. onDown clears moveTracked, and nothing in this handler sets
                // it.
                if (floatingBallController.moveTracked && (Math.abs(rawX2) > f || Math.abs(rawY2) > f)) {
                    int degrees = ((int) Math.toDegrees(Math.atan2(rawX2, rawY2))) + 180;
                    int i2 = floatingBallController.gestureMode;
                    // The axis is chosen once per gesture: later moves reuse gestureMode even if
                    // the angle changes. A diagonal axis is picked only when one of its two
                    // directions is enabled, and any other angle that is not up or down locks the
                    // horizontal axis.
                    if (i2 == 0) {
                        // Lock onto one axis: 1 vertical, 2 horizontal, 3 and 4 the two diagonals
                        if ((floatingBallController.upLeftEnabled || floatingBallController.downRightEnabled) && (GestureAngles.isUpLeft(degrees) || GestureAngles.isDownRight(degrees))) {
                            i2 = 3;
                        } else if ((floatingBallController.upRightEnabled || floatingBallController.downLeftEnabled) && (GestureAngles.isUpRight(degrees) || GestureAngles.isDownLeft(degrees))) {
                            i2 = 4;
                        } else if (GestureAngles.isUp(degrees) || GestureAngles.isDown(degrees)) {
                            i2 = 1;
                        } else {
                            i2 = 2;
                        }
                        floatingBallController.gestureMode = i2;
                    }
                    // Distance travelled along the locked axis
                    float rawX4 = motionEvent.getRawX() - floatingBallController.dragStartX;
                    float rawY4 = motionEvent.getRawY() - floatingBallController.dragStartY;
                    // Each axis gives a signed distance that is positive toward up, right, up-left
                    // or up-right; horizontal keeps dx as it is, and vertical uses -dy. The
                    // diagonals divide by 1.414 to project onto a unit vector. Up-left (-100,
                    // -100) gives -(-200)/1.414, about 141, and up-right (100, -100) gives (100 -
                    // (-100))/1.414, also about 141.
                    if (i2 != 1) {
                        if (i2 != 2) {
                            if (i2 != 3) {
                                if (i2 != 4) {
                                    rawX4 = 0.0f;
                                } else {
                                    rawX4 = (rawX4 - rawY4) / 1.414f;
                                }
                            } else {
                                rawX4 = -(rawX4 + rawY4);
                                rawX4 /= 1.414f;
                            }
                        }
                    } else {
                        rawX4 = -rawY4;
                    }
                    // The sign of the distance picks which of the axis's two buttons is checked. A
                    // distance of zero picks the second of each pair: down, left, down-right or
                    // down-left. The swipe-up fallback is reached only for a gestureMode outside
                    // 1..4.
                    ButtonItem swipeDownButton = i2 != 1 ? i2 != 2 ? i2 != 3 ? i2 != 4 ? buttonActionStore.getSwipeUpButton(1, i) : rawX4 > 0.0f ? buttonActionStore.getSwipeUpRightButton(1, i) : buttonActionStore.getSwipeDownLeftButton(1, i) : rawX4 > 0.0f ? buttonActionStore.getSwipeUpLeftButton(1, i) : buttonActionStore.getSwipeDownRightButton(1, i) : rawX4 > 0.0f ? buttonActionStore.getSwipeRightButton(1, i) : buttonActionStore.getSwipeLeftButton(1, i) : rawX4 > 0.0f ? buttonActionStore.getSwipeUpButton(1, i) : buttonActionStore.getSwipeDownButton(1, i);
                    // Only buttons with custom id 41, 42, 44 or 45 take the volume path. Any other
                    // button falls through to the preview and swipe handling below.
                    if (swipeDownButton.getCustomId() == 41 || swipeDownButton.getCustomId() == 42 || swipeDownButton.getCustomId() == 44 || swipeDownButton.getCustomId() == 45) {
                        AudioManager audioManager = floatingBallController.audioManager;
                        // Without an audio manager, the move is neither applied nor marked
                        // consumed.
                        if (audioManager == null) {
                            return false;
                        }
                        // Volume actions follow the drag: half the screen spans the whole volume range
                        try {
                            // The span is the screen width for a horizontal lock and the height
                            // otherwise, and f2 is the number of pixels per volume step. For
                            // example, a height of 2000 and a maximum of 15 give f2 = 1000/15,
                            // about 66.7 px, so a 200 px upward drag rounds to 3 steps. A zero
                            // span or maximum skips the change.
                            int streamMaxVolume = audioManager.getStreamMaxVolume(3);
                            int i3 = floatingBallController.gestureMode == 2 ? floatingBallController.screenWidth : floatingBallController.screenHeight;
                            if (i3 > 0 && streamMaxVolume > 0) {
                                float f2 = (i3 / 2.0f) / streamMaxVolume;
                                // Ids 41 and 42 set an absolute level: baseVolume plus the rounded
                                // steps, clamped to 0..max. The level is written only when it
                                // differs from the last one written and the finger has moved at
                                // least half a step (33.3 px in the example) since that write, so
                                // jitter at a step boundary does not toggle the volume.
                                if (swipeDownButton.getCustomId() != 44 && swipeDownButton.getCustomId() != 45) {
                                    int roundToInt = Math.round(rawX4 / f2);
                                    int r5 = MathUtils.coerceIn(floatingBallController.baseVolume + roundToInt, 0, streamMaxVolume);
                                    if (r5 != floatingBallController.lastVolume && Math.abs(rawX4 - floatingBallController.lastVolumePos) >= 0.5f * f2) {
                                        audioManager.setStreamVolume(3, r5, 1);
                                        floatingBallController.lastVolume = r5;
                                        floatingBallController.lastVolumePos = rawX4;
                                    }
                                } else {
                                    // Ids 44 and 45 issue one relative adjustment per step crossed
                                    // since the last move, with the direction taken from the sign
                                    // of the change. For example, with volumeTicks at 0, a
                                    // distance of 200 px (3 steps) gives three raises. Drawing
                                    // back to 70 px (1 step) then gives two lowers, leaving
                                    // volumeTicks at 1.
                                    int i4 = floatingBallController.volumeTicks;
                                    int round = Math.round(rawX4 / f2);
                                    if (round != i4) {
                                        int direction = round - i4 > 0 ? 1 : -1;
                                        int abs = Math.abs(round - i4);
                                        for (int i5 = 0; i5 < abs; i5++) {
                                            audioManager.adjustSuggestedStreamVolume(direction, Integer.MIN_VALUE, 1);
                                        }
                                        floatingBallController.volumeTicks = round;
                                    }
                                }
                            }
                        } catch (Exception unused) {
                        }
                        // Set even when an audio call threw or no step was applied, so onUp fires
                        // no swipe or long-press action for a volume drag.
                        atomicBoolean.set(true);
                        return false;
                    }
                }
                // Still within the slop: the centre ring (the first flag) is marked, and the
                // long-press button's title is previewed when it is non-empty.
                if (!(Math.abs(rawX2) > f) && !(Math.abs(rawY2) > f)) {
                    if (floatingBallController.longPressRippleView.updateRingStates(true, false, false, false, false, false, false, false, false)) {
                        floatingBallController.updateIconAsync(true, false);
                    }
                    String buttonTitle = floatingBallController.getLongPressButtonTitle();
                    floatingBallController.showFullScreenInfo(buttonTitle, !TextUtils.isEmpty(buttonTitle));
                } else if (floatingBallController.upLeftEnabled || floatingBallController.upRightEnabled || floatingBallController.downLeftEnabled || floatingBallController.downRightEnabled) {
                    // Past the slop with diagonals enabled, the same angle sectors as onUp apply,
                    // diagonals first. Each diagonal marks ring flags six to nine and either fires
                    // at once with gestureConsumed set (longPressGestureMode 1) or previews its
                    // title. Cardinal sectors delegate to the trigger methods.
                    int degrees2 = ((int) Math.toDegrees(Math.atan2(rawX2, rawY2))) + 180;
                    if (floatingBallController.upLeftEnabled && GestureAngles.isUpLeft(degrees2)) {
                        if (floatingBallController.longPressRippleView.updateRingStates(false, false, false, false, false, true, false, false, false)) {
                            floatingBallController.updateIconAsync(true, false);
                        }
                        String buttonTitle2 = FloatingBallController.getButtonTitle(buttonActionStore.getSwipeUpLeftButton(1, i));
                        if (floatingBallController.longPressGestureMode == 1) {
                            atomicBoolean.set(true);
                            onSwipeUpLeft();
                            floatingBallController.hideFullScreenInfo();
                            return false;
                        }
                        // Preview only; onUp fires the action on release from the net
                        // displacement.
                        floatingBallController.showFullScreenInfo(buttonTitle2, floatingBallController.longPressActive && !TextUtils.isEmpty(buttonTitle2));
                        return false;
                    } else if (floatingBallController.upRightEnabled && GestureAngles.isUpRight(degrees2)) {
                        if (floatingBallController.longPressRippleView.updateRingStates(false, false, false, false, false, false, true, false, false)) {
                            floatingBallController.updateIconAsync(true, false);
                        }
                        String buttonTitle3 = FloatingBallController.getButtonTitle(buttonActionStore.getSwipeUpRightButton(1, i));
                        if (floatingBallController.longPressGestureMode == 1) {
                            atomicBoolean.set(true);
                            onSwipeUpRight();
                            floatingBallController.hideFullScreenInfo();
                            return false;
                        }
                        floatingBallController.showFullScreenInfo(buttonTitle3, floatingBallController.longPressActive && !TextUtils.isEmpty(buttonTitle3));
                        return false;
                    } else if (floatingBallController.downLeftEnabled && GestureAngles.isDownLeft(degrees2)) {
                        if (floatingBallController.longPressRippleView.updateRingStates(false, false, false, false, false, false, false, true, false)) {
                            floatingBallController.updateIconAsync(true, false);
                        }
                        String buttonTitle4 = FloatingBallController.getButtonTitle(buttonActionStore.getSwipeDownLeftButton(1, i));
                        if (floatingBallController.longPressGestureMode == 1) {
                            atomicBoolean.set(true);
                            onSwipeDownLeft();
                            floatingBallController.hideFullScreenInfo();
                            return false;
                        }
                        floatingBallController.showFullScreenInfo(buttonTitle4, floatingBallController.longPressActive && !TextUtils.isEmpty(buttonTitle4));
                        return false;
                    } else if (floatingBallController.downRightEnabled && GestureAngles.isDownRight(degrees2)) {
                        if (floatingBallController.longPressRippleView.updateRingStates(false, false, false, false, false, false, false, false, true)) {
                            floatingBallController.updateIconAsync(true, false);
                        }
                        String buttonTitle5 = FloatingBallController.getButtonTitle(buttonActionStore.getSwipeDownRightButton(1, i));
                        if (floatingBallController.longPressGestureMode == 1) {
                            atomicBoolean.set(true);
                            onSwipeDownRight();
                            floatingBallController.hideFullScreenInfo();
                            return false;
                        }
                        floatingBallController.showFullScreenInfo(buttonTitle5, floatingBallController.longPressActive && !TextUtils.isEmpty(buttonTitle5));
                        return false;
                    } else if (GestureAngles.isUp(degrees2)) {
                        triggerSwipeUp();
                        return false;
                    } else if (GestureAngles.isRight(degrees2)) {
                        triggerSwipeRight();
                        return false;
                    } else if (GestureAngles.isDown(degrees2)) {
                        triggerSwipeDown();
                        return false;
                    } else if (!GestureAngles.isLeft(degrees2)) {
                        return false;
                    } else {
                        triggerSwipeLeft();
                        return false;
                    }
                } else {
                    // Past the slop with no diagonals enabled, the dominant axis and its sign
                    // choose the trigger method, as in onUp's cardinal fallback.
                    if (Math.abs(rawX2) > Math.abs(rawY2)) {
                        if (rawX2 > 0.0f) {
                            triggerSwipeRight();
                            return false;
                        }
                        triggerSwipeLeft();
                        return false;
                    } else if (rawY2 > 0.0f) {
                        triggerSwipeDown();
                        return false;
                    } else {
                        triggerSwipeUp();
                        return false;
                    }
                }
            } else if (floatingBallController.introActive) {
                // During the intro, a plain drag neither moves the ball nor tests for swipes.
                return false;
            } else {
                // Each time the finger passes the slop from the anchor, the anchor moves to the
                // current point, so the test measures travel since the last crossing. Dock mode 3
                // reschedules auto-hide on each crossing; other modes cancel animations only when
                // floatingEnabled is set.
                if (Math.abs(rawX) > f || Math.abs(rawY) > f) {
                    this.lastRawX = motionEvent.getRawX();
                    this.lastRawY = motionEvent.getRawY();
                    int i6 = floatingBallController.dockMode;
                    if (i6 == 3) {
                        FloatingBallController.scheduleAutoHide(floatingBallController, true);
                    } else if (floatingBallController.floatingEnabled) {
                        floatingBallController.cancelAnimations();
                    }
                }
                // Every dock mode except 1 drags the ball. The layout is moved to the finger minus
                // the touch offset, and a TouchSample with the layout position read after
                // clampPosition, plus the icon padding, is added to touchPoints only, not to
                // touchHistory.
                int i7 = floatingBallController.dockMode;
                if (i7 != 1) {
                    floatingBallController.clampPosition((int) (motionEvent.getRawX() - this.touchOffsetX), (int) (motionEvent.getRawY() - this.touchOffsetY));
                    TouchSample item = new TouchSample();
                    item.x = layoutParams.x;
                    item.y = layoutParams.y;
                    motionEvent.getPressure();
                    motionEvent.getTouchMajor();
                    floatingBallController.floatingButtonIcon.getClass();
                    motionEvent.getTouchMinor();
                    floatingBallController.floatingButtonIcon.getClass();
                    motionEvent.getAxisValue(24);
                    motionEvent.getAxisValue(25);
                    motionEvent.getOrientation();
                    View view2 = floatingBallController.getIconView();
                    if (view2 != null) {
                        item.paddingLeft = view2.getPaddingLeft();
                        item.paddingRight = view2.getPaddingRight();
                        item.paddingTop = view2.getPaddingTop();
                        item.paddingBottom = view2.getPaddingBottom();
                    }
                    floatingBallController.touchPoints.add(item);
                    return false;
                } else if (floatingBallController.swipeEnabled && !floatingBallController.floatingEnabled && !this.swipeUpFired && !this.swipeDownFired && !this.swipeLeftFired && !this.swipeRightFired) {
                    // The net displacement from touch-down must exceed the slop on one axis before
                    // any direction is chosen.
                    float rawX5 = motionEvent.getRawX() - this.downRawX;
                    float rawY5 = motionEvent.getRawY() - this.downRawY;
                    if (!(Math.abs(rawX5) > f) && !(Math.abs(rawY5) > f)) {
                        return false;
                    }
                    // Same classification as onUp: angle sectors with diagonals first when any
                    // diagonal is enabled, otherwise the dominant axis and its sign. Here the
                    // onSwipe methods are called directly, so the action fires during the drag
                    // instead of on release.
                    if (floatingBallController.upLeftEnabled || floatingBallController.upRightEnabled || floatingBallController.downLeftEnabled || floatingBallController.downRightEnabled) {
                        int degrees3 = ((int) Math.toDegrees(Math.atan2(rawX5, rawY5))) + 180;
                        if (floatingBallController.upLeftEnabled && GestureAngles.isUpLeft(degrees3)) {
                            onSwipeUpLeft();
                            return false;
                        } else if (floatingBallController.upRightEnabled && GestureAngles.isUpRight(degrees3)) {
                            onSwipeUpRight();
                            return false;
                        } else if (floatingBallController.downLeftEnabled && GestureAngles.isDownLeft(degrees3)) {
                            onSwipeDownLeft();
                            return false;
                        } else if (floatingBallController.downRightEnabled && GestureAngles.isDownRight(degrees3)) {
                            onSwipeDownRight();
                            return false;
                        } else if (GestureAngles.isUp(degrees3)) {
                            onSwipeUp();
                            return false;
                        } else if (GestureAngles.isRight(degrees3)) {
                            onSwipeRight();
                            return false;
                        } else if (GestureAngles.isDown(degrees3)) {
                            onSwipeDown();
                            return false;
                        } else if (GestureAngles.isLeft(degrees3)) {
                            onSwipeLeft();
                            return false;
                        } else {
                            return false;
                        }
                    } else if (Math.abs(rawX5) > Math.abs(rawY5)) {
                        if (rawX5 > 0.0f) {
                            onSwipeRight();
                            return false;
                        }
                        onSwipeLeft();
                        return false;
                    } else if (rawY5 > 0.0f) {
                        onSwipeDown();
                        return false;
                    } else {
                        onSwipeUp();
                        return false;
                    }
                }
            }
        }
        // Reached when the root view is absent, or in dock mode 1 when the swipe test does not
        // apply.
        return false;
    }
}
