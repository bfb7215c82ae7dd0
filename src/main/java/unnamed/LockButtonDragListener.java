/*
 * Lets the user move a button owned by ServiceLockTouchScreen by dragging it, and shares the
 * service's lastTouch, isDragging, handler and draggingGroup fields to do so. A down event records
 * where the press started, undims the button and arms handler message 10003 after the configured
 * long-press timeout. Move events switch into dragging once the finger leaves the slop box, then
 * shift the view in clamped steps. Up and cancel end the drag and reschedule the idle message
 * unless draggingGroup is visible. Every branch returns false, so the event is never consumed
 * here.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

/**
 * View.OnTouchListener for the unlock button. Tracks finger position to determine
 * drag vs tap (with a small slop threshold), and schedules the press-and-hold message.
 * On release, persists the button position relative to the screen.
 */
public final class LockButtonDragListener implements View.OnTouchListener {
    public final ServiceLockTouchScreen service;
    public float lastRawX;
    public float lastRawY;
    /**
     * downRawX/Y keep the screen position of the initial press so the drag decision uses total
     * displacement, while lastRawX/Y advance only when the view is actually moved.
     */
    public float downRawX;
    public float downRawY;

    public LockButtonDragListener(ServiceLockTouchScreen service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                service.lastTouchX = event.getX();
                service.lastTouchY = event.getY();
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                downRawX = lastRawX;
                downRawY = lastRawY;
                service.isDragging = false;
                if (service.handler != null) {
                    // Any pending message 10000 is dropped at the start of each touch.
                    service.handler.removeMessages(10000);
                }
                service.setButtonDimmed(false);
                service.handler.removeMessages(10003);
                // Removing earlier copies first leaves at most one 10003 pending; a drag, release
                // or cancel removes it, so it fires only if the finger stays down without dragging
                // for the whole timeout.
                service.handler.sendEmptyMessageDelayed(
                        10003,
                        FeatureSettings.getLockTouchScreenInstance().getLongPressTimeout());
                // Returning false passes the event on to the view's own touch handling.
                return false;

            case MotionEvent.ACTION_MOVE:
                // Detect drag: if finger moved beyond touch slop, start dragging
                if (!service.isDragging && service.draggingGroup.getVisibility() != View.VISIBLE) {
                    // Total displacement from the down point is used, so slow drift still counts:
                    // with slop 8 and 3 px per frame, the third frame (9 > 8) starts the drag; no
                    // drag can start while draggingGroup is visible.
                    float totalDx = event.getRawX() - downRawX;
                    float totalDy = event.getRawY() - downRawY;
                    if (Math.abs(totalDx) > service.touchSlop || Math.abs(totalDy) > service.touchSlop) {
                        service.isDragging = true;
                    }
                }

                if (service.isDragging) {
                    // Compute frame delta (only move if exceeding slop)
                    float dx = event.getRawX() - lastRawX;
                    float dy = event.getRawY() - lastRawY;
                    if (Math.abs(dx) > service.touchSlop || Math.abs(dy) > service.touchSlop) {
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                        float newX = v.getX() + dx;
                        float newY = v.getY() + dy;
                        v.setX(service.clampX(newX));
                        v.setY(service.clampY(newY));
                    }
                    // Once dragging, every move cancels the pending 10003 message, so a drag never
                    // turns into a long press.
                    service.handler.removeMessages(10003);
                }
                return false;

            case MotionEvent.ACTION_UP:
                if (service.isDragging) {
                    // Save button center position as fraction of screen dimensions
                    float centerX = (v.getX() + v.getMeasuredWidth() / 2f) / service.screenWidth;
                    FeatureSettings.getLockTouchScreenInstance()
                            .store.putFloat("UnLockBtnRelativeCenterX", centerX);
                    float centerY = (v.getY() + v.getMeasuredHeight() / 2f) / service.screenHeight;
                    FeatureSettings.getLockTouchScreenInstance()
                            .store.putFloat("UnLockBtnRelativeCenterY", centerY);
                }
                // Reset after saving so the next gesture starts without a drag in progress.
                service.isDragging = false;
                if (service.draggingGroup.getVisibility() != View.VISIBLE) {
                    service.scheduleIdleMessage();
                }
                service.handler.removeMessages(10003);
                return false;

            case MotionEvent.ACTION_CANCEL:
                // Cancel takes the same path as up but saves no position, so an interrupted drag
                // leaves the view where it is without persisting it.
                service.isDragging = false;
                if (service.draggingGroup.getVisibility() != View.VISIBLE) {
                    service.scheduleIdleMessage();
                }
                service.handler.removeMessages(10003);
                return false;

            default:
                return false;
        }
    }
}
