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

    public static void logDebug(String s, Object... ar) {
        com.fyber.inneractive.sdk.ignite.k logger = (com.fyber.inneractive.sdk.ignite.k) DEFAULT.delegate;
        if (logger != null) {
            logger.d(s, ar);
        }
    }

    public static void logWarning(String s, Object... ar) {
        com.fyber.inneractive.sdk.ignite.k logger = (com.fyber.inneractive.sdk.ignite.k) DEFAULT.delegate;
        if (logger != null) {
            logger.w(s, ar);
        }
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
    public boolean onMenuItemClick(MenuModel menu, MenuItem menuItem) {
        MenuItemClickListener listener = ((ActionMenuView) delegate).mOnMenuItemClickListener;
        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((ToolbarMenuItemListener) listener).toolbar;
            boolean handled;
            if (toolbar.mMenuHostHelper.onMenuItemSelected(menuItem)) {
                handled = true;
            } else {
                ToolbarItemClickListener clickListener = toolbar.mOnMenuItemClickListener;
                handled = clickListener != null ? ((ToolbarActionBarHost) ((WindowMenuClicker) clickListener).actionBar).windowCallback.onMenuItemSelected(0, menuItem) : false;
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object visitClass(ClassDeclaration declaration, Object object) {
        return null;
    }

    @Override
    public Object visitModule(ModuleDeclaration declaration, Object object) {
        return null;
    }

    @Override
    public void initAppodeal() {
        Object initLock = AppodealInit.LOCK;
        Activity activity = (Activity) this.delegate;
        AtomicBoolean started = AdsState.started;
        boolean interstitialEnabled = RemoteConfig.getInstance().getBoolean("v2_luna_appodeal_i", true);
        boolean rewardedEnabled = RemoteConfig.getInstance().getBoolean("v1_luna_appodeal_r", true);
        int adTypes;
        if (interstitialEnabled) {
            adTypes = 775;
        } else {
            adTypes = 772;
        }
        // The rewarded flag adds its bit on top of whichever base mask the interstitial flag
        // chose.
        if (rewardedEnabled) {
            adTypes |= 0x80;
        }
        activity.getClass();
        // Below API 24 the SDK is never initialized; the attempt is only marked as failed.
        if (Build.VERSION.SDK_INT < 24) {
            AppodealInit.markInitFailed();
            return;
        }
        // The state is checked and set to INITIALIZING inside one lock, so two callers cannot both
        // start. callbackFired is cleared for this attempt.
        synchronized (AppodealInit.LOCK) {
            // Only one initialization may run at a time, and none after it succeeded.
            if (AppodealInit.state == InitState.READY || AppodealInit.state == InitState.INITIALIZING) {
                return;
            }
            AppodealInit.state = InitState.INITIALIZING;
            AppodealInit.callbackFired.set(false);
        }
        // Anything the SDK throws is logged and reported through markInitFailed instead of
        // reaching the caller.
        try {
            Appodeal.muteVideosIfCallsMuted(true);
            Appodeal.setInterstitialCallbacks(new AdCallbacks(21));
            Appodeal.setAutoCache(128, false);
            Appodeal.setAutoCache(3, true);
            Appodeal.initialize(activity, "YOUR_APPODEAL_APP_KEY", adTypes, new AppodealInitCallback());
        } catch (Throwable e) {
            LogMgr.Instance().e("u70", "Appodeal initialization threw: " + e.getMessage());
            AppodealInit.markInitFailed();
        }
    }

    @Override
    public Object retrieveOption(ItemHolder2 itemHolder2) {
        return CommonHelpers.getConfigObject(this, itemHolder2);
    }

    @Override
    public Object visitProperty(PropertyDescriptor descriptor, Object object) {
        DeclarationContainer container = (DeclarationContainer) this.delegate;
        descriptor.getClass();
        // The extension receiver and the dispatch receiver add one each, so the count is 0 to 2
        // and picks the arity of the reference. isVar picks the mutable variant.
        int receiverCount = (descriptor.extensionReceiver != null ? 1 : 0) + (descriptor.dispatchReceiver != null ? 1 : 0);
        if (descriptor.isVar) {
            if (receiverCount == 0) {
                return new MutableProperty0Ref(container, descriptor);
            }
            if (receiverCount == 1) {
                return new MutableProperty1Ref(container, descriptor);
            }
            if (receiverCount == 2) {
                return new MutableProperty2Ref(container, descriptor);
            }
        } else {
            if (receiverCount == 0) {
                return new Property0Ref(container, descriptor);
            }
            if (receiverCount == 1) {
                return new Property1Ref(container, descriptor);
            }
            if (receiverCount == 2) {
                return new Property2Ref(container, descriptor);
            }
        }
        ReflectErrors.fail(descriptor, "Unsupported property: ");
        return null;
    }

    @Override
    public DescriptorCopyBuilder setSignatureChange() {
        return this;
    }

    @Override
    public Object attachCompleter(CallbackCompleter callbackCompleter) {
        GatheredFuture future = (GatheredFuture) this.delegate;
        // A completer can be attached only once; a second call fails checkState.
        Indexing.checkState("The result can only set once!", future.completer == null);
        future.completer = callbackCompleter;
        return "ListFuture[" + this + "]";
    }

    @Override
    public DescriptorCopyBuilder setPreserveSourceElement() {
        return this;
    }

    @Override
    public Object retrieveOptionWithPriority(ItemHolder2 itemHolder2, OptionPriority priority) {
        return CommonHelpers.setConfigValue(this, itemHolder2, priority);
    }

    @Override
    public Object visitPropertySetter(SetterDescriptor descriptor, Object object) {
        return visitFunction(descriptor, object);
    }

    @Override
    public DescriptorCopyBuilder setDropOriginalInContainingParts() {
        return this;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        ((SuspendedCall) this.delegate).resumeWith(new Success(throwable));
    }

    /**
     * An IOException is swallowed, and whatever was written before it is returned, which may be
     * empty or partial.
     */
    public String serializeToString(Object object) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonEncoderSettings settings = (JsonEncoderSettings) this.delegate;
            JsonEncoderContext context = new JsonEncoderContext(stringWriter, settings.objectEncoders, settings.valueEncoders, settings.fallbackEncoder, settings.ignoreNullValues);
            context.add(object);
            context.finishNesting();
            context.jsonWriter.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    public void writeByte2(byte b) {
        ((Parcel) this.delegate).writeByte(b);
    }

    @Override
    public DescriptorCopyBuilder setModality(final ModalityKind rc) {
        // getClass() here only rejects a null argument; the value itself is not used.
        rc.getClass();
        return this;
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

    @Override
    public DescriptorCopyBuilder setCollector(Collector collector) {
        collector.getClass();
        return this;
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

    @Override
    public void findOptions(ActionHandler3 actionHandler3) {
        CommonHelpers.applyConfigUpdate(this, actionHandler3);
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

    public void maybeStartAnalytics() {
        // Analytics start only when the config carries a session processor option.
        if (((ConfigBundle) getConfig()).retrieveOptionOrDefault(CameraXCoreOptions.sessionProcessorOption, null) == null) {
            return;
        }
        com.appodeal.ads.r4.j();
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
    public Object visitConstructor(ConstructorDeclaration declaration, Object object) {
        return visitFunction(declaration, object);
    }

    @Override
    public DescriptorCopyBuilder setValueParameters(final List list) {
        return this;
    }

    @Override
    public ImageFrame acquireNextImage() {
        return wrapAdView(((FrameReader) this.delegate).acquireNextImage());
    }

    @Override
    public Object visitValueParameter(ValueParameterDescriptor valueParameterDescriptor, Object object) {
        return null;
    }

    @Override
    public Object visitPropertyGetter(GetterDescriptor descriptor, Object object) {
        return visitFunction(descriptor, object);
    }

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        // The list is sorted in place, and the same list is returned.
        Collections.sort(list, (ItemComparator) this.delegate);
        return list;
    }

    @Override
    public void cleanup() {
        ((RecyclableStream) this.delegate).release();
    }

    /**
     * All builder setters ignore their argument and return this, so build() returns the delegate
     * function unchanged.
     */
    @Override
    public FunctionDescriptor build() {
        return (SimpleFunction) this.delegate;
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
    public void accept(EventEmitter emitter) {
        FiamLogging.logd("Subscribing to analytics events.");
        AnalyticsEventsManager manager = (AnalyticsEventsManager) this.delegate;
        AnalyticsHub connector = manager.connector;
        AdSdkAdapter listener = new AdSdkAdapter();
        listener.delegate = emitter;
        // The new listener wraps the emitter, and the returned handle is kept on the manager.
        manager.listenerHandle = connector.registerListener("fiam", listener);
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
    public Object visitReceiverParameter(Descriptor descriptor, Object object) {
        return null;
    }

    @Override
    public DescriptorCopyBuilder setKind(int i) {
        if (i == 0) {
            throw null;
        }
        return this;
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
    public DescriptorCopyBuilder setHiddenToOvercomeSignatureClash() {
        return this;
    }

    @Override
    public boolean containsOption(ItemHolder2 itemHolder2) {
        return CommonHelpers.configContains(this, itemHolder2);
    }

    @Override
    public DescriptorCopyBuilder setAdditionalAnnotations(Annotations2 annotations2) {
        annotations2.getClass();
        return this;
    }

    @Override
    public Object visitTypeAlias(KotlinTypeAlias kotlinTypeAlias, Object object) {
        return null;
    }

    @Override
    public DescriptorCopyBuilder setOwner(final OwnerDeclaration owner) {
        owner.getClass();
        return this;
    }

    @Override
    public DescriptorCopyBuilder setHiddenForResolution() {
        return this;
    }

    @Override
    public void onCsmAdObjectLoaded(Object object, ImpressionCountingType impressionCountingType) {
        ((BannerViewDelegate) this.delegate).h(new ParsingContext(this, object, impressionCountingType, 1));
    }

    @Override
    public void onError() {
        // Clears the started flag and marks initialization as failed.
        AdsState.started.set(false);
        AppodealInit.markInitFailed();
    }

    @Override
    public void onImageAdLoaded(Bitmap bitmap, int i, int i2, List list, ImpressionCountingType impressionCountingType) {
        ((BannerViewDelegate) this.delegate).h(new ImageAdLoadedTask(this, bitmap, i, i2, list, impressionCountingType));
    }

    @Override
    public void onRichMediaAdLoaded(String string, int i, int i2, ImpressionCountingType impressionCountingType) {
        ((BannerViewDelegate) this.delegate).h(new RichMediaAdLoadedTask(this, string, i, i2, impressionCountingType));
    }

    @Override
    public void onVideoAdLoaded(Object object, ImpressionCountingType impressionCountingType) {
        BannerViewDelegate bannerDelegate = (BannerViewDelegate) this.delegate;
        BannerViewModel viewModel = bannerDelegate.d;
        try {
            // When the view model has no banner size, the 320x50 dimensions are used.
            BannerAdSize bannerAdSize = viewModel.getBannerAdSize();
            AdDimension adDimension;
            if (bannerAdSize != null) {
                adDimension = bannerAdSize.adDimension;
            } else {
                adDimension = BannerAdSize.XX_LARGE_320x50.adDimension;
            }
            // A VAST object that is not a String fails through onFailedToCreateContentView. A
            // String is converted to rich media and loaded at the chosen size.
            if (!(object instanceof String)) {
                String message = bannerDelegate.onWrongVastObjectCreated(object);
                throw new Exception(message);
            }
            onRichMediaAdLoaded(bannerDelegate.e.vastToRichMedia((String) object), adDimension.getWidth(), adDimension.getHeight(), impressionCountingType);
        } catch (Exception e) {
            viewModel.onFailedToCreateContentView(e);
        }
    }

    @Override
    public Object visitPackageFragment(ContainingDeclaration containingDeclaration, Object object) {
        return null;
    }

    @Override
    public OptionPriority getOptionPriority(ItemHolder2 itemHolder2) {
        return CommonHelpers.getConfigValue(this, itemHolder2);
    }

    @Override
    public DescriptorCopyBuilder setOriginal(OriginalDeclaration original) {
        return this;
    }

    @Override
    public DescriptorCopyBuilder setJustForTypeSubstitution() {
        return this;
    }

    @Override
    public void reevaluateBuffer(long l) {
        LoadSource[] loaders = (LoadSource[]) this.delegate;
        for (LoadSource loader : loaders) {
            // The new buffer position is passed to every loader.
            loader.reevaluateBuffer(l);
        }
    }

    /**
     * Functions, getters, setters and constructors become a FunctionRef. Classes, modules,
     * parameters, type aliases and packages give null.
     */
    @Override
    public Object visitFunction(FunctionDescriptor functionDescriptor, Object object) {
        return new FunctionRef((DeclarationContainer) this.delegate, functionDescriptor);
    }

    @Override
    public DescriptorCopyBuilder setCopyOverrides() {
        return this;
    }

    @Override
    public DescriptorCopyBuilder setName(NamedElement namedElement) {
        namedElement.getClass();
        return this;
    }

    @Override
    public Object visitPackageView(PackageViewDeclaration declaration, Object object) {
        return null;
    }

    @Override
    public void onMessageTriggered(int i, Bundle bundle) {
        // Only message id 2 is forwarded, carrying the "events" string from the bundle.
        if (i == 2) {
            ((EventEmitter) this.delegate).emit(bundle.getString("events"));
        }
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        MenuCallback callback = ((ActionMenuView) this.delegate).mMenuBuilderCallback;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public Object visitTypeParameter(TypeParameterDeclaration declaration, Object object) {
        return null;
    }

    @Override
    public void onInitPending() {
    }

    @Override
    public int getMaxImages() {
        return ((FrameReader) this.delegate).getMaxImages();
    }

    @Override
    public DescriptorCopyBuilder setDispatchReceiver(final Descriptor descriptor) {
        return this;
    }
}
