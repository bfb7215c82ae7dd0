/*
 * CoordinatorLayout behaviour that pins its child to the bottom of the parent. It also gives a
 * ViewPager2 or NestedScrollView sibling bottom padding equal to the child's height, so that
 * content can scroll clear of the pinned view. onDependentViewChanged places the child and records
 * the pair, and onLayoutChild reapplies the padding on later layouts.
 */
package com.obvania.buttonmaster.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

public class FreezeBottomViewBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Both fields are kept from onDependentViewChanged so onLayoutChild can refresh the padding
     * when the child's height changes.
     */
    public View scrollingView;
    public View bottomView;

    public FreezeBottomViewBehavior() {
        super();
    }

    public FreezeBottomViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof ViewPager2 || dependency instanceof NestedScrollView;
    }

    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (parent.isLaidOut()) {
            // The child's top becomes parent height minus child height; for example, 800 - 56 =
            // 744.
            child.setY(parent.getHeight() - child.getHeight());
            dependency.setPadding(dependency.getPaddingLeft(), dependency.getPaddingTop(), dependency.getPaddingRight(), child.getHeight());
            
            if (dependency instanceof ViewPager2 || dependency instanceof NestedScrollView) {
                scrollingView = dependency;
                bottomView = child;
            }
        }
        return false;
    }

    @Override
    public final boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        if (parent.isLaidOut() && scrollingView != null && bottomView == child) {
            scrollingView.setPadding(scrollingView.getPaddingLeft(), scrollingView.getPaddingTop(), scrollingView.getPaddingRight(), child.getHeight());
        }
        // Returning false lets CoordinatorLayout lay the child out by default. The padding above
        // uses the child's height from its previous layout.
        return false;
    }
}
