/*
 * Runnable that makes one of two calls on the held end-card object, chosen by the action code
 * given at construction.
 */
package unnamed;

import com.zmaticoo.sdk.flow.components.endcard.m;

public final class EndCardRunnable implements Runnable {
    public final int action;
    public final m endCard;

    public EndCardRunnable(final m endCard, final int action) {
        this.action = action;
        this.endCard = endCard;
    }

    @Override
    public final void run() {
        // Only 0 takes the first branch; every other code, including negatives, takes the default.
        switch (this.action)
        {
            case 0:
                this.endCard.l();
                break;

            default:
                this.endCard.a(true);
        }
    }
}
