/*
 * Adds RecyclerView-specific accessibility handling by passing events, node info and actions to
 * the view's layout manager. The handoff happens only while no adapter updates are pending and a
 * layout manager is set. It also holds a RecyclerItemAccessibilityDelegate built with this as its
 * argument.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerAccessibilityDelegate extends AccessibilityDelegateBase {
    public RecyclerItemAccessibilityDelegate delegate;
    public final RecyclerView recyclerView;

    public RecyclerAccessibilityDelegate(RecyclerView recyclerView2) {
        this.recyclerView = recyclerView2;
        // delegate has no initializer and is still null here, so a new item delegate is always
        // created.
        RecyclerItemAccessibilityDelegate recyclerItemAccessibilityDelegate = this.delegate;
        if (recyclerItemAccessibilityDelegate != null) {
            this.delegate = recyclerItemAccessibilityDelegate;
        } else {
            this.delegate = new RecyclerItemAccessibilityDelegate(this);
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        if ((view instanceof RecyclerView) && !this.recyclerView.hasPendingAdapterUpdates()) {
            RecyclerView recyclerView2 = (RecyclerView) view;
            if (recyclerView2.getLayoutManager() != null) {
                recyclerView2.getLayoutManager().onInitializeAccessibilityEvent(accessibilityEvent);
            }
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper accessibilityNodeInfoCompat) {
        // Node info is filled through platformDelegate directly, then handed to the layout manager
        // when the same guard holds.
        platformDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.info);
        if (!this.recyclerView.hasPendingAdapterUpdates() && this.recyclerView.getLayoutManager() != null) {
            this.recyclerView.getLayoutManager().onInitializeAccessibilityNodeInfo(accessibilityNodeInfoCompat);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        // Base action handling runs first; the layout manager is tried only when that returns
        // false, and pending adapter updates or a missing manager give false.
        if (super.performAccessibilityAction(view, i, bundle)) {
            return true;
        }
        if (this.recyclerView.hasPendingAdapterUpdates() || this.recyclerView.getLayoutManager() == null) {
            return false;
        }
        return this.recyclerView.getLayoutManager().performAccessibilityAction(i, bundle);
    }
}
