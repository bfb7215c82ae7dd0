/*
 * Lazy value that calls one of six static accessors with a stored ad object on each get. The kind
 * set at construction picks the accessor.
 */
package unnamed;

import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.utils.lazy.LazyValue;

public final class GamLazyValue implements LazyValue {
    public final int kind;
    public final InternalGAMAd ad;

    public GamLazyValue(InternalGAMAd internalGAMAd, int i) {
        this.kind = i;
        this.ad = internalGAMAd;
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public final Object get() {
        int i = this.kind;
        InternalGAMAd internalGAMAd = this.ad;
        // Nothing is cached here, so every get runs the chosen call again. Any kind above 4 or
        // below 0 goes to a.
        switch (i) {
            case 0:
                return GAMLoader.c(internalGAMAd);
            case 1:
                return InternalGAMAd.f(internalGAMAd);
            case 2:
                return InternalGAMAd.e(internalGAMAd);
            case 3:
                return InternalGAMAd.c(internalGAMAd);
            case 4:
                return InternalGAMAd.g(internalGAMAd);
            default:
                return InternalGAMAd.a(internalGAMAd);
        }
    }
}
