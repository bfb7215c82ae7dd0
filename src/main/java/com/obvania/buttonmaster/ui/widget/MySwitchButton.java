/*
 * Material switch that ignores taps and focus and does not save its checked state, so its state is
 * set only from code; setToggleBlocked can also make toggle() do nothing.
 */
package com.obvania.buttonmaster.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.materialswitch.MaterialSwitch;

public class MySwitchButton extends MaterialSwitch {
    /**
     * False by default, so toggle() works until setToggleBlocked(true) is called.
     */
    public boolean toggleBlocked = false;

    public MySwitchButton(Context context) {
        super(context);
        setClickable(false);
        setFocusable(false);
        setSaveEnabled(false);
    }

    public MySwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
        setFocusable(false);
        setSaveEnabled(false);
    }

    public MySwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(false);
        setFocusable(false);
        setSaveEnabled(false);
    }

    public void setToggleBlocked(boolean blocked) {
        this.toggleBlocked = blocked;
    }

    @Override
    public final void toggle() {
        if (!this.toggleBlocked) {
            super.toggle();
        }
    }
}
