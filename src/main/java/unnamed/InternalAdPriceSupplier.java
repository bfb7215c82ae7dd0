/*
 * Defers a call on InternalAd until get runs and passes it the stored ad and estimated price; kind
 * 0 selects InternalAd.b and any other kind InternalAd.d.
 */
package unnamed;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.lazy.LazyValue;

public final class InternalAdPriceSupplier implements LazyValue {

    public final InternalAd ad;
    public final Waterfall.Result.EstimatedPrice price;
    public final int kind;

    public InternalAdPriceSupplier(InternalAd ad, Waterfall.Result.EstimatedPrice price, int kind) {
        this.kind = kind;
        this.ad = ad;
        this.price = price;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return InternalAd.b(ad, price);
            // Every kind but 0 lands here, not only 1.
            default:
                return InternalAd.d(ad, price);
        }
    }
}
