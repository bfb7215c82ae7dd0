package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class ExoPlayerBuilderProvider
implements Supplier2 {
    public final int type;
    public final BandwidthMeter bandwidthMeter;

    public ExoPlayerBuilderProvider(BandwidthMeter bandwidthMeter, int type) {
        this.type = type;
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override
    public final Object get() {
        int type = this.type;
        BandwidthMeter bandwidthMeter = this.bandwidthMeter;
        // Only type 0 calls s; every other value, negative ones included, falls to o.
        switch (type) {
            case 0:
                return ExoPlayer.Builder.s(bandwidthMeter);
            default:
                return ExoPlayer.Builder.o(bandwidthMeter);
        }
    }
}
