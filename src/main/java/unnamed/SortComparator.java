package unnamed;

import android.net.wifi.ScanResult;
import android.util.Size;

import com.obvania.buttonmaster.screenrecorder.ScreenRecorderConfig;

import io.bidmachine.ads.networks.gam.VersionManager;
import io.bidmachine.ads.networks.gam.versions.VersionWrapper;
import io.bidmachine.media3.datasource.cache.CacheSpan;
import io.bidmachine.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import io.bidmachine.media3.extractor.metadata.mp4.SlowMotionData;

import java.io.File;
import java.util.Comparator;

/**
 * The ordering depends on sortKind. Each case casts both arguments to its own expected type, so
 * using a kind on the wrong element type throws ClassCastException.
 */
public final class SortComparator
implements Comparator {
    public final int sortKind;


    public SortComparator(int kind) {
        this.sortKind = kind;
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (this.sortKind) {
            // Every kind not listed below, including negative values, uses this File ordering.
            default: {
                return com.my.target.z3.h((File)object, (File)object2);
            }
            case 24: {
                return com.my.target.z3.f((File)object, (File)object2);
            }
            case 23: {
                return com.my.target.z3.i((File)object, (File)object2);
            }
            case 22: {
                return com.my.target.th.c((com.my.target.xe)object, (com.my.target.xe)object2);
            }
            case 21: {
                return com.my.target.th.d((com.my.target.xe)object, (com.my.target.xe)object2);
            }
            case 20: {
                return com.my.target.th.e((com.my.target.ke)object, (com.my.target.ke)object2);
            }
            case 19: {
                return com.applovin.impl.h8.b((com.applovin.impl.i8)object, (com.applovin.impl.i8)object2);
            }
            case 18: {
                return com.zmaticoo.sdk.okhttp3.f.a((String)object, (String)object2);
            }
            case 17: {
                return com.my.tracker.obfuscated.d0.b((ScanResult)object, (ScanResult)object2);
            }
            case 16: {
                // Natural String order, case-sensitive, by UTF-16 code unit.
                return ((String)object).compareTo((String)object2);
            }
            case 15: {
                return com.zmaticoo.sdk.video.exo.trackselection.c.a((com.zmaticoo.sdk.video.exo.n0)object, (com.zmaticoo.sdk.video.exo.n0)object2);
            }
            case 14: {
                return com.zmaticoo.sdk.base.common.download.utils.b.a((File)object, (File)object2);
            }
            case 13: {
                // Ascending timestamp. Long.compare avoids the overflow a subtraction could hit.
                return Long.compare(((TimedItem)object).timestamp, ((TimedItem)object2).timestamp);
            }
            case 12: {
                return Integer.compare(((SegmentHolder)object).segment.index, ((SegmentHolder)object2).segment.index);
            }
            case 11: {
                return VersionManager.a((VersionWrapper)object, (VersionWrapper)object2);
            }
            case 10: {
                return com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment.a((com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment)object, (com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment)object2);
            }
            case 9: {
                return SlowMotionData.Segment.a((SlowMotionData.Segment)object, (SlowMotionData.Segment)object2);
            }
            case 8: {
                // Float.compare puts NaN after every other score and -0.0 before 0.0.
                return Float.compare(((SizeInfo)object).score, ((SizeInfo)object2).score);
            }
            case 7: {
                // Ascending by index. Only the sign of the difference is used.
                return ((SizeInfo)object).index - ((SizeInfo)object2).index;
            }
            case 6: {
                return ((ItemBase)((ItemWrapper)object)).key.compareTo(((ItemBase)((ItemWrapper)object2)).key);
            }
            case 5: {
                String tag = ScreenRecorderConfig.TAG;
                // Kinds 4 and 5 give the same ascending order by value.
                return Integer.compare(((ResolutionOption)object).value, ((ResolutionOption)object2).value);
            }
            case 4: {
                String tag = ScreenRecorderConfig.TAG;
                return Integer.compare(((ResolutionOption)object).value, ((ResolutionOption)object2).value);
            }
            case 3: {
                return ((ItemHolder2)object).key.compareTo(((ItemHolder2)object2).key);
            }
            case 2: {
                Size size = (Size)object;
                Size size2 = (Size)object2;
                // Areas are computed in long so width times height cannot overflow int. For
                // example, 4000x3000 gives 12,000,000, and signum reduces the difference to -1, 0
                // or 1.
                return Long.signum((long)size.getWidth() * size.getHeight() - (long)size2.getWidth() * size2.getHeight());
            }
            case 1: {
                return com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor.a((com.google.android.exoplayer2.upstream.cache.CacheSpan)object, (com.google.android.exoplayer2.upstream.cache.CacheSpan)object2);
            }
            // Kind 0 leaves the switch and uses the cache-span ordering below.
            case 0:
        }
        return LeastRecentlyUsedCacheEvictor.a((CacheSpan)object, (CacheSpan)object2);
    }
}
