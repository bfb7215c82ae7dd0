/*
 * Holds one value whose type depends on the constructor, with kind recording the choice, and
 * serves many unrelated roles through casts of that value. The roles include platform audio
 * attributes built from a media config, an unsigned big-endian reader over an InputStream, a
 * depth-sorted node set, forwarding of RecyclerView change notices to an adapter, turning
 * analytics events into breadcrumbs, image loader factories, a process-wide Handler singleton, and
 * instance creation that tries named security providers in turn. Most methods cast value without
 * checking kind, so each must be called only on an instance built with the matching value.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.node.DepthSortedSet;
import androidx.compose.ui.node.LayoutNode;
import androidx.media3.common.AudioAttributes;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import com.obvania.buttonmaster.ui.BaseActivity;

public class ObjectHolder implements BreadcrumbSource, AnalyticsEventReceiver, ConsentCallback, ListChangeCallback, ProgressListener, TypefaceLoader, PageEventCallback, TypeHolder, ValueTransformer, CipherFactory, ModelLoaderFactory {
    /**
     * Created lazily by getInstance while holding sInstanceLock, then shared by all callers.
     */
    public static ObjectHolder sInstance;
    public static final Object sSyncLock = new Object();
    public static final Object sInstanceLock = new Object();
    public final int kind;
    public Object value;

    /**
     * Copies content type, flags and usage into a platform builder. Capture policy is set only
     * from API 29 and spatialization behavior only from API 32, the levels at which those builder
     * methods exist.
     */
    public ObjectHolder(final AudioAttributes config) {
        super();
        this.kind = 7;
        final android.media.AudioAttributes.Builder builder = new android.media.AudioAttributes.Builder().setContentType(config.contentType).setFlags(config.flags)
                .setUsage(config.usage);
        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            builder.setAllowedCapturePolicy(config.allowedCapturePolicy);
        }
        if (sdkInt >= 32) {
            builder.setSpatializationBehavior(config.spatializationBehavior);
        }
        this.value = builder.build();
    }

    /**
     * Synchronized, and valid only when value is the WrapperAdapter set by the binding
     * constructor. That adapter performs the conversion to a Tink keyset handle.
     */
    public synchronized com.google.crypto.tink.KeysetHandle getCrashReporter() throws java.security.GeneralSecurityException {
        return ((WrapperAdapter) value).toKeysetHandle();
    }

    /**
     * Does nothing when there is no main page ad loader or ads should not show. On the edge panel
     * settings screen it also loads two more banners, and promoRequested.getAndSet(true) lets
     * isLunaEnabled run only when the flag was still false. The last banner call runs in every
     * case that passes the first check.
     */
    @Override
    public void onDismiss() {
        final BaseActivity baseActivity = (BaseActivity) value;
        if (baseActivity.mainPageAdLoader == null || !baseActivity.shouldShowAds()) {
        }
        else {
            AnalyticsUtil.trackScreenStart("Basic");
            if (baseActivity.isEdgePanelSettings()) {
                baseActivity.loadBanner();
                if (!baseActivity.promoRequested.getAndSet(true)) {
                    ExifInterfaceUtils.isLunaEnabled();
                }
                baseActivity.loadLeaveAppBanner();
            }
            baseActivity.loadAppodealBanner();
        }
    }

    public ObjectHolder(final ScreenshotTipBinding binding) {
        super();
        this.kind = 0;
        final Context context = (Context)binding.context;
        final String keysetName = (String)binding.keysetName;
        final String prefFileName = (String)binding.prefFileName;
        if (keysetName != null) {
            final Context applicationContext = context.getApplicationContext();
            // A null prefFileName selects the default shared preferences; otherwise the named file
            // is opened in private mode 0.
            if (prefFileName == null) {
                PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
            } else {
                applicationContext.getSharedPreferences(prefFileName, 0).edit();
            }
            this.value = (WrapperAdapter) binding.keysetAdapter;
            return;
        }

        // A missing keysetName ends in throwNullPointer, and the trailing throw null keeps the
        // constructor from falling through.
        CoroutineErrors.throwNullPointer("keysetName cannot be null");
        throw null;
    }

    /**
     * Reads two bytes big-endian: 0x12 then 0x34 give 0x1234, which is 4660. If either read
     * reaches the end, EOFException is thrown.
     */
    public int getUInt16() throws IOException {
        final short uInt8 = this.getUInt8();
        return (uInt8 << 8 & 0xFF00) | (this.getUInt8() & 0xFF);
    }

    @Override
    public Type getType() {
        return (Type)this.value;
    }

    /**
     * read() gives 0 to 255, or -1 at the end, so the returned short is never negative and -1
     * becomes EOFException.
     */
    public short getUInt8() throws IOException {
        final int value = ((InputStream)this.value).read();
        if (value != -1) {
            return (short)value;
        }
        throw new java.io.EOFException();
    }

    /**
     * Keeps reading because a single read may return fewer bytes than asked for. It returns the
     * count actually filled, which is less than byteCount at the end of the stream: asking for 10
     * with 4 left gives 4. EOFException comes only when nothing at all was read, and a byteCount
     * of 0 returns 0 without touching the stream.
     */
    public int read(final byte[] array, final int byteCount) throws IOException {
        int total = 0;
        int lastRead = 0;
        for (; total < byteCount; total += lastRead) {
            lastRead = ((InputStream)this.value).read(array, total, byteCount - total);
            if (lastRead == -1) {
                break;
            }
        }
        if (total == 0 && lastRead == -1) {
            throw new java.io.EOFException();
        }
        return total;
    }

    /**
     * Returns how many bytes were really skipped, and 0 for a negative request. Skipping 100 with
     * 30 left returns 30 once the probing read hits the end.
     */
    public long skip(final long n) throws IOException {
        final InputStream inputStream = (InputStream)this.value;
        if (n < 0L) {
            return 0L;
        }
        long lng;
        long lng2;
        for (lng = n; lng > 0L; lng -= lng2) {
            lng2 = inputStream.skip(lng);
            if (lng2 <= 0L) {
                // skip() may return 0 before the end; probe with a single read
                if (inputStream.read() == -1) {
                    break;
                }
                // A successful probe consumed one byte, which counts as skipped.
                lng2 = 1L;
            }
        }
        return n - lng;
    }

    @Override
    public JobHandle2 loadFont(final AssetManager assetManager, final String s) {
        return new AssetFetcher(assetManager, s, 1);
    }

    /**
     * Kind 24 gets a MutableVector with 16 empty slots and size 0. Every other kind gets the
     * DepthSortedSet that addNode, removeNode and kind 14's toString work on.
     */
    public ObjectHolder(final int n) {
        super();
        this.kind = n;
        switch ((this.kind)) {
            default:
                this.value = new DepthSortedSet(true);
                break;
            case 24: {
                this.value = new MutableVector(new Object[16], 0);
                break;
            }
        }
    }

    public ObjectHolder(final EditText text) {
        super();
        this.kind = 16;
        this.value = new androidx.emoji2.viewsintegration.EmojiEditTextHelper(text, false);
    }

    public ObjectHolder(final Context context) {
        super();
        this.kind = 22;
        // Glide's loader factory for drawable resource ids (variant 2 of the context-bound loaders).
        this.value = DirectResourceLoader.drawableFactory(context);
    }

    @Override
    public Object transform(Object o) {
        // Cut (rule 407): a vararg function held in a FunctionHolder (FunctionHolder, VarargFunction
        // exist nowhere); nothing creates this role.
        return null;
    }

    @Override
    public void onTimeout() {
        // Cut (rule 407): PanelPageController/PageEventBlock exist nowhere; nothing creates kind 25.
    }

    @Override
    public void onPageStart() {
        // Cut (rule 407): PanelPageController/PageEventBlock exist nowhere; nothing creates kind 25.
    }

    @Override
    public void onEnd() {
        // Cut (rule 407): PanelPageController/PageEventBlock exist nowhere; nothing creates kind 25.
    }

    @Override
    public void onRefresh() {
        // Cut (rule 407): PanelPageController/PageEventBlock exist nowhere; nothing creates kind 25.
    }

    @Override
    public void onRetry() {
        // Cut (rule 407): PanelPageController/PageEventBlock exist nowhere; nothing creates kind 25.
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSeek(int n, float n2) {

    }

    @Override
    public void onStart(int n) {

    }

    @Override
    public void onStop(int n) {

    }

    /**
     * Only kind is set; value stays null and the boolean is not used.
     */
    public ObjectHolder(final int n, final boolean b) {
        super();
        this.kind = n;
    }

    @Override
    public void onConsentInit() {
        AnalyticsUtil.trackScreenStart("AdsConsent");
    }

    /**
     * An unattached node is first handed to ErrorReporter.report with a message and then passed to
     * the set's remove, whose result is returned.
     */
    public boolean removeNode(LayoutNode data) {
        if (!data.isAttached()) {
            ErrorReporter.report("DepthSortedSet.remove called on an unattached node");
        }
        return ((DepthSortedSet) this.value).remove(data);
    }

    public void addNode(LayoutNode data) {
        if (!data.isAttached()) {
            ErrorReporter.report("DepthSortedSet.add called on an unattached node");
        }
        ((DepthSortedSet) this.value).add(data);
    }

    @Override
    public String toString() {
        switch ((this.kind)) {
            default:
                return super.toString();
            case 14:
                return ((DepthSortedSet) this.value).toString();
        }
    }

    /**
     * Builds an object with the event name under "name" and every bundle entry under "parameters",
     * such as {"name":"level_up","parameters":{"level":3}}. JSONObject.put throws JSONException
     * for values it rejects, such as NaN doubles.
     */
    public static String toEventJson(final Bundle bundle, final String s) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        final JSONObject jsonObject2 = new JSONObject();
        for (final String s2 : bundle.keySet()) {
            jsonObject2.put(s2, bundle.get(s2));
        }
        jsonObject.put("name", s);
        jsonObject.put("parameters", jsonObject2);
        return jsonObject.toString();
    }

    @Override
    public void registerBreadcrumbHandler(final BreadcrumbHandler value) {
        // Registering a receiver enables onEvent; until then, events are dropped.
        this.value = value;
        // The message is logged only when the tag is enabled at debug level 3.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", (Throwable)null);
        }
    }

    @Override
    public void onEvent(final String s, final Bundle bundle) {
        final BreadcrumbHandler breadcrumbHandler = (BreadcrumbHandler)this.value;
        if (breadcrumbHandler == null) {
            return;
        }
        try {
            // The "$A$:" prefix is kept on every breadcrumb. The handler (Crashlytics' core) stamps
            // it relative to the core's start time and writes it on its common worker, not the
            // caller's thread.
            final String event = "$A$:" + toEventJson(bundle, s);
            breadcrumbHandler.handleBreadcrumb(event);
        }
        catch (JSONException ex) {
            // An event that cannot be serialized is logged as a warning and produces no
            // breadcrumb.
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", (Throwable)null);
        }
    }

    /**
     * Returns quietly for an empty list. Otherwise it throws the error that ErrorFactory builds
     * from the iterator after hasNext.
     */
    public static void throwIfNotEmpty(final List c) {
        final Iterator iterator = c.iterator();
        if (iterator.hasNext()) {
            throw ErrorFactory.unexpectedElement(iterator);
        }
    }

    /**
     * The HandlerThread is started before getLooper is called, because getLooper returns null for
     * a thread that has not started. Later calls reuse the same instance and thread.
     */
    public static ObjectHolder getInstance() {
        synchronized (sInstanceLock) {
            if (sInstance == null) {
                final HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                sInstance = new ObjectHolder(handlerThread.getLooper());
            }
            return sInstance;
        }
    }

    /**
     * Completes the returned task on MainThreadExecutor2.INSTANCE with the callable's result, or
     * fails it with the exception the callable throws.
     */
    public static Task runAsTask(final Callable callable) {
        final TaskCompletionSource taskCompletionSource = new TaskCompletionSource<Object>();
        MainThreadExecutor2.INSTANCE.execute(() -> {
            try {
                taskCompletionSource.setResult(callable.call());
            } catch (Exception e) {
                taskCompletionSource.setException(e);
            }
        });
        return taskCompletionSource.getTask();
    }

    @Override
    public void notifyItemsInserted(final int n, final int n2) {
        ((RecyclerView.Adapter)this.value).notifyItemRangeInserted(n, n2);
    }

    /**
     * Passes a null payload, so the adapter treats the range as a full rebind rather than a
     * partial update.
     */
    @Override
    public void notifyItemsChanged(final int n, final int n2) {
        ((RecyclerView.Adapter)this.value).notifyItemRangeChanged(n, n2, null);
    }

    @Override
    public void notifyItemsRemoved(final int n, final int n2) {
        ((RecyclerView.Adapter)this.value).notifyItemRangeRemoved(n, n2);
    }

    /**
     * Treats the two numbers as the from and to positions of a single item, not as a range.
     */
    @Override
    public void notifyItemsMoved(final int n, final int n2) {
        ((RecyclerView.Adapter)this.value).notifyItemMoved(n, n2);
    }

    public ObjectHolder(final Object value, final int kind) {
        super();
        this.kind = kind;
        this.value = value;
    }

    // Cut (rule 407): the constructor(PanelPageController) of kind 25's page-event role
    // (PanelPageController exists nowhere; nothing constructs it).

    public ObjectHolder(final Looper looper) {
        super();
        // Kind 1 holds a Handler on the given looper; getInstance passes in its background
        // thread's looper.
        this.kind = 1;
        final Handler handler = new Handler(looper);
        Looper.getMainLooper();
        this.value = handler;
    }

    // Cut (rule 407): read2(PendingResult), a call adapter's future wrapper (PendingResult,
    // ResultWrapper exist nowhere; nothing calls it).

    @Override
    public ModelLoader build(final MultiModelLoaderFactory bindingHolder) {
        // Kind 6 holds an AssetManager and kind 22 a loader factory. Every other kind reaching
        // here must hold a Context.
        switch ((this.kind)) {
            // Delegates to the held factory, so kind 22 returns whatever loader the drawable
            // factory builds.
            case 22:
                return ((ModelLoaderFactory) this.value).build(bindingHolder);
            default: {
                // The cast requires value to be a Context, but the returned EmptyResultHandler is
                // built without it.
                final Context context = (Context)this.value;
                final EmptyResultHandler handler = new EmptyResultHandler(1);
                context.getApplicationContext();
                return handler;
            }
            case 6:
                // The same AssetManager serves both the loader and its stream factory.
                return new AssetUriLoader((AssetManager)this.value, new AssetUriLoader.StreamFactory((AssetManager)this.value));
        }
    }

    /** Nothing is held between builds. */
    @Override
    public void teardown() {
    }

    @Override
    public Object decryptWithProvider(final String s) {
        final ProviderFactory providerFactory = (ProviderFactory)this.value;
        // Providers are tried in this order, and any provider that is not installed is left out of
        // the list.
        final String[] array = {
                "GmsCore_OpenSSL",
                "AndroidOpenSSL"
        };
        final ArrayList<Provider> list = new ArrayList<Provider>();
        for (int i = 0; i < 2; ++i) {
            final Provider provider = Security.getProvider(array[i]);
            if (provider != null) {
                list.add(provider);
            }
        }
        Exception ex = null;
        for (final Provider provider2 : list) {
            try {
                // The first provider that creates an instance wins; a failure moves on to the next
                // provider.
                return providerFactory.createInstance(s, provider2);
            }
            catch (Exception ex2) {
                if (ex != null) {
                    continue;
                }
                ex = ex2;
            }
        }
        // Reached when no listed provider is installed or all of them failed. The recorded
        // exception is not rethrown, so the caller sees whatever the null-provider call returns or
        // throws.
        return providerFactory.createInstance(s, null);
    }
}
