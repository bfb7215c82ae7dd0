/*
 * Immutable value bundling a call, a request, connect and read timeouts in milliseconds, an
 * interceptor list and an index. The accessors return the stored values, and equals, hashCode and
 * toString all cover the same six fields.
 */
package unnamed;

import com.smaato.sdk.core.network.Call;
import com.smaato.sdk.core.network.Request;

import java.util.List;

public final class RealChain extends com.smaato.sdk.core.network.i {
    public final Call call;
    public final Request request;
    public final long connectTimeoutMillis;
    public final long readTimeoutMillis;
    public final List interceptors;
    public final int index;

    public RealChain(Call call, Request request, long connectTimeoutMillis,
                      long readTimeoutMillis,
                      List interceptors,
                      int index) {
        this.call = call;
        this.request = request;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.interceptors = interceptors;
        this.index = index;
    }

    @Override
    public final Call call() {
        return call;
    }

    @Override
    public final long connectTimeoutMillis() {
        return connectTimeoutMillis;
    }

    @Override
    public final long readTimeoutMillis() {
        return readTimeoutMillis;
    }

    @Override
    public final Request request() {
        return request;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof com.smaato.sdk.core.network.i) {
            RealChain that = (RealChain) o;
            // Timeouts and index compare by value, and call, request and interceptors with their
            // own equals, so those three must be non-null on this side.
            return this.call.equals(that.call)
                    && this.request.equals(that.request)
                    && this.connectTimeoutMillis == that.connectTimeoutMillis
                    && this.readTimeoutMillis == that.readTimeoutMillis
                    && this.interceptors.equals(that.interceptors)
                    && this.index == that.index;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field, so field order changes the
        // result. Longs are folded to 32 bits by XORing their high and low halves, so 5000L
        // contributes 5000 because its high half is zero.
        int h = 1;
        h *= 1000003;
        h ^= call.hashCode();
        h *= 1000003;
        h ^= request.hashCode();
        h *= 1000003;
        h ^= (int) (connectTimeoutMillis ^ (connectTimeoutMillis >>> 32));
        h *= 1000003;
        h ^= (int) (readTimeoutMillis ^ (readTimeoutMillis >>> 32));
        h *= 1000003;
        h ^= interceptors.hashCode();
        h *= 1000003;
        h ^= index;
        return h;
    }

    @Override
    public final String toString() {
        // Lists all six fields by name in declaration order, for example RealChain{call=..., ...,
        // index=2}.
        return "RealChain{"
                + "call=" + call
                + ", request=" + request
                + ", connectTimeoutMillis=" + connectTimeoutMillis
                + ", readTimeoutMillis=" + readTimeoutMillis
                + ", interceptors=" + interceptors
                + ", index=" + index
                + "}";
    }
}
