/*
 * Runs one of six static AdView methods on the stored view, chosen by kind each time run() is
 * called.
 */
package unnamed;

import io.bidmachine.rendering.ad.view.AdView;

public final class AdViewRunnable implements Runnable {
    public final int kind;
    public final AdView adView;

    public AdViewRunnable(AdView adView, int i) {
        this.kind = i;
        this.adView = adView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 4 pick v, t, z, x and p in that order; any other value, negative ones
        // included, falls through to u.
        switch (this.kind) {
            case 0:
                AdView.v(this.adView);
                break;
            case 1:
                AdView.t(this.adView);
                break;
            case 2:
                AdView.z(this.adView);
                break;
            case 3:
                AdView.x(this.adView);
                break;
            case 4:
                AdView.p(this.adView);
                break;
            default:
                AdView.u(this.adView);
                break;
        }
    }
}
