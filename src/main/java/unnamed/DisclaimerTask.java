/*
 * Runnable that defers a call on a disclaimer view, holding the anchor view, code, text and flags
 * until it runs. op picks the method: 0 calls a, and any other value calls b, each with the same
 * four arguments.
 */
package unnamed;

import android.view.View;

import com.zmaticoo.sdk.base.common.view.DisclaimerView;

public final class DisclaimerTask implements Runnable {
    public final View anchor;
    public final int code;
    public final int flags;
    /**
     * Taken from the last constructor argument, right after the flags, so the two ints must not be
     * swapped.
     */
    public final int op;
    public final String text;
    public final DisclaimerView view;

    public DisclaimerTask(DisclaimerView disclaimerView, View view, int code, String text, int i2, int i3) {
        this.op = i3;
        this.view = disclaimerView;
        this.anchor = view;
        this.code = code;
        this.text = text;
        this.flags = i2;
    }

    @Override
    public final void run() {
        int i = this.op;
        int flags = this.flags;
        String sb = this.text;
        int code = this.code;
        View anchor = this.anchor;
        DisclaimerView view = this.view;
        switch (i) {
            case 0:
                view.a(anchor, code, sb, flags);
                return;
            default:
                view.b(anchor, code, sb, flags);
                return;
        }
    }
}
