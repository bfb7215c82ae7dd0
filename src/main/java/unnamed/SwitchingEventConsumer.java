/*
 * Implements ExoPlayer and BidMachine media3 listener callbacks in one class, and a selector fixed
 * at construction chooses the body that runs. accept sends DRM key events to the dispatcher type
 * the selector names. The one-argument invoke only checks its argument. The two-argument invoke
 * ignores the selector and passes the listener and the flag set to the analytics collector.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;

public final class SwitchingEventConsumer implements EventsFinishedCallback, ListenerSet.IterationFinishedEvent, ListenerEventCallback, Consumer, com.google.android.exoplayer2.util.Consumer {
    // Chooses which of the shared callback bodies runs.
    public final int selector;

    public SwitchingEventConsumer(int selector) {
        this.selector = selector;
    }

    @Override
    public final void accept(Object obj) {
        // Selectors 25 and 27 and the default use BidMachine dispatchers, and 26 and 28 use
        // ExoPlayer ones. 25 and 26 report keys restored, 27 and 28 keys removed, and any other
        // selector reports keys loaded. Selector 24 calls onEvent instead. The object's type must
        // match the selector, or the cast throws ClassCastException.
        switch (this.selector) {
            case 24:
                ((DrmSessionListener) obj).onEvent();
                return;
            case 25:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                return;
            case 26:
                ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                return;
            case 27:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
                return;
            case 28:
                ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
                return;
            default:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
                return;
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Every branch, including the default that also catches selector 4 and values above 21,
        // only casts to PlaybackListener and calls getClass. The call's only effect is to throw
        // when obj is null or of another type.
        switch (this.selector) {
            case 0:
                ((PlaybackListener) obj).getClass();
                return;
            case 1:
                ((PlaybackListener) obj).getClass();
                return;
            case 2:
                ((PlaybackListener) obj).getClass();
                return;
            case 3:
                ((PlaybackListener) obj).getClass();
                return;
            case 5:
                ((PlaybackListener) obj).getClass();
                return;
            case 6:
                ((PlaybackListener) obj).getClass();
                return;
            case 7:
                ((PlaybackListener) obj).getClass();
                return;
            case 8:
                ((PlaybackListener) obj).getClass();
                return;
            case 9:
                ((PlaybackListener) obj).getClass();
                return;
            case 10:
                ((PlaybackListener) obj).getClass();
                return;
            case 11:
                ((PlaybackListener) obj).getClass();
                return;
            case 12:
                ((PlaybackListener) obj).getClass();
                return;
            case 13:
                ((PlaybackListener) obj).getClass();
                return;
            case 14:
                ((PlaybackListener) obj).getClass();
                return;
            case 15:
                ((PlaybackListener) obj).getClass();
                return;
            case 16:
                ((PlaybackListener) obj).getClass();
                return;
            case 17:
                ((PlaybackListener) obj).getClass();
                return;
            case 18:
                ((PlaybackListener) obj).getClass();
                return;
            case 19:
                ((PlaybackListener) obj).getClass();
                return;
            case 20:
                ((PlaybackListener) obj).getClass();
                return;
            case 21:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                ((PlaybackListener) obj).getClass();
                return;
        }
    }

    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector.g((AnalyticsListener) obj, flagSet);
    }
}
