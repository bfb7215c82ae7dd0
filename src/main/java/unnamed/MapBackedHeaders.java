/*
 * Wraps a map as Smaato Headers. Equality and hashing come from that map, so any Headers exposing
 * an equal map compares equal.
 */
package unnamed;

import com.smaato.sdk.core.network.Headers;

import java.util.Map;

public final class MapBackedHeaders extends Headers {
    public final Map headers;

    public MapBackedHeaders(Map map) {
        if (map != null) {
            this.headers = map;
        } else {
            Logger2.reportNull("Null headers");
            // If reportNull returns, throw null raises a NullPointerException, so no instance ever
            // holds a null map.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Headers)) {
            return false;
        }
        return this.headers.equals(((Headers) obj).headers());
    }

    @Override
    public final int hashCode() {
        // The XOR with 1000003 keeps equal maps at equal hashes, which matches equals.
        return this.headers.hashCode() ^ 1000003;
    }

    @Override
    public final Map headers() {
        return this.headers;
    }

    @Override
    public final String toString() {
        return "Headers{headers=" + this.headers + "}";
    }
}
