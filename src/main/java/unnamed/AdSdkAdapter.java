package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.util.Size;
import android.view.MenuItem;
import android.view.Surface;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.appodeal.ads.Appodeal;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.base.log.LogMgr;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.ad.AdDimension;
import com.smaato.sdk.core.api.ImpressionCountingType;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModelListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * One class serves many unrelated interfaces. Each method casts delegate to the type it needs, so
 * an instance only works for the methods that match the object it was built with; any other call
 * throws ClassCastException.
 */
public class AdSdkAdapter implements MenuCallback, EventCallback, AdInitListener, ListTransform, SmaatoSdkViewModelListener, CameraXCoreOptions, SubtitleTrack, LoadSource, StreamRewinder, DescriptorCopyBuilder, AnalyticsListener, DeclarationVisitor, ConfigSource, ResponseCallback, FutureResolver, ImageSource {
    /**
     * Double-checked locking: volatile makes a fully built instance visible to threads that skip
     * the lock.
     */
    public static volatile AdSdkAdapter instance;
    public static final Object lock = new Object();
    /**
     * DEFAULT has no delegate, so logDebug and logWarning do nothing until a logger is stored in
     * DEFAULT.delegate.
     */
    public static final AdSdkAdapter DEFAULT = new AdSdkAdapter();
    public Object delegate;

    /**
     * 23 builds a BoundedPool of 10. Any other value wraps a new, unshared Object in an
     * Identifier.
     */
    public AdSdkAdapter(int i) {
        switch (i) {
            case 23:
                this.delegate = new BoundedPool(10);
                return;
            default:
                Object obj = new Object();
                this.delegate = new Identifier(obj);
                return;
        }
    }

    public AdSdkAdapter() {}

    public AdSdkAdapter(Object obj) {
        this.delegate = obj;
    }

    /**
     * The mark is set before any read so that rewindAndGet can reset to the start of the stream.
     */
    public AdSdkAdapter(InputStream stream, BytePool pool) {
        RecyclableStream recyclableStream = new RecyclableStream(stream, pool);
        this.delegate = recyclableStream;
        // Keep up to 5 MiB buffered so the stream can be rewound.
        recyclableStream.mark(5242880);
    }

    public static AdSdkAdapter getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AdSdkAdapter();
                }
            }
        }
        return instance;
    }

    /**
     * A null frame gives null. Otherwise the size comes from the frame and the timestamp from its
     * image info, with empty tags.
     */
    public static SizedImageFrame wrapAdView(ImageFrame frame) {
        if (frame == null) {
            return null;
        }
        FrameTags tags = FrameTags.EMPTY;
        return new SizedImageFrame(frame, new Size(frame.getWidth(), frame.getHeight()), new FrameInfoWrapper(new ImmutableFrameInfo(frame.getImageInfo().getTimestamp(), null, tags)));
    }

    /**
     * A null context, a null icon or a non-animated icon gives null. An animated icon without
     * frame ids or durations gives an empty AnimationDrawable. frameDurations is read at each
     * frame index, so it must be at least as long as frameIds.
     */
    public static AnimationDrawable createAnimationDrawable(Context context, ButtonIcon icon) {
        if (context == null) {
            return null;
        }
        if (icon != null && icon.animated) {
            AnimationDrawable drawable = new AnimationDrawable();
            if (icon.frameIds != null && icon.frameDurations != null) {
                int i = 0;
                while (true) {
                    int[] frameIds = icon.frameIds;
                    if (i >= frameIds.length) {
                        return drawable;
                    }
                    Drawable frame = null;
                    try {
                        frame = context.getDrawable(frameIds[i]);
                    } catch (Resources.NotFoundException e) {}
                    // Frames whose resource is missing are skipped.
                    if (frame != null) {
                        drawable.addFrame(frame, icon.frameDurations[i]);
                    }
                    i++;
                }
            }
            return drawable;
        }
        return null;
    }

    @Override
    public Object retrieveOption(ItemHolder2 itemHolder2) {
        return CommonHelpers.getConfigObject(this, itemHolder2);
    }

    @Override
    public Object retrieveOptionWithPriority(ItemHolder2 itemHolder2, OptionPriority priority) {
        return CommonHelpers.setConfigValue(this, itemHolder2, priority);
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        ((SuspendedCall) this.delegate).resumeWith(new Success(throwable));
    }

    public void writeByte2(byte b) {
        ((Parcel) this.delegate).writeByte(b);
    }

    public void writeFloat2(float f) {
        ((Parcel) this.delegate).writeFloat(f);
    }

    // Writes a unit tag (0 unspecified, 1 or 2 for the two known units), then the value unless unspecified.
    public void writeLong(long j) {
        long type = TextUnitPacking.rawType(j);
        boolean unspecified = TextUnitType.matches(type, 0L);
        int tag = 0;
        if (!unspecified) {
            if (TextUnitType.matches(type, 4294967296L)) {
                tag = 1;
            } else if (TextUnitType.matches(type, 8589934592L)) {
                tag = 2;
            }
        }
        writeByte2((byte) tag);
        if (!TextUnitType.matches(TextUnitPacking.rawType(j), 0L)) {
            writeFloat2(TextUnitPacking.value(j));
        }
    }

    @Override
    public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
        ((FrameReader) this.delegate).setOnImageAvailableListener(new RestartAppListener(20, this, listener), executor);
    }

    /**
     * delegate is created on first use, so before that it must be null or already a
     * SignatureProvider.
     */
    public ButtonIcon loadButtonIcon(int i, Context context) {
        if ((SignatureProvider) this.delegate == null) {
            this.delegate = new SignatureProvider(6);
        }
        ((SignatureProvider) this.delegate).getClass();
        context.getClass();
        return AssistExtras.createButtonIcon(i, context);
    }

    public ArrayList loadIcons(int i) {
        if ((SignatureProvider) this.delegate == null) {
            this.delegate = new SignatureProvider(6);
        }
        SignatureProvider provider = (SignatureProvider) this.delegate;
        Context context = AppHelper.appContext;
        provider.getClass();
        return SignatureProvider.listIcons(i, context);
    }

    /**
     * Rounds repeat while any loader made progress. Each round advances only the loaders at the
     * earliest next-load position or at or behind the playback position. The result is false when
     * every loader has already finished.
     */
    @Override
    public boolean continueLoading(LoadingState loadingState) {
        boolean madeProgress = false;
        boolean progressThisRound;
        do {
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress;
            }
            LoadSource[] loaders = (LoadSource[]) this.delegate;
            progressThisRound = false;
            for (LoadSource loader : loaders) {
                long loaderNextLoadPositionUs = loader.getNextLoadPositionUs();
                boolean isBehind = loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= loadingState.playbackPositionUs;
                if (loaderNextLoadPositionUs == nextLoadPositionUs || isBehind) {
                    progressThisRound |= loader.continueLoading(loadingState);
                }
            }
            madeProgress |= progressThisRound;
        } while (progressThisRound);
        return madeProgress;
    }

    @Override
    public ImageFrame acquireLatestImage() {
        return wrapAdView(((FrameReader) this.delegate).acquireLatestImage());
    }

    public JSONObject readCachedSettings() {
        // Log priority 3 is DEBUG and 2 is VERBOSE.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fileInputStream = null;
        try {
            // Returns null when the file is missing or when reading or JSON parsing fails. The
            // finally block runs on every path, including when the stream was never opened and is
            // still null.
            File file = (File) this.delegate;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            fileInputStream = new FileInputStream(file);
            String content = CommonUtils.streamToString(fileInputStream);
            return new JSONObject(content);
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            CommonUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
        }
    }

    @Override
    public ImageFrame acquireNextImage() {
        return wrapAdView(((FrameReader) this.delegate).acquireNextImage());
    }

    @Override
    public void cleanup() {
        ((RecyclableStream) this.delegate).release();
    }

    @Override
    public int getImageFormat() {
        return ((FrameReader) this.delegate).getImageFormat();
    }

    @Override
    public void close() {
        ((FrameReader) this.delegate).close();
    }

    @Override
    public void clearOnImageAvailableListener() {
        ((FrameReader) this.delegate).clearOnImageAvailableListener();
    }

    @Override
    public Object retrieveOptionOrDefault(ItemHolder2 itemHolder2, Object object) {
        return CommonHelpers.setConfigObject(this, itemHolder2, object);
    }

    @Override
    public Object rewindAndGet() {
        RecyclableStream stream = (RecyclableStream) this.delegate;
        stream.reset();
        return stream;
    }

    @Override
    public long getBufferedPositionUs() {
        LoadSource[] loaders = (LoadSource[]) this.delegate;
        // Loaders reporting Long.MIN_VALUE have finished and are ignored. If all have finished, or
        // there are no loaders, the result is Long.MIN_VALUE. For example, 5000, MIN_VALUE and
        // 3000 give 3000.
        long bufferedPositionUs = Long.MAX_VALUE;
        for (LoadSource loader : loaders) {
            long loaderBufferedPositionUs = loader.getBufferedPositionUs();
            if (loaderBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, loaderBufferedPositionUs);
            }
        }
        if (bufferedPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return bufferedPositionUs;
    }

    @Override
    public ConfigBase getConfig() {
        return ConfigBundle.EMPTY;
    }

    /**
     * The delegate is a single cue list valid from time 0. Non-negative times get the list, and
     * earlier times get an empty list.
     */
    @Override
    public List getCues(long j) {
        if (j >= 0L) {
            return (List) this.delegate;
        }
        return Collections.EMPTY_LIST;
    }

    @Override
    public long getEventTime(int i) {
        // Only one event time exists, at index 0 and time 0.
        Preconditions3.checkState(i == 0);
        return 0L;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getHeight() {
        return ((FrameReader) this.delegate).getHeight();
    }

    @Override
    public int getNextEventTimeIndex(long j) {
        // Before time 0 the next event is index 0; from time 0 on, -1 means no further event.
        if (j < 0L) {
            return 0;
        }
        return -1;
    }

    @Override
    public long getNextLoadPositionUs() {
        LoadSource[] loaders = (LoadSource[]) this.delegate;
        // Uses the same rule as the buffered position: finished loaders are skipped, and when none
        // are left the result is Long.MIN_VALUE.
        long nextLoadPositionUs = Long.MAX_VALUE;
        for (LoadSource loader : loaders) {
            long loaderNextLoadPositionUs = loader.getNextLoadPositionUs();
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPositionUs);
            }
        }
        if (nextLoadPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return nextLoadPositionUs;
    }

    @Override
    public Surface getSurface() {
        return ((FrameReader) this.delegate).getSurface();
    }

    @Override
    public int getWidth() {
        return ((FrameReader) this.delegate).getWidth();
    }

    @Override
    public Set listOptions() {
        return CommonHelpers.getConfigKeys(this);
    }

    @Override
    public Set getPriorities(ItemHolder2 itemHolder2) {
        return CommonHelpers.getConfigSet(this, itemHolder2);
    }

    @Override
    public boolean isLoading() {
        LoadSource[] loaders = (LoadSource[]) this.delegate;
        // True as soon as any one loader is loading.
        for (LoadSource loader : loaders) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResponse(Call call, HttpResponse response) {
        boolean successful = response.raw.successful;
        SuspendedCall continuation = (SuspendedCall) this.delegate;
        // A successful response resumes with the body. Any other response resumes with an
        // HttpException built from it.
        if (successful) {
            continuation.resumeWith(response.body);
            return;
        }
        HttpException httpException = new HttpException(response);
        continuation.resumeWith(new Success(httpException));
    }

    @Override
    public boolean containsOption(ItemHolder2 itemHolder2) {
        return CommonHelpers.configContains(this, itemHolder2);
    }

    @Override
    public OptionPriority getOptionPriority(ItemHolder2 itemHolder2) {
        return CommonHelpers.getConfigValue(this, itemHolder2);
    }

    @Override
    public void reevaluateBuffer(long l) {
        LoadSource[] loaders = (LoadSource[]) this.delegate;
        for (LoadSource loader : loaders) {
            // The new buffer position is passed to every loader.
            loader.reevaluateBuffer(l);
        }
    }

    @Override
    public int getMaxImages() {
        return ((FrameReader) this.delegate).getMaxImages();
    }

}
