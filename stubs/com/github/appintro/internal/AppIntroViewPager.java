// Stand-in for AppIntro's internal pager (com.github.appintro.internal), which is not served here:
// a ViewPager whose swiping can be locked, so that pages move only through the intro's buttons.
package com.github.appintro.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class AppIntroViewPager extends ViewPager {

    private boolean swipeLocked;

    public AppIntroViewPager(Context context) {
        super(context);
    }

    public AppIntroViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeLocked(boolean locked) {
        this.swipeLocked = locked;
    }

    public boolean isSwipeLocked() {
        return swipeLocked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !swipeLocked && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !swipeLocked && super.onTouchEvent(event);
    }
}
