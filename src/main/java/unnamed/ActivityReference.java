package unnamed;

import java.lang.ref.WeakReference;

/** The activity an interstitial was shown over, held weakly so it can be let go. */
public final class ActivityReference {
    public final WeakReference<?> delegate;

    public ActivityReference(WeakReference<?> delegate) {
        this.delegate = delegate;
    }
}
