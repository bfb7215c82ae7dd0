package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.SettableImageProxy;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.Identifier;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.TagBundle;
import androidx.media3.exoplayer.LoadingInfo;
import androidx.media3.exoplayer.source.SequenceableLoader;
import androidx.media3.extractor.text.Subtitle;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.obvania.base.icon.ButtonIcon;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * One class serves many unrelated interfaces. Each method casts delegate to the type it needs, so
 * an instance only works for the methods that match the object it was built with; any other call
 * throws ClassCastException. The app's own roles are the button icons (getInstance, loadButtonIcon,
 * loadIcons, createAnimationDrawable) and the template screen's host (delegate); the others are
 * copies of served libraries' classes (CameraX's default camera config and no-metadata image
 * reader, media3's one-list subtitle and composite loader, Glide's stream rewinder, Retrofit's
 * await callback, Crashlytics' settings cache read, Compose's text-unit parcel writer), typed here
 * as those libraries' interfaces. Cut, as no built code creates them and their libraries are not
 * served or keep these parts private: Fyber's log statics, Appodeal's init and listener, Smaato's
 * banner listener, kotlin-reflect's descriptor visitor and copy builder, Firebase in-app
 * messaging's analytics listener, firebase-encoders-json's serializer, appcompat's ActionMenuView
 * callback (its private fields), CameraX's package-private ListFuture resolver, a list sort with a
 * DiffUtil callback, and the (int) constructor's BoundedPool.
 */
public class AdSdkAdapter implements CameraConfig, ImageReaderProxy, Subtitle, SequenceableLoader, DataRewinder<InputStream>, Callback {
    /**
     * Double-checked locking: volatile makes a fully built instance visible to threads that skip
     * the lock.
     */
    public static volatile AdSdkAdapter instance;
    public static final Object lock = new Object();
    /** An instance with no delegate. */
    public static final AdSdkAdapter DEFAULT = new AdSdkAdapter();
    public Object delegate;

    /**
     * The default camera config: a new, unshared Object wrapped in an Identifier is its
     * compatibility id. (Kind 23, a BoundedPool of 10 that exists nowhere, is cut.)
     */
    public AdSdkAdapter(int i) {
        switch (i) {
            default:
                Object obj = new Object();
                this.delegate = Identifier.create(obj);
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
    public AdSdkAdapter(InputStream stream, ArrayPool pool) {
        RecyclableBufferedInputStream recyclableStream = new RecyclableBufferedInputStream(stream, pool);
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
    public static ImageProxy wrapAdView(ImageProxy frame) {
        if (frame == null) {
            return null;
        }
        TagBundle tags = TagBundle.emptyBundle();
        return new SettableImageProxy(frame, new Size(frame.getWidth(), frame.getHeight()), ImmutableImageInfo.create(tags, frame.getImageInfo().getTimestamp(), 0, new Matrix(), 0));
    }

    /**
     * A null context, a null icon or a non-animated icon gives null. An animated icon without
     * frame ids or durations gives an empty AnimationDrawable. iconDurationList is read at each
     * frame index, so it must be at least as long as iconResIdList.
     */
    public static AnimationDrawable createAnimationDrawable(Context context, ButtonIcon icon) {
        if (context == null) {
            return null;
        }
        if (icon != null && icon.isAnimator) {
            AnimationDrawable drawable = new AnimationDrawable();
            if (icon.iconResIdList != null && icon.iconDurationList != null) {
                int i = 0;
                while (true) {
                    int[] frameIds = icon.iconResIdList;
                    if (i >= frameIds.length) {
                        return drawable;
                    }
                    Drawable frame = null;
                    try {
                        frame = context.getDrawable(frameIds[i]);
                    } catch (Resources.NotFoundException e) {}
                    // Frames whose resource is missing are skipped.
                    if (frame != null) {
                        drawable.addFrame(frame, icon.iconDurationList[i]);
                    }
                    i++;
                }
            }
            return drawable;
        }
        return null;
    }

    @Override
    public Object retrieveOption(Config.Option itemHolder2) {
        return CommonHelpers.getConfigObject(this, itemHolder2);
    }

    @Override
    public Object retrieveOptionWithPriority(Config.Option itemHolder2, Config.OptionPriority priority) {
        return CommonHelpers.setConfigValue(this, itemHolder2, priority);
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable throwable) {
        ((CancellableContinuation) this.delegate).resumeWith(ResultKt.createFailure(throwable));
    }

    public void writeByte2(byte b) {
        ((Parcel) this.delegate).writeByte(b);
    }

    public void writeFloat2(float f) {
        ((Parcel) this.delegate).writeFloat(f);
    }

    // Writes a unit tag (0 unspecified, 1 or 2 for the two known units), then the value unless unspecified.
    public void writeLong(long j) {
        // A packed TextUnit: the unit type in bits 32-39, the value's float bits below.
        long type = j & 0xFF00000000L;
        boolean unspecified = type == 0L;
        int tag = 0;
        if (!unspecified) {
            if (type == 4294967296L) {
                tag = 1;
            } else if (type == 8589934592L) {
                tag = 2;
            }
        }
        writeByte2((byte) tag);
        if ((j & 0xFF00000000L) != 0L) {
            writeFloat2(Float.intBitsToFloat((int) j));
        }
    }

    @Override
    public void setOnImageAvailableListener(ImageReaderProxy.OnImageAvailableListener listener, Executor executor) {
        // The listener is told of this reader, not of the wrapped one.
        ((ImageReaderProxy) this.delegate).setOnImageAvailableListener(reader -> listener.onImageAvailable(this), executor);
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
        return PlayerHelper.createButtonIcon(i, context);
    }

    public ArrayList loadIcons(int i) {
        if ((SignatureProvider) this.delegate == null) {
            this.delegate = new SignatureProvider(6);
        }
        SignatureProvider provider = (SignatureProvider) this.delegate;
        Context context = AppHelper.appContext;
        provider.getClass();
        return SignatureProvider.buildIconList(i, context);
    }

    /**
     * Rounds repeat while any loader made progress. Each round advances only the loaders at the
     * earliest next-load position or at or behind the playback position. The result is false when
     * every loader has already finished.
     */
    @Override
    public boolean continueLoading(LoadingInfo loadingState) {
        boolean madeProgress = false;
        boolean progressThisRound;
        do {
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress;
            }
            SequenceableLoader[] loaders = (SequenceableLoader[]) this.delegate;
            progressThisRound = false;
            for (SequenceableLoader loader : loaders) {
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
    public ImageProxy acquireLatestImage() {
        return wrapAdView(((ImageReaderProxy) this.delegate).acquireLatestImage());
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
    public ImageProxy acquireNextImage() {
        return wrapAdView(((ImageReaderProxy) this.delegate).acquireNextImage());
    }

    @Override
    public void cleanup() {
        ((RecyclableBufferedInputStream) this.delegate).release();
    }

    @Override
    public int getImageFormat() {
        return ((ImageReaderProxy) this.delegate).getImageFormat();
    }

    @Override
    public void close() {
        ((ImageReaderProxy) this.delegate).close();
    }

    @Override
    public void clearOnImageAvailableListener() {
        ((ImageReaderProxy) this.delegate).clearOnImageAvailableListener();
    }

    @Override
    public Object retrieveOption(Config.Option itemHolder2, Object object) {
        return CommonHelpers.setConfigObject(this, itemHolder2, object);
    }

    @Override
    public InputStream rewindAndGet() throws IOException {
        RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) this.delegate;
        stream.reset();
        return stream;
    }

    @Override
    public long getBufferedPositionUs() {
        SequenceableLoader[] loaders = (SequenceableLoader[]) this.delegate;
        // Loaders reporting Long.MIN_VALUE have finished and are ignored. If all have finished, or
        // there are no loaders, the result is Long.MIN_VALUE. For example, 5000, MIN_VALUE and
        // 3000 give 3000.
        long bufferedPositionUs = Long.MAX_VALUE;
        for (SequenceableLoader loader : loaders) {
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
    public Config getConfig() {
        return OptionsBundle.emptyBundle();
    }

    /** The default camera config's compatibility id (built by the (int) constructor). */
    @Override
    public Identifier getCompatibilityId() {
        return (Identifier) this.delegate;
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
        return ((ImageReaderProxy) this.delegate).getHeight();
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
        SequenceableLoader[] loaders = (SequenceableLoader[]) this.delegate;
        // Uses the same rule as the buffered position: finished loaders are skipped, and when none
        // are left the result is Long.MIN_VALUE.
        long nextLoadPositionUs = Long.MAX_VALUE;
        for (SequenceableLoader loader : loaders) {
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
        return ((ImageReaderProxy) this.delegate).getSurface();
    }

    @Override
    public int getWidth() {
        return ((ImageReaderProxy) this.delegate).getWidth();
    }

    @Override
    public Set listOptions() {
        return CommonHelpers.getConfigKeys(this);
    }

    @Override
    public Set getPriorities(Config.Option itemHolder2) {
        return CommonHelpers.getConfigSet(this, itemHolder2);
    }

    @Override
    public boolean isLoading() {
        SequenceableLoader[] loaders = (SequenceableLoader[]) this.delegate;
        // True as soon as any one loader is loading.
        for (SequenceableLoader loader : loaders) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResponse(retrofit2.Call call, Response response) {
        boolean successful = response.isSuccessful();
        CancellableContinuation continuation = (CancellableContinuation) this.delegate;
        // A successful response resumes with the body. Any other response resumes with an
        // HttpException built from it.
        if (successful) {
            continuation.resumeWith(response.body());
            return;
        }
        HttpException httpException = new HttpException(response);
        continuation.resumeWith(ResultKt.createFailure(httpException));
    }

    @Override
    public boolean containsOption(Config.Option itemHolder2) {
        return CommonHelpers.configContains(this, itemHolder2);
    }

    @Override
    public Config.OptionPriority getOptionPriority(Config.Option itemHolder2) {
        return CommonHelpers.getConfigValue(this, itemHolder2);
    }

    @Override
    public void reevaluateBuffer(long l) {
        SequenceableLoader[] loaders = (SequenceableLoader[]) this.delegate;
        for (SequenceableLoader loader : loaders) {
            // The new buffer position is passed to every loader.
            loader.reevaluateBuffer(l);
        }
    }

    @Override
    public int getMaxImages() {
        return ((ImageReaderProxy) this.delegate).getMaxImages();
    }

}
