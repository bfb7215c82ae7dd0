/*
 * Clock view subclass whose four constructors each set the same drawing defaults (enabled, opaque
 * black face colour, unit scale, no rotation, full alpha), store the context and then call
 * applyDefaultResources. That method assigns the face and three hand drawable ids and loads them
 * through the parent's loadVectors, passing the stored context. The constructors differ only in
 * which parent constructor they forward to.
 */
package com.obvania.buttonmaster.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.VectorDrawableIds;
import unnamed.VectorClockView;

public final class CustomVectorAnalogClockView extends VectorClockView {

    /**
     * Passes the stored context to loadVectors, so context must be assigned first. Calling it
     * again passes the same four ids to loadVectors again.
     */
    public final void applyDefaultResources() {
        faceResId = VectorDrawableIds.clock_face;
        hoursResId = VectorDrawableIds.hours_hand;
        minutesResId = VectorDrawableIds.minutes_hand;
        secondResId = VectorDrawableIds.second_hand;
        loadVectors(context);
    }

    public CustomVectorAnalogClockView(@NonNull Context context) {
        super(context);
        enabled = true;
        // 0xFF000000 is opaque black in ARGB.
        faceColor = 0xFF000000;
        scaleX = 1f;
        scaleY = 1f;
        rotation = 0f;
        alpha = 1f;
        // Must be set before applyDefaultResources, which hands this field to loadVectors.
        this.context = context;
        applyDefaultResources();
    }

    public CustomVectorAnalogClockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        enabled = true;
        faceColor = 0xFF000000;
        scaleX = 1f;
        scaleY = 1f;
        rotation = 0f;
        alpha = 1f;
        this.context = context;
        applyDefaultResources();
    }

    public CustomVectorAnalogClockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enabled = true;
        faceColor = 0xFF000000;
        scaleX = 1f;
        scaleY = 1f;
        rotation = 0f;
        alpha = 1f;
        this.context = context;
        applyDefaultResources();
    }

    public CustomVectorAnalogClockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        enabled = true;
        faceColor = 0xFF000000;
        scaleX = 1f;
        scaleY = 1f;
        rotation = 0f;
        alpha = 1f;
        this.context = context;
        applyDefaultResources();
    }
}
