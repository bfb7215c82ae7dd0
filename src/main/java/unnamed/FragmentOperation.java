/*
 * A mutable record of a fragment operation: a type code, the fragment, four animation ids, an
 * expanded flag and two lifecycle states. Both constructors that take arguments set both states to
 * RESUMED and differ only in expanded, which is false for the two-argument form and true for the
 * three-argument form.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class FragmentOperation {
    public int enterAnimation;
    public int exitAnimation;
    public int reenterAnimation;
    public int returnAnimation;
    public int type;
    public Fragment fragment;
    public boolean expanded;
    public Lifecycle.State lifecycleState;
    public Lifecycle.State finalState;

    public FragmentOperation(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
        this.expanded = false;
        this.lifecycleState = Lifecycle.State.RESUMED;
        this.finalState = Lifecycle.State.RESUMED;
    }

    public FragmentOperation(Fragment fragment, int i, int flag) {
        this.type = i;
        this.fragment = fragment;
        this.expanded = true;
        this.lifecycleState = Lifecycle.State.RESUMED;
        this.finalState = Lifecycle.State.RESUMED;
    }

    /**
     * Leaves every field at its Java default: the ints are 0, the fragment and states are null,
     * and expanded is false.
     */
    public FragmentOperation() {
    }
}
