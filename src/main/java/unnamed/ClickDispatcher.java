/*
 * Click listener that passes the target and the clicked view to one of two static methods on the
 * target's class, chosen by the kind fixed at construction.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final com.applovin.impl.r target;

    public ClickDispatcher(com.applovin.impl.r target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                com.applovin.impl.r.b(this.target, view);
                return;
            // Any kind other than 0 takes this branch.
            default:
                com.applovin.impl.r.a(this.target, view);
                return;
        }
    }
}
