/*
 * Supplier that forwards to one of several builder factory methods, chosen by mode, each given the
 * same MediaSource.Factory. Every get() makes a new call and returns whatever that method returns.
 */
package unnamed;

import io.bidmachine.media3.exoplayer.ExoPlayer;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.preload.DefaultPreloadManager;

public final class PlayerFactory implements Supplier2 {
    // Selects which builder factory method get() forwards to.
    public final int mode;

    public final MediaSource.Factory sourceFactory;

    public PlayerFactory(MediaSource.Factory sourceFactory, int mode) {
        this.mode = mode;
        this.sourceFactory = sourceFactory;
    }

    @Override
    public final Object get() {
        // Modes 0 to 3 map to fixed methods, and any other value, not only 4, uses the d variant.
        switch (this.mode) {
            case 0:
                return DefaultPreloadManager.Builder.b(this.sourceFactory);
            case 1:
                return ExoPlayer.Builder.s(this.sourceFactory);
            case 2:
                return ExoPlayer.Builder.e(this.sourceFactory);
            case 3:
                return ExoPlayer.Builder.b(this.sourceFactory);
            default:
                return ExoPlayer.Builder.d(this.sourceFactory);
        }
    }
}
