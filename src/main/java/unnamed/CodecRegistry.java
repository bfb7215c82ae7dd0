/*
 * Keeps a cache that maps a CodecKey of proto, builder and value type to a codec entry. put locks
 * the cache and stores DEFAULT_CODEC in place of a null codec, so put itself never stores null.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class CodecRegistry {

    public static final CodecEntry DEFAULT_CODEC =
            new CodecEntry(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(new CodecHelper(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new FieldInfo(11), null)),
                    null);

    public final ArrayMap2 cache = new ArrayMap2(0);
    public final AtomicReference instanceRef = new AtomicReference<>();

    public final void put(Class protoType, Class builderType, Class type, CodecEntry codec) {
        synchronized (this.cache) {
            this.cache.put(new CodecKey(protoType, builderType, type), codec == null ? DEFAULT_CODEC : codec);
        }
    }
}
