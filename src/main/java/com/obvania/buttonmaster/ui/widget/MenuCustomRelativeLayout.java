/*
 * Layout that watches the back key as it passes through dispatchKeyEvent and reports its release
 * to keyEventListener. A key-down marks a press pending and posts longPressRunnable after the
 * system long-press timeout. A key-up that still finds the press pending cancels the runnable and
 * calls onBackKeyReleased. Other keys, and all keys when no listener is set, pass through
 * untouched, and the super dispatch result is returned unchanged in each case.
 */
package com.obvania.buttonmaster.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import unnamed.KeyEventListener;
import unnamed.LongPressRunnable;

public class MenuCustomRelativeLayout extends RelativeLayout {
    public boolean longPressPending;
    public final Runnable longPressRunnable;
    public KeyEventListener keyEventListener;
    /**
     * Bound to the main looper, so the runnable runs on the UI thread whichever thread builds the
     * view.
     */
    public final Handler handler;

    public MenuCustomRelativeLayout(Context context) {
        super(context);
        this.longPressPending = false;
        this.handler = new Handler(Looper.getMainLooper());
        this.longPressRunnable = new LongPressRunnable(this, 0);
    }

    public MenuCustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.longPressPending = false;
        this.handler = new Handler(Looper.getMainLooper());
        this.longPressRunnable = new LongPressRunnable(this, 0);
    }

    public MenuCustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.longPressPending = false;
        this.handler = new Handler(Looper.getMainLooper());
        this.longPressRunnable = new LongPressRunnable(this, 0);
    }

    public MenuCustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.longPressPending = false;
        this.handler = new Handler(Looper.getMainLooper());
        this.longPressRunnable = new LongPressRunnable(this, 0);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        boolean dispatched = super.dispatchKeyEvent(event);
        // 4 is KEYCODE_BACK; 0 and 1 are ACTION_DOWN and ACTION_UP
        if (keyEventListener == null || 4 != event.getKeyCode()) {
            return dispatched;
        }
        // Removing before posting keeps a single pending runnable, so key-repeat downs restart the
        // timeout instead of queuing several.
        if (event.getAction() == 0) {
            longPressPending = true;
            handler.removeCallbacks(longPressRunnable);
            handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
        } else if (1 == event.getAction() && longPressPending) {
            handler.removeCallbacks(longPressRunnable);
            longPressPending = false;
            keyEventListener.onBackKeyReleased();
        }
        return dispatched;
    }

    public void setKeyEventLister(KeyEventListener keyEventListener) {
        this.keyEventListener = keyEventListener;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the listener and the pending runnable stops any callback once the view leaves
        // the window.
        this.keyEventListener = null;
        this.handler.removeCallbacks(this.longPressRunnable);
    }
}
