/*
 * Wraps one object and lets each method cast it to whatever that method needs, so an instance only
 * supports the methods that match what its constructor stored; a mismatch fails with
 * ClassCastException. Set-backed instances report the first key added and the last key removed
 * through onFirstAdded and onClear. Map-backed ones fill missing keys through createValue or
 * createEntry, and the list-backed one buffers strings until flush passes them to dispatchStrings.
 * Camera-control calls are forwarded unchanged to a wrapped CaptureControl.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import j$.util.concurrent.ConcurrentHashMap;

import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

public abstract class AbstractAndroidBackend implements
        StringSink,
        HasAnnotations,
        HandlerFactory,
        CaptureControl,
        ReceiverValue,
        ServiceComponent {

    /**
     * Final, so the type chosen at construction holds for the object's whole life; every cast
     * below relies on it.
     */
    public final Object mAdapterImpl;

    // The kind selects which backing container this instance holds.
    public AbstractAndroidBackend(int kind) {
        // 5 yields a set compared by identity rather than equals, 7 a HashMap, 8 an ArrayList and
        // 13 a ConcurrentHashMap; any other kind, such as 0, gets the deque used by recycle, sized
        // 20 to match its limit.
        switch (kind) {
            case 5:
                mAdapterImpl = Collections.newSetFromMap(new IdentityHashMap<>());
                return;
            case 7:
                mAdapterImpl = new HashMap<>();
                return;
            case 8:
                mAdapterImpl = new ArrayList<>();
                return;
            case 10:
                mAdapterImpl = androidx.compose.runtime.d.i(Boolean.FALSE);
                return;
            case 13:
                mAdapterImpl = new ConcurrentHashMap<>();
                return;
            default:
                mAdapterImpl = new ArrayDeque<>(20);
                return;
        }
    }

    public AbstractAndroidBackend(ScionHost adapter) {
        // A null host fails here rather than later in checkOnThread.
        Preconditions.checkNotNull(adapter);
        this.mAdapterImpl = adapter;
    }

    public AbstractAndroidBackend(Object adapter) {
        mAdapterImpl = adapter;
    }

    public AbstractAndroidBackend(Annotations annotations) {
        this.mAdapterImpl = annotations;
    }

    public AbstractAndroidBackend(KotlinType type) {
        this.mAdapterImpl = type;
    }

    public Map getMetadata() {
        return Collections.EMPTY_MAP;
    }

    // Keeps at most 20 items in the pool.
    public void recycle(PooledItem item) {
        ArrayDeque pool = (ArrayDeque) this.mAdapterImpl;
        // At 20 items the new one is dropped, not queued; at 19 it is added and the pool reaches
        // 20.
        if (pool.size() < 20) {
            pool.offer(item);
        }
    }

    @Override
    public Clock getClock() {
        throw null;
    }

    @Override
    public void addString(Object handler) {
        // Anything that is not a String is ignored; this needs the list from kind 8.
        if (handler instanceof String) {
            ((ArrayList) mAdapterImpl).add((String) handler);
        }
    }

    public void setActive(Object key, boolean active) {
        Set keys = (Set) this.mAdapterImpl;
        // Size is read before the change, so adding to an empty set fires onFirstAdded and
        // removing the last member fires onClear.
        int size = keys.size();
        if (active) {
            keys.add(key);
            if (size == 0) {
                onFirstAdded();
                return;
            }
        } else if (keys.remove(key) && size == 1) {
            onClear();
        }
    }

    @Override
    public void onClassLoaded(ClassRecord record) {}

    /**
     * Lock-free get-or-create: under a race both threads may call createValue, but putIfAbsent
     * keeps only the first value stored and every caller returns that one.
     */
    public Object getOrCreate(SiteKey key, Metadata metadata) {
        ConcurrentHashMap map = (ConcurrentHashMap) this.mAdapterImpl;
        Object existing = map.get(key);
        if (existing != null) {
            return existing;
        }
        Object created = createValue();
        Object previous = map.putIfAbsent(key, created);
        if (previous == null) {
            int count = metadata.size();
            for (int i = 0; i < count; i++) {
                if (MetadataKeys.GROUP_KEY.equals(metadata.getKey(i))) {
                    metadata.getValue(i);
                }
            }
            return created;
        }
        return previous;
    }

    public void reportInternalError(RuntimeException e, ErrorCallback callback) {
        // Logs at error level and does not rethrow, so the caller carries on.
        Log.e("AbstractAndroidBackend", "Internal logging error", e);
    }

    @Override
    public Rect getSensorRect() {
        // Like the other camera methods, this needs an instance built around a CaptureControl.
        return ((CaptureControl) mAdapterImpl).getSensorRect();
    }

    public void checkOnThread() {
        WorkerComponent worker = ((ScionHost) mAdapterImpl).worker;
        ScionHost.checkComponent(worker);
        worker.checkOnThread();
    }

    @Override
    public EventHandler createHandler(BindingHolder binding) {
        return new HandlerAdapter((HandlerSource) mAdapterImpl, 2);
    }

    @Override
    public void setFlashMode(int mode) {
        ((CaptureControl) mAdapterImpl).setFlashMode(mode);
    }

    @Override
    public void addSessionConfig(SessionConfigBuilder builder) {
        ((CaptureControl) mAdapterImpl).addSessionConfig(builder);
    }

    @Override
    public CameraConfig getInteropConfig() {
        return ((CaptureControl) mAdapterImpl).getInteropConfig();
    }

    @Override
    public void flush() {
        // Passes a snapshot array; the list is not cleared, so a second flush resends earlier
        // strings along with new ones.
        dispatchStrings((String[]) ((ArrayList) mAdapterImpl).toArray(new String[0]));
    }

    @Override
    public Annotations getAnnotations() {
        return (Annotations) this.mAdapterImpl;
    }

    @Override
    public KotlinType getType() {
        return (KotlinType) this.mAdapterImpl;
    }

    @Override
    public Defaults getDefaults() {
        throw null;
    }

    @Override
    public void addInteropConfig(CameraConfig config) {
        ((CaptureControl) mAdapterImpl).addInteropConfig(config);
    }

    @Override
    public void collectMembers(ClassEntry entry, Collector collector) {}

    @Override
    public Scheduler getScheduler() {
        throw null;
    }

    @Override
    public void clearInteropConfig() {
        ((CaptureControl) mAdapterImpl).clearInteropConfig();
    }

    @Override
    public void applyOptions(CaptureOptions options) {
        ((CaptureControl) mAdapterImpl).applyOptions(options);
    }

    @Override
    public ListenableFuture enableTorch(boolean enabled) {
        return ((CaptureControl) mAdapterImpl).enableTorch(enabled);
    }

    public Object getOrCompute(Object key) {
        Object value;
        // Locking the map makes the check and the insert atomic, so two threads cannot both create
        // an entry for one key; createEntry runs under the lock, so it must not wait on another
        // thread that needs this map.
        synchronized ((HashMap) mAdapterImpl) {
            // containsKey rather than a null test means a key whose created value was null still
            // counts as present.
            if (!((HashMap) mAdapterImpl).containsKey(key)) {
                Object created = createEntry(key);
                ((HashMap) mAdapterImpl).put(key, created);
                return created;
            }
            value = ((HashMap) mAdapterImpl).get(key);
        }
        return value;
    }

    @Override
    public WorkerComponent getWorker() {
        throw null;
    }

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public ExtensionProvider getExtension(ClassEntry entry) {
        return null;
    }

    public abstract void onClear();

    public abstract com.google.crypto.tink.shaded.protobuf.a parseFrom(ByteSource byteSource) throws InvalidProtocolBufferException;

    public abstract void handleEvent(Object event);

    public abstract void handleUpdate(OwnerContext context);

    public abstract void onReset();

    public abstract void validate(com.google.crypto.tink.shaded.protobuf.a protoMessage) throws InvalidAlgorithmParameterException;

    public abstract void dispatchStrings(String[] logs);

    /**
     * Under contention in getOrCreate this may run more than once per key; the extra results are
     * discarded.
     */
    public abstract Object createValue();

    public abstract boolean isLoggable(Level level);

    public abstract void logError(ErrorCallback callback);

    public abstract Object createEntry(Object id);

    public abstract com.google.crypto.tink.shaded.protobuf.a transform(com.google.crypto.tink.shaded.protobuf.a protoMessage);

    public abstract Object getInner();

    public abstract Object getOuter();

    public abstract void onFirstAdded();
}
