/*
 * Runnable that passes its stored loaded flag, listener and ad to one of two static methods on x2,
 * chosen by kind. All fields are final, so the arguments are fixed when the runnable is built.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

public final class NativeAdCallbackRunnable implements Runnable {
    public final int kind;
    public final boolean adLoaded;
    public final MaxNativeAdListener listener;
    public final MaxAd ad;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                com.applovin.impl.x2.z(this.adLoaded, this.listener, this.ad);
                return;
            // Kind 0 goes to z. Every other kind goes to F.
            default:
                com.applovin.impl.x2.F(this.adLoaded, this.listener, this.ad);
                return;
        }
    }

    public NativeAdCallbackRunnable(boolean adLoaded, MaxNativeAdListener listener, MaxAd ad, int i) {
        this.kind = i;
        this.adLoaded = adLoaded;
        this.listener = listener;
        this.ad = ad;
    }
}
