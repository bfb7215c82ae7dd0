/*
 * Holds a success flag, a listener and an ad, and on run hands all three to one of four static x2
 * methods picked by kind. Kinds 0, 1 and 2 each select their own method, and every other value
 * selects the last one.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class AdCallbackRunnable implements Runnable {

    public final int kind;
    public final boolean isSuccess;
    public final MaxAdListener listener;
    public final MaxAd ad;

    public AdCallbackRunnable(final boolean isSuccess, final MaxAdListener listener, final MaxAd ad, final int kind) {
        this.kind = kind;
        this.isSuccess = isSuccess;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MaxAd ad = this.ad;
        MaxAdListener listener = this.listener;
        boolean isSuccess = this.isSuccess;
        switch (kind) {
            case 0:
                com.applovin.impl.x2.E(isSuccess, listener, ad);
                return;
            case 1:
                com.applovin.impl.x2.w(isSuccess, listener, ad);
                return;
            case 2:
                com.applovin.impl.x2.v(isSuccess, listener, ad);
                return;
            // Any kind outside 0 to 2, negatives included, ends up here.
            default:
                com.applovin.impl.x2.y(isSuccess, listener, ad);
        }
    }
}
