package unnamed;

import android.view.View;

/** Finds a binding's view below its root, as ViewFinder does (the root itself never matches). */
public final class ChildViews {
    private ChildViews() {
    }

    public static View find(int id, View rootView) {
        return ViewFinder.findChildViewById(id, rootView);
    }
}
