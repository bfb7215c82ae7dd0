/*
 * A holder whose int kind selects a role, storing two untyped slots, first and second, that each
 * method casts to the types its role needs. Constructors fill the slots per kind: a Logger and
 * Level for frame logging, an AtomicBoolean gate plus a config source, a camera session plus
 * handler, a listener map, an editing buffer, a context and lazily built backend map, a lock file
 * path and channel, or a single delegate. Most interface methods forward straight to first, so
 * calling a method on an instance built for another role fails with ClassCastException. The shared
 * singleton from getInstance is a config-role instance, and initConfig must succeed before the
 * getConfig and fetch-listener methods do more than return defaults or do nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Typeface;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.appcompat.view.ActionMode;
import androidx.core.provider.FontsContractCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.google.common.base.MoreObjects;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.obvania.base.log.LogMgr;
import com.obvania.config.firebase.FirebaseConfigProxy;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

import okio.Buffer;
import okio.ByteString;
import kotlin.jvm.functions.Function1;

/**
 * Implements several callback interfaces at once; for each, the instance must have been built with
 * the matching delegate in first, because the overrides cast first without checking kind.
 */
public class ServiceHolder implements AppSetIdClient, ActionMode.Callback, SuccessContinuation, PickerCallbacks, FiamListener, FailureCallback, SingleCallback
{
    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully constructed object
     * published by another thread.
     */
    public static volatile ServiceHolder instance;

    /**
     * Main slot; its type depends on kind, and some methods replace it, such as applyEditCommands,
     * buildMap and initConfig.
     */
    public Object first;
    // Selects which role this instance plays
    public final int kind;
    /**
     * Companion slot; some roles leave it null and fill it lazily (findBackendFactory, lockFile,
     * putIdentityEntry), and buildMap sets it back to null.
     */
    public Object second;

    /**
     * Kind 16 and 27 get two empty lists or two insertion-ordered maps, kind 20 gets the callback
     * list and the HashMap that addListener and removeListener lock on, kind 23 becomes the frame
     * logger, and every other kind becomes the config role.
     */
    public ServiceHolder(int kind) {
        this.kind = kind;
        switch (kind)
        {
            case 16: first = new ArrayList(); second = new ArrayList(); break;
            case 20: first = new CallbackList(); second = new HashMap(); break;
            case 23: {
                // isLoggable2 tests the logger against this level, so frame messages appear only
                // when the logger named after FrameLogger is enabled for FINE or finer.
                Level level = Level.FINE;
                Logger logger = Logger.getLogger(FrameLogger.class.getName());
                Preconditions4.checkNotNull(level, "level");
                second = level;
                Preconditions4.checkNotNull(logger, "logger");
                first = logger;
                break;
            }
            case 27: first = new LinkedHashMap(); second = new LinkedHashMap(); break;
            // Also reached by getInstance with kind 0; the flag starts false and first stays null
            // until initConfig runs.
            default: second = new AtomicBoolean(false);
        }
    }

    /**
     * The boolean only separates this signature from the other constructors; both slots stay null.
     */
    public ServiceHolder(int kind, boolean marker) {
        this.kind = kind;
    }

    /**
     * Kind 21 keeps the context for findBackendFactory, which later fills second; any other kind
     * builds the pair used by getAppSetIdInfo, with the DrmErrorHandler as the fallback client.
     */
    public ServiceHolder(Context context, int kind) {
        this.kind = kind;
        switch(kind)
        {
            case 21: second = null; first = context; break;
            default: {
                GoogleApiAvailabilityLight googleApiAvailabilityLight = GoogleApiAvailabilityLight.getInstance();
                first = new AppSetIdProvider(context, googleApiAvailabilityLight);
                DrmErrorHandler drmErrorHandler;
                // Locking on the class means concurrent constructors create at most one
                // DrmErrorHandler, and that shared instance is built from the application context,
                // not the given context.
                synchronized (DrmErrorHandler.class) {
                    Preconditions.checkNotNull(context, "Context must not be null");
                    if (DrmErrorHandler.instance == null) {
                        DrmErrorHandler.instance = new DrmErrorHandler(context.getApplicationContext());
                    }
                    drmErrorHandler = DrmErrorHandler.instance;
                }
                second = drmErrorHandler;
            }
        }
    }

    /**
     * Single-delegate form with second left null, which suits the forwarding callbacks and the
     * kind-21-style lazy roles.
     */
    public ServiceHolder(Object first, int kind)
    {
        this.kind = kind;
        this.first = first;
    }

    /**
     * Fixed to kind 10; the function goes in first and a thread-safe map goes in second.
     */
    public ServiceHolder(Function1 function) {
        this.kind = 10;
        first = function;
        second = new ConcurrentHashMap();
    }

    /**
     * The trailing boolean only separates this overload from the (int, Object, Object)
     * constructor; inflateCountDownView uses it with kind 28.
     */
    public ServiceHolder(Object first, Object second, boolean marker, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 15 stores the lock path, for example "cache/app" becomes "cache/app.lck"; second stays
     * null until lockFile opens the channel.
     */
    public ServiceHolder(String str) {
        this.kind = 15;
        this.first = (str).concat(".lck");
    }

    public ServiceHolder(CameraCaptureSession cameraCaptureSession, CaptureHandlerHolder captureHandlerHolder) {
        this.kind = 8;
        // getClass() serves as a null check, throwing NullPointerException before anything is
        // stored.
        cameraCaptureSession.getClass();
        this.first = cameraCaptureSession;
        this.second = captureHandlerHolder;
    }

    public ServiceHolder(ExecutorService executorService) {
        this.kind = 26;
        this.second = new ArrayMap2(0);
        this.first = executorService;
    }

    /**
     * The arguments come in the order second, then first, which is the reverse of the field names.
     */
    public ServiceHolder(int kind, Object second, Object first) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns the whole buffer as UTF-8 when it holds at most 64 bytes; otherwise it decodes the
     * first 64 bytes and appends "...", so a 100-byte payload shows 64 bytes of text and the
     * marker. okio snapshots copy the bytes, so the buffer is not consumed.
     */
    public static String bufferPreview(Buffer buffer2) {
        long size = buffer2.size();
        if (size <= 64) {
            return buffer2.snapshot().utf8();
        }
        return buffer2.snapshot((int) Math.min(size, 64L)).utf8() + "...";
    }

    /**
     * Double-checked locking gives one shared kind-0 instance, which is the config role with its
     * flag initially false.
     */
    public static ServiceHolder getInstance() {
        if (instance == null) {
            synchronized (ServiceHolder.class) {
                if (instance == null) {
                    instance = new ServiceHolder(0);
                }
            }
        }
        return instance;
    }

    /**
     * Needs both the icon and the text view; on success it returns a kind-28 holder with the root
     * layout in first and the text view in second, otherwise it logs the missing view's resource
     * name and returns null.
     */
    public static ServiceHolder inflateCountDownView(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(LayoutRes.service_in_layout_count_down, null, false);
        int i = ResourceIds.count_down_icon;
        ImageView countDownIcon = (ImageView) ViewFinder.findView(i, inflate);

        if (countDownIcon != null) {
            int i2 = ResourceIds.count_down_text;
            TextView textView = (TextView) ViewFinder.findView(i2, inflate);

            if (textView != null) {
                return new ServiceHolder((RelativeLayout) inflate, textView, false, 28);
            }
            // Switches the reported id to the text view's, so the log names whichever lookup
            // failed.
            i = i2;
        }
        Logger2.log("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Frame-logger role only (kind 23); the debug bytes are copied into a fresh Buffer so
     * bufferPreview can cap the logged text at 64 bytes while length still reports the full size.
     */
    public void logGoAway(int direction, int lastStreamId, ErrorCode errorCode, ByteString debugData) {
        if (isLoggable2())
        {
            Logger logger = (Logger)this.first;
            Level level = (Level)this.second;
            String formattedName = ViewUtils.getDirectionName(direction);
            String formattedErrorCode = String.valueOf(errorCode);
            int size = debugData.size();
            Buffer buffer = new Buffer();
            buffer.write(debugData);
            logger.log(level, formattedName + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + formattedErrorCode + " length=" + size + " bytes=" + bufferPreview(buffer));
        }
    }

    /**
     * The text always says ack=false, and the payload is printed after "bytes=" as a decimal
     * number.
     */
    public void logPing(int direction, long payload) {
        if (isLoggable2())
        {
            Logger logger = (Logger)this.first;
            Level level = (Level)this.second;
            String formattedName = ViewUtils.getDirectionName(direction);
            logger.log(level, formattedName + " PING: ack=false bytes=" + payload);
        }
    }

    public void logRstStream(int direction, int streamId, ErrorCode errorCode) {
        if (isLoggable2())
        {
            Logger logger = (Logger) this.first;
            Level level = (Level) this.second;
            String formattedName = ViewUtils.getDirectionName(direction);
            logger.log(level, formattedName + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode);
        }
    }

    /**
     * Only ids for which isSet is true go into the map; EnumMap prints them in enum declaration
     * order, whatever order the frame used.
     */
    public void logSettings(int direction, Settings settings) {
        if (isLoggable2())
        {
            Logger logger = (Logger)this.first;
            Level level = (Level)this.second;
            String formattedName = ViewUtils.getDirectionName(direction);
            EnumMap<SettingId, Integer> enumMap = new EnumMap(SettingId.class);
            SettingId[] settings2 = SettingId.values();

            for(SettingId sId: settings2)
            {
                // Each enum constant's id is used both for the isSet test and as the index into
                // settings.values.
                if (settings.isSet(sId.id))
                    enumMap.put(sId, settings.values[sId.id]);
            }

            logger.log(level, formattedName + " SETTINGS: ack=false settings=" + enumMap.toString());
        }
    }

    public void logWindowUpdate(int direction, int streamId, long windowSizeIncrement) {
        if (isLoggable2())
        {
            Logger logger = (Logger) this.first;
            Level level = (Level) this.second;
            String formattedName = ViewUtils.getDirectionName(direction);
            logger.log(level, formattedName + " WINDOW_UPDATE: streamId=" + streamId + " windowSizeIncrement=" + windowSizeIncrement);
        }
    }

    @Override
    public void refresh() {
        ((PickerCallbacks) this.first).refresh();
    }

    /**
     * first must be the font callback and second the executor; result code 0 means success and
     * delivers the typeface, any other code is passed to the failure callback. Both are invoked on
     * the executor, not the calling thread.
     */
    public void dispatchTypeface(FontResult fontResult) {
        Executor taskExecutor = (Executor)this.second;
        FontsContractCompat.FontRequestCallback fontRequestCallback = (FontsContractCompat.FontRequestCallback)this.first;

        if (fontResult.resultCode == 0)
        {
            Typeface typeface = fontResult.typeface;
            taskExecutor.execute(() -> fontRequestCallback.onTypefaceRetrieved(typeface));
        }
        else
        {
            int intResult = fontResult.resultCode;
            taskExecutor.execute(() -> fontRequestCallback.onTypefaceRequestFailed(intResult));
        }
    }

    /**
     * Does nothing for a null listener or before initConfig has set the flag; synchronized with
     * initConfig so it never sees a half-initialized source.
     */
    public synchronized void removeFetchListener(FetchCompleteListener fetchCompleteListener) {
        if ((fetchCompleteListener != null) && (((AtomicBoolean) this.second).get()))
            ((ConfigSource2) this.first).removeFetchCompleteListener(fetchCompleteListener);
    }

    /**
     * Keys are compared by identity, so two equal but distinct MetadataKey objects both stay; the
     * map is created lazily with capacity 1 and is folded in by buildMap.
     */
    public void putIdentityEntry(MetadataKey metadataKey, Object value) {
        if ((IdentityHashMap) second == null) {
            second = new IdentityHashMap(1);
        }
        ((IdentityHashMap) second).put(metadataKey, value);
    }

    /**
     * Camera role (kind 8): the dispatcher and callback are wrapped together and results arrive on
     * the handler held by second; the int returned is the session's sequence id.
     */
    public int startRepeatingRequest(CaptureRequest request, CaptureDispatcher captureDispatcher, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        return ((CameraCaptureSession) this.first).setRepeatingRequest(request, new CaptureCallbackHolder(captureDispatcher, captureCallback), ((CaptureHandlerHolder) this.second).handler);
    }

    @Override
    public void bindItem(BindingHolder itemHolder, DeliveryResult deliveryResult, ResolveRequest resolveRequest) {
        // Counts each bound item on the shared binding holder as a success when checked and a
        // failure otherwise, then forwards the call unchanged.
        BindingHolder bindingHolder = ((HolderWrapper) ((ScanContext) second).holder).bindingHolder;
        if (itemHolder.isChecked()) {
            ((Counter) bindingHolder.successCounter).increment();
        } else {
            ((Counter) bindingHolder.failureCounter).increment();
        }
        ((PickerCallbacks) first).bindItem(itemHolder, deliveryResult, resolveRequest);
    }

    @Override
    public void onSubscribe(Disposable subscription) {
        ((SingleCallback) this.first).onSubscribe(subscription);
    }

    /**
     * Locks the same map that addListener locks; an unknown key does nothing. The removed wrapper
     * is marked inactive before the background DispatchTask receives it.
     */
    public void removeListener(RegistrationKey registrationKey) {
        synchronized (((HashMap<Object, ListenerWrapper>) this.second)) {
            ListenerWrapper listenerWrapper = (ListenerWrapper) ((HashMap<Object, ListenerWrapper>) this.second).remove(registrationKey);
            if (listenerWrapper != null) {
                listenerWrapper.active.set(false);
                SchedulerProvider.background().execute(new DispatchTask(18, this, listenerWrapper));
            }
        }
    }

    /**
     * Registering a key again replaces its wrapper and marks the old one inactive; the background
     * task receives both the old wrapper (null on first registration) and the new one.
     */
    public void addListener(Executor executor, RegistrationKey registrationKey) {
        synchronized (this.second) {
            ListenerWrapper listenerWrapper;
            ListenerWrapper listenerWrapper2 = (ListenerWrapper) ((HashMap) this.second).get(registrationKey);
            if (listenerWrapper2 != null) {
                listenerWrapper2.active.set(false);
            }
            listenerWrapper = new ListenerWrapper(executor, registrationKey);
            ((HashMap) this.second).put(registrationKey, listenerWrapper);
            SchedulerProvider.background().execute(new DispatchRunnable2(this, listenerWrapper2, listenerWrapper, 10));
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionModeWrapper, MenuItem menuItem) {
        return ((ActionMode.Callback) this.first).onActionItemClicked(actionModeWrapper, menuItem);
    }

    /**
     * first is the registry key and second the registry; the set is delivered only when the key is
     * exactly "fiam", has a non-null consumer registered, and the set is non-null and non-empty.
     * With an empty key no lookup happens.
     */
    @Override
    public void updateFiamListeners(Set set) {
        FiamRegistry fiamRegistry = (FiamRegistry) second;
        String str = (String) first;

        boolean contains = false;
        if (!str.isEmpty()) {
            ConcurrentHashMap<String, SetConsumer> concurrentHashMap = fiamRegistry.listeners;
            if (concurrentHashMap.containsKey(str) && concurrentHashMap.get(str) != null) {
                contains = true;
            }
        } else {
            // getClass() here only null-checks the registry.
            fiamRegistry.getClass();
        }
        if (contains && str.equals("fiam") && set != null && !set.isEmpty()) {
            ((SetConsumer) fiamRegistry.listeners.get(str)).accept(set);
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode actionModeWrapper) {
        ((ActionMode.Callback) first).onDestroyActionMode(actionModeWrapper);
        // Cut: the popup/fade teardown of appcompat's AppCompatDelegateImpl (package-private state, DialogHost).
    }

    @Override
    public void notifyItemChanged(ResolveRequest resolveRequest) {
        ((PickerCallbacks) first).notifyItemChanged(resolveRequest);
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionModeWrapper, Menu menu) {
        return ((ActionMode.Callback) first).onCreateActionMode(actionModeWrapper, menu);
    }

    /**
     * first is the AppSetIdProvider and second the DrmErrorHandler built by the Context
     * constructor, which serves as the fallback client.
     */
    @Override
    public Task getAppSetIdInfo() {
        // The provider's task is chained, so callers get the continuation's task, not the raw
        // result. A failed lookup falls back to the second client.
        return ((AppSetIdProvider) first).getAppSetIdInfo().continueWithTask(task -> task.isSuccessful() ? task : ((AppSetIdClient) second).getAppSetIdInfo());
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionModeWrapper, Menu menu) {
        // Cut: the insets request on appcompat's AppCompatDelegateImpl sub-decor (package-private, DialogHost).
        return ((ActionMode.Callback) first).onPrepareActionMode(actionModeWrapper, menu);
    }

    /**
     * Same guards and locking as removeFetchListener.
     */
    public synchronized void addFetchListener(FetchCompleteListener fetchCompleteListener) {
        if ((fetchCompleteListener != null) && (((AtomicBoolean) this.second).get()))
            ((ConfigSource2) this.first).addFetchCompleteListener(fetchCompleteListener);
    }

    /**
     * first holds the current TextFieldValue and second the EditingBuffer that the commands mutate
     * in list order. A failure wraps the exception with the buffer length, composition, selection
     * and the full command list; on success a new value is built from the buffer, stored in first
     * and returned.
     */
    public TextFieldValue applyEditCommands(List list) {
        TextRange keptRange = null;
        EditCommand editCommand = null;
        try {
            int size = ((Collection) list).size();
            // Keeps the last command that was attempted, so the formatter can mark the one that
            // threw.
            editCommand = null;
            for (int i = 0; i < size; i++) {
                editCommand = (EditCommand) list.get(i);
                editCommand.apply((EditingBuffer) this.second);
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            int length = ((GapBuffer) ((EditingBuffer) this.second).gapBuffer).length();
            String composition = String.valueOf(((EditingBuffer) this.second).getComposition());
            EditingBuffer editingBuffer = (EditingBuffer) this.second;
            sb.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
                    + ", selection=" + TextRange.describe(OffsetPacker.pack(editingBuffer.selectionStart, editingBuffer.selectionEnd)) + "):");
            sb.append('\n');
            CommandFormatter commandFormatter = new CommandFormatter(editCommand, this);

            // A limit of -1 lists every command, so the "..." truncation text is never added.
            CollectionsKt.joinTo((Iterable) list, sb, "\n", "", "", -1, "...", commandFormatter);
            throw new RuntimeException(sb.toString(), e);
        }
        EditingBuffer editingBuffer2 = (EditingBuffer) this.second;
        editingBuffer2.getClass();
        AnnotatedText annotatedText = new AnnotatedText(((GapBuffer) editingBuffer2.gapBuffer).toString());
        EditingBuffer editingBuffer3 = (EditingBuffer) this.second;

        long packed = OffsetPacker.pack(editingBuffer3.selectionStart, editingBuffer3.selectionEnd);
        TextRange textRange = new TextRange(packed);
        // The new selection keeps its direction unless the previous one was reversed
        if (!TextRange.isReversed(((TextFieldValue) this.first).selection)) {
            keptRange = textRange;
        }
        // When the previous selection was reversed, keptRange stays null and the buffer's range is
        // packed again as getMax then getMin, keeping the reversed orientation across the batch.
        long j = keptRange != null ? keptRange.packed : OffsetPacker.pack(TextRange.getMax(packed), TextRange.getMin(packed));

        TextRange composition = ((EditingBuffer) this.second).getComposition();

        TextFieldValue textFieldValue = new TextFieldValue(annotatedText, j, composition);
        this.first = textFieldValue;
        return textFieldValue;
    }

    /**
     * Pending entries in second are merged with the current wrapper's map, and pending values win
     * for a key present in both; the result becomes the new wrapper and second is cleared. With
     * nothing pending it returns the existing wrapper unchanged.
     */
    public IdentityMapWrapper buildMap() {
        if ((IdentityHashMap) second != null)
        {
            for (Map.Entry entry : (Set<Map.Entry>) ((IdentityMapWrapper)first).map.entrySet()) {
                if (!((IdentityHashMap) second).containsKey(entry.getKey())) {
                    ((IdentityHashMap) second).put((MetadataKey) entry.getKey(), entry.getValue());
                }
            }
            first = new IdentityMapWrapper((IdentityHashMap) second);
            second = null;
        }
        return (IdentityMapWrapper) first;
    }

    /**
     * Throws NullPointerException for a null classId or a missing cache, and returns null when the
     * deferred holder has nothing for the id; otherwise the host resolves the result.
     */
    public ClassDescriptor lookupItem(ClassId classId) {
        classId.getClass();

        DeferredHolder deferredHolder = (DeferredHolder) this.first;
        ResolverHost resolverHost = (ResolverHost) this.second;
        resolverHost.getCache().cache.getClass();

        ClassLookupResult classLookupResult = deferredHolder.get(classId);

        if (classLookupResult == null) {
            return null;
        }

        return resolverHost.resolve(classLookupResult);
    }

    /**
     * Same wrapping and handler as startRepeatingRequest, but submits the list once as a burst.
     */
    public int startBurstCapture(ArrayList arrayList, CaptureDispatcher captureDispatcher, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        return ((CameraCaptureSession) this.first).captureBurst(arrayList, new CaptureCallbackHolder(captureDispatcher, captureCallback), ((CaptureHandlerHolder) this.second).handler);
    }

    @Override
    public void onError(Throwable throwable) {
        ((SingleCallback)first).onError(throwable);
    }

    /**
     * Completes the adapter's future exceptionally with the given throwable.
     */
    @Override
    public void onFailure(Throwable throwable) {
        ((CallbackToFutureAdapter.Completer) first).setException(throwable);
    }

    /**
     * Only kind 25 reacts: the incoming value is ignored and the future completes with the
     * Completion held in second; every other kind does nothing.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind)
        {
            case 25: {
                Void result = (Void) obj;
                ((CallbackToFutureAdapter.Completer) first).set((Completion) second);
                return;
            }
        }
    }

    /**
     * Kind 21 role: on first use it reads the service metadata and maps each listed name to the
     * class suffix of its "backend:" key, e.g. "backend:pkg.Factory" = "a, b" gives a→pkg.Factory
     * and b→pkg.Factory. The class for the requested name is then created through its no-argument
     * constructor, and null is returned for an unknown name or any logged reflective failure.
     */
    public CctBackendFactory findBackendFactory(String name) {
        if ((Map) second == null) {
            Context context = (Context) this.first;
            BaseBundle metaData;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metaData = null;
                } else {
                    ComponentName componentName = new ComponentName(context, TransportBackendDiscovery.class);
                    // 128 is PackageManager.GET_META_DATA; without it serviceInfo.metaData would
                    // not be filled.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(componentName, 128);
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metaData = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
                metaData = null;
            }
            Map map;
            if (metaData == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                map = Collections.EMPTY_MAP;
            } else {
                HashMap hashMap = new HashMap();
                for (String key : metaData.keySet()) {
                    Object obj = metaData.get(key);
                    if ((obj instanceof String) && key.startsWith("backend:")) {
                        // Limit -1 keeps trailing empty pieces such as the one after "a,", and the
                        // isEmpty check below drops them.
                        String[] split = ((String) obj).split(",", -1);
                        for (String part : split) {
                            String trim = part.trim();
                            if (!trim.isEmpty()) {
                                hashMap.put(trim, key.substring("backend:".length()));
                            }
                        }
                    }
                }
                map = hashMap;
            }
            // Cached even when empty, so missing metadata is not re-read on later calls for this
            // instance.
            second = map;
        }
        String str = (String) ((Map) second).get(name);
        if (str == null) {
            return null;
        }
        try {
            // A class that is not a CctBackendFactory subclass makes asSubclass throw
            // ClassCastException, which none of the handlers below catch.
            return Class.forName(str).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + str + " is not found.", e);
        } catch (IllegalAccessException e2) {
            Log.w("BackendRegistry", "Could not instantiate " + str + ".", e2);
        } catch (InstantiationException e3) {
            Log.w("BackendRegistry", "Could not instantiate " + str + ".", e3);
        } catch (NoSuchMethodException e4) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(str), e4);
        } catch (InvocationTargetException e5) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(str), e5);
        }
        return null;
    }

    @Override
    public void showMessage(WrapperAdapter wrapperAdapter) {
        ((PickerCallbacks)first).showMessage(wrapperAdapter);
    }

    /**
     * Falls back to the default when the key is empty, initConfig has not succeeded, or the source
     * throws, logging each case; synchronized with initConfig so reads never overlap it.
     */
    public synchronized boolean getConfigBoolean(String key, boolean defaultValue) {
        if (TextUtils.isEmpty(key)) {
            LogMgr.Instance().e("or1", "getConfigBoolean key is empty");
            return defaultValue;
        }

        if (!((AtomicBoolean)second).get()) {
            LogMgr.Instance().e("or1", "getConfigBoolean ConfigMgr is not init " + key);
            return defaultValue;
        }

        try {
            return ((ConfigSource2)first).getBoolean(key);
        } catch (Exception e) {
            LogMgr.Instance().e("or1", "getConfigBoolean exception " + e.getMessage());
            return defaultValue;
        }
    }

    /**
     * The default comes before the key here, unlike the boolean and string getters.
     */
    public synchronized long getConfigLong(long defaultValue, String key) {
        if (TextUtils.isEmpty(key)) {
            LogMgr.Instance().e("or1", "getConfigLong key is empty");
            return defaultValue;
        }

        if (!((AtomicBoolean)second).get()) {
            LogMgr.Instance().e("or1", "getConfigLong ConfigMgr is not init " + key);
            return defaultValue;
        }

        try {
            return ((ConfigSource2)first).getLong(key);
        } catch (Exception e) {
            LogMgr.Instance().e("or1", "getConfigLong exception " + e.getMessage());
            return defaultValue;
        }
    }

    /**
     * first is the task to continue and second the flag store. A false value deletes cached crash
     * files and every report directory, completes the store's completion, and returns an
     * already-finished task. A true value releases the data-collection gate and chains on first
     * using the background executor.
     */
    @Override
    public Task then(Object obj) {
        // Unboxing means a null input throws NullPointerException.
        boolean enabled = (Boolean)obj;
        StringFlagStore stringFlagStore = (StringFlagStore) this.second;
        if (!enabled) {
            // 2 and 3 are Log.VERBOSE and Log.DEBUG, so each message is logged only when that tag
            // allows the level.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
            }
            ConfigSource configSource = stringFlagStore.configSource;
            CrashFileFilter crashFileFilter = StringFlagStore.CRASH_FILE_FILTER;

            List<File> crashFiles = ConfigSource.asList(((File) configSource.baseDir).listFiles(crashFileFilter));

            for (File file : crashFiles) {
                file.delete();
            }

            ConfigSource reportSource = stringFlagStore.reportCoordinator.persistence.fileSource;

            List<File> asList2 = ConfigSource.asList(((File) reportSource.reportsDir).listFiles());

            FileDeleter.deleteAll(asList2);
            List<File> asList3 = ConfigSource.asList(((File) reportSource.pendingReportsDir).listFiles());
            FileDeleter.deleteAll(asList3);
            List<File> asList4 = ConfigSource.asList(((File) reportSource.extraReportsDir).listFiles());
            FileDeleter.deleteAll(asList4);
            // Completes the store's completion so anything waiting on it can go ahead once the
            // deletion is done.
            stringFlagStore.completion.trySetResult(null);
            return Tasks.forResult(null);
        }

        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
        }
        boolean booleanValue = enabled;
        CrashFlow crashFlow = stringFlagStore.crashFlow;
        if (booleanValue) {
            ((TaskCompletionSource) crashFlow.dataCollectionSource).trySetResult(null);
            Task onSuccessTask = ((Task) this.first).onSuccessTask((SynchronizationContext) stringFlagStore.backgroundWorker.executor, new BrowserHolder(this));
            return onSuccessTask;
        } else {
            crashFlow.getClass();
            CoroutineErrors.report("An invalid data collection token was used.");
            return null;
        }
    }

    /**
     * Kind 18 prints its delegate through MoreObjects; all other kinds use Object's default form.
     */
    @Override
    public String toString()
    {
        switch(kind)
        {
            case 18: {
                MoreObjects.ToStringHelper simpleDispatcher = MoreObjects.toStringHelper(this);
                simpleDispatcher.add("delegate", (PickerCallbacks) this.first);
                return simpleDispatcher.toString();
            }
            default:
            {
                return super.toString();
            }
        }
    }

    /**
     * Same fallback rules and locking as getConfigBoolean.
     */
    public synchronized String getConfigString(String key, String defaultValue) {
        if (TextUtils.isEmpty(key)) {
            LogMgr.Instance().e("or1", "getConfigString key is empty");
            return defaultValue;
        }

        if (!((AtomicBoolean)second).get()) {
            LogMgr.Instance().e("or1", "getConfigString ConfigMgr is not init " + key);
            return defaultValue;
        }

        try {
            return ((ConfigSource2)first).getString(key);
        } catch (Exception e) {
            LogMgr.Instance().e("or1", "getConfigString exception " + e.getMessage());
            return defaultValue;
        }
    }

    /**
     * getAndSet makes later calls return at once after the first attempt; the proxy is created by
     * reflection and given a bundle whose "def_config" entry holds the default config resource id.
     */
    public synchronized void initConfig(Context context)
    {
        if (((AtomicBoolean) second).getAndSet(true))
        {
            return;
        }

        ConfigSource2 configSource2 = null;

        try {
            // keeps the ClassNotFoundException handler reachable
            if (false) {
                throw (ClassNotFoundException) null;
            }
            configSource2 = (ConfigSource2) FirebaseConfigProxy.class.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("def_config", XmlRes.def_remote_config);
            configSource2.init(context, bundle);
        }
        catch (InstantiationException e) {
            LogMgr.Instance().e("or1", "init InstantiationException proxyType 1");
            LogMgr.Instance().e("or1", "init InstantiationException " + e.getMessage());
        } catch (ClassNotFoundException e) {
            LogMgr.Instance().e("or1", "init ClassNotFoundException proxyType 1");
            LogMgr.Instance().e("or1", "init ClassNotFoundException " + e.getMessage());
        } catch (IllegalAccessException e) {
            LogMgr.Instance().e("or1", "init IllegalAccessException proxyType 1");
            LogMgr.Instance().e("or1", "init IllegalAccessException " + e.getMessage());
        } catch (Exception e) {
            LogMgr.Instance().e("or1", "init Exception proxyType 1");
            LogMgr.Instance().e("or1", "init Exception " + e.getMessage());
        }

        // If init() throws after the proxy was created, that instance is still stored and the flag
        // stays true; only a failed creation leaves first null and resets the flag so a later call
        // can retry.
        first = configSource2;
        if (configSource2 == null)
        {
            ((AtomicBoolean) second).set(false);
        }
    }

    /**
     * Frame-logger role only: compares the logger in first against the level in second.
     */
    public boolean isLoggable2()
    {
        return ((Logger)this.first).isLoggable((Level)this.second);
    }

    /**
     * Kind 15 role: creates missing parent directories, opens the file, which FileOutputStream
     * truncates, and blocks until an exclusive lock is granted. The lock lasts while the channel
     * stays in second, so later calls do nothing. On failure the channel is closed and cleared
     * before ProxyDispatcher.throwIllegalStateWithCause receives the message and cause.
     */
    public void lockFile() throws IOException {
        String str = (String) this.first;
        if (((FileChannel) this.second) == null) {
            try {
                File file = new File(str);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileChannel channel = new FileOutputStream(file).getChannel();
                this.second = channel;

                if (channel != null) {
                    channel.lock();
                }

            } catch (Throwable e) {
                AbstractInterruptibleChannel abstractInterruptibleChannel = (FileChannel) this.second;
                if (abstractInterruptibleChannel != null) {
                    abstractInterruptibleChannel.close();
                }
                this.second = null;
                ProxyDispatcher.throwIllegalStateWithCause(HashUtils.concat("Unable to lock file: '", str, "'."), e);
            }
        }
    }

    /**
     * byteCount is logged as given and is separate from the preview, which reflects what the
     * buffer holds, capped at 64 bytes.
     */
    public void logData(int direction, int streamId, Buffer buffer, int byteCount, boolean endStream) {
        if (isLoggable2()) {
            Logger logger = (Logger) this.first;
            Level level = (Level) this.second;
            String formattedName = ViewUtils.getDirectionName(direction);
            logger.log(level, formattedName + " DATA: streamId=" + streamId + " endStream=" + endStream + " length=" + byteCount + " bytes=" + bufferPreview(buffer));
        }
    }
}
