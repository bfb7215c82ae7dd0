/*
 * Runnable that dispatches on kind when run. Only kind 3 acts: it calls load on the target again,
 * and other kinds do nothing.
 */
package tasks;

import com.obvania.ad.facebook.FbLunaView;

/**
 * Kind 3 retries an ad slot's load.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // For kind 3 the target must be an FbLunaView, or the cast throws ClassCastException.
        if (kind == 3) {
            ((FbLunaView) target).load();
        }
    }
}
