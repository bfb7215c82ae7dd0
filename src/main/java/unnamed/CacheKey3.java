/*
 * Immutable cache key made of a source, an optional name and a kind, with value equality and a
 * matching hash so it can index hash-based maps.
 */
package unnamed;

public final class CacheKey3 extends BaseCacheKey {

    public final CacheKind kind;

    public final String name;

    public final CacheSource source;

    public CacheKey3(CacheSource source, String str, CacheKind kind) {
        this.source = source;
        this.name = str;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey3)) {
            return false;
        }
        CacheKey3 cacheKey = (CacheKey3) obj;
        // name may be null and is compared null-safely, while source is compared by equals and
        // kind by identity, so both must be non-null.
        return this.source.equals(cacheKey.source) && ObjectsUtil.areEqual(this.name, cacheKey.name) && this.kind == cacheKey.kind;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme. For example, a source hash of 1, a null name and a kind
        // hash of 2 give (1*31+0)*31+2 = 963.
        int hashCode = ((this.source.hashCode() * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31;
        return hashCode + this.kind.hashCode();
    }
}
