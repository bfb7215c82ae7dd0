package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.common.base.Supplier;

public final class ExoPlayerBuilderProvider
implements Supplier {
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
        // Type 0 and every other value stand for ExoPlayer.Builder's two bandwidth-meter suppliers (its
        // constructor's and setBandwidthMeter's); both hand back the meter.
        switch (type) {
            case 0:
                return bandwidthMeter;
            default:
                return bandwidthMeter;
        }
    }
}
