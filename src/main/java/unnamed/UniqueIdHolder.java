/*
 * Holds a fixed long id: the DataSpec constructor always delegates with id 0, while the other
 * constructor stores the id it is given.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class UniqueIdHolder {

    public static final AtomicLong nextId = new AtomicLong();
    public final long id;

    public UniqueIdHolder(androidx.media3.datasource.DataSpec mediaItem) {
        this(0L);
        Uri uri = mediaItem.uri;
        Map map = Collections.EMPTY_MAP;
    }

    public UniqueIdHolder(long id) {
        this.id = id;
    }
}
