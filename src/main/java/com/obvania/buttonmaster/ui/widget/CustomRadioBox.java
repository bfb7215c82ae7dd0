/*
 * Radio button that shows a checked state the user cannot change: it is neither clickable nor
 * focusable, and toggle() does nothing.
 */
package com.obvania.buttonmaster.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class CustomRadioBox extends RadioButton {
    /**
     * Every constructor sets this to true, so state changes must go through setChecked, which is
     * not overridden.
     */
    public final boolean toggleBlocked;

    public CustomRadioBox(Context context) {
        super(context);
        toggleBlocked = true;
        setFocusable(false);
        setClickable(false);
    }

    public CustomRadioBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        toggleBlocked = true;
        setFocusable(false);
        setClickable(false);
    }

    public CustomRadioBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        toggleBlocked = true;
        setFocusable(false);
        setClickable(false);
    }

    @Override
    public final void toggle() {
        if (toggleBlocked) {
            return;
        }
        super.toggle();
    }
}
