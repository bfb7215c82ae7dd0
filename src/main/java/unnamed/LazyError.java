/*
 * Defers turning a BMError into a result until get is called. Type 0 hands the error to
 * AdRequest.m, type 1 to AdResponseAdProcessCallback.b, and any other type to
 * AdResponseAdProcessCallback.k.
 */
package unnamed;

import io.bidmachine.AdRequest;
import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

public final class LazyError implements LazyValue {
    public final BMError t;
    public final int type;

    public LazyError(int type, BMError t) {
        this.type = type;
        this.t = t;
    }

    @Override
    public final Object get() {
        int i = this.type;
        BMError t = this.t;
        switch (i) {
            case 0:
                return AdRequest.m(t);
            case 1:
                return AdResponseAdProcessCallback.b(t);
            default:
                return AdResponseAdProcessCallback.k(t);
        }
    }
}
