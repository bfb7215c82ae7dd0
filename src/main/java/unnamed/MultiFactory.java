/*
 * Implements many single-method factory and callback interfaces in one class, so one instance can
 * serve wherever any of them is needed. The kind field picks the branch only in fromBundle,
 * fromBundle_2 and get. Every other method ignores it and returns the current time, ADTS extractor
 * arrays from either extractor library, a CMAC engine, or this for the experimental and subtitle
 * setters.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.appodeal.consent.ConsentManagerError;
import com.appodeal.consent.OnConsentFormDismissedListener;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;

import io.bidmachine.AdRequest;
import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingParams;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.text.SubtitleParser;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.ArrayList;
import java.util.Map;

public final class MultiFactory
    implements com.startapp.sdk.internal.f3, Bundleable.Creator, BundleItemCreator, LazyValue, OnConsentFormDismissedListener, ExtractorsFactory,
    com.google.android.exoplayer2.extractor.ExtractorsFactory, KeyCreator {
    public final int kind;

    public MultiFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public long a() {
        // Wall-clock milliseconds, so the value can jump if the device clock is changed.
        return System.currentTimeMillis();
    }

    @Override
    public Extractor[] createExtractors() {
        // Each createExtractors overload returns the ADTS extractor array of its own library; the
        // Uri and header map passed to the two-argument forms are not read.
        return AdtsExtractor.a();
    }

    @Override
    public Object create(KeyEntry keyEntry) {
        CmacKeySpec keySpec = (CmacKeySpec)keyEntry;
        CmacEngine engine = new CmacEngine();
        // The engine is returned only when HashCombiner.isCompatible(1) holds; otherwise the
        // message is logged and null is returned, so callers must handle a null result.
        if(HashCombiner.isCompatible(1)) {
            return engine;
        }

        Logger4.log("Can not use AES-CMAC in FIPS-mode.");
        return null;
    }

    @Override
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies_2(int flags) {
        // These setters change nothing and return the same instance, so the flags and the
        // transcoding switch have no effect on the extractors.
        return this;
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean textTrackTranscodingEnabled) {
        return this;
    }

    @Override
    public BundleItem fromBundle_2(Bundle bundle) {
        switch (this.kind) {
            case 2: {
                AdGroupInfo[] nkArray;
                ArrayList list0 = bundle.getParcelableArrayList(AdPlaybackInfo.KEY_AD_GROUPS);
                // A bundle without the ad-group list yields an empty array rather than a failure;
                // otherwise each nested bundle is rebuilt through AdGroupInfo.CREATOR in list
                // order.
                if(list0 == null) {
                    nkArray = new AdGroupInfo[0];
                }
                else {
                    nkArray = new AdGroupInfo[list0.size()];
                    for(int i = 0; i < list0.size(); ++i) {
                        nkArray[i] = (AdGroupInfo)AdGroupInfo.CREATOR.fromBundle_2(((Bundle)list0.get(i)));
                    }
                }

                // Resume position and removed-group count default to 0 when absent, and content
                // duration falls back to the literal shown.
                return new AdPlaybackInfo(nkArray, bundle.getLong(AdPlaybackInfo.KEY_AD_RESUME_POSITION_US, 0L), bundle.getLong(AdPlaybackInfo.KEY_CONTENT_DURATION_US, -9223372036854775807L), bundle.getInt(AdPlaybackInfo.KEY_REMOVED_AD_GROUP_COUNT, 0));
            }
            // Any kind other than 2 rebuilds a single AdGroupInfo.
            default: {
                long id = bundle.getLong(AdGroupInfo.KEY_TIME_US);
                int count = bundle.getInt(AdGroupInfo.KEY_COUNT);
                int state = bundle.getInt(AdGroupInfo.KEY_ORIGINAL_COUNT);
                ArrayList list = bundle.getParcelableArrayList(AdGroupInfo.KEY_URIS);
                int[] counts = bundle.getIntArray(AdGroupInfo.KEY_STATES);
                long[] longs = bundle.getLongArray(AdGroupInfo.KEY_DURATIONS_US);
                long contentId = bundle.getLong(AdGroupInfo.KEY_CONTENT_RESUME_OFFSET_US);
                boolean placeholder = bundle.getBoolean(AdGroupInfo.KEY_SERVER_SIDE_INSERTED);
                // Missing arrays are replaced with empty ones, so the constructor never receives
                // null for them.
                if(counts == null) {
                    counts = new int[0];
                }

                // toArray with a zero-length array allocates a Uri array of the list's size.
                Uri[] uris = list == null ? new Uri[0] : (Uri[])list.toArray(new Uri[0]);
                if(longs == null) {
                    longs = new long[0];
                }

                // The constructor receives the values in the key order time, count, original
                // count, states, URIs, durations, content resume offset and server-side flag;
                // numbers and the flag missing from the bundle read as 0 and false.
                return new AdGroupInfo(id, count, state, counts, uris, longs, contentId, placeholder);
            }
        }
    }

    @Override
    public Object get() {
        // Kinds 5 to 7 call AdRequest and kinds 8 to 24 call AdaptiveRenderingParams, each kind a
        // different method.
        switch (this.kind) {
            case 5: {
                return AdRequest.c();
            }
            case 6: {
                return AdRequest.h();
            }
            case 7: {
                return AdRequest.f();
            }
            case 8: {
                return AdaptiveRenderingParams.f();
            }
            case 9: {
                return AdaptiveRenderingParams.a();
            }
            case 10: {
                return AdaptiveRenderingParams.e();
            }
            case 11: {
                return AdaptiveRenderingParams.d();
            }
            case 12: {
                return AdaptiveRenderingParams.i();
            }
            case 13: {
                return AdaptiveRenderingParams.p();
            }
            case 14: {
                return AdaptiveRenderingParams.s();
            }
            case 15: {
                return AdaptiveRenderingParams.j();
            }
            case 16: {
                return AdaptiveRenderingParams.m();
            }
            case 17: {
                return AdaptiveRenderingParams.n();
            }
            case 18: {
                return AdaptiveRenderingParams.r();
            }
            case 19: {
                return AdaptiveRenderingParams.g();
            }
            case 20: {
                return AdaptiveRenderingParams.o();
            }
            case 21: {
                return AdaptiveRenderingParams.q();
            }
            case 22: {
                return AdaptiveRenderingParams.h();
            }
            case 23: {
                return AdaptiveRenderingParams.c();
            }
            case 24: {
                return AdaptiveRenderingParams.k();
            }
            default: {
                // Any other kind, including 0 to 4 and values above 24, ends here.
                return AdaptiveRenderingParams.b();
            }
        }
    }

    /**
     * Dismissal of the consent form is ignored, whatever error is passed.
     */
    @Override
    public void onConsentFormDismissed(ConsentManagerError error) {
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory_2(SubtitleParser.Factory factory) {
        return this;
    }
    @Override
    public io.bidmachine.media3.extractor.Extractor[] createExtractors_3() {
        return io.bidmachine.media3.extractor.ts.AdtsExtractor.a();
    }
    @Override
    public Extractor[] createExtractors_2(Uri uri, Map map) {
        return AdtsExtractor.a();
    }
    @Override
    public io.bidmachine.media3.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        return io.bidmachine.media3.extractor.ts.AdtsExtractor.a();
    }
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            // Kind 1 rebuilds a whole AdPlaybackState; any other kind rebuilds a single ad group.
            case 1: return AdPlaybackState.a(bundle);
            default: return AdPlaybackState.AdGroup.a(bundle);
        }
    }
}
