package unnamed;

import android.net.Uri;
import android.os.Trace;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.zzsk;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function0;

/**
 * The ten untyped fields are reused with different meanings by each factory and constructor. Each
 * method casts them to the types its own setup stored, so calling a method on an instance set up
 * another way throws ClassCastException.
 */
public final class AppPickerBinding {
    public Object rootView;
    public Object slots;
    public Object sortKeys;
    public Object sortIndices;
    public Object groupSlots;
    public Object forgetting;
    public Object autoMetadata;
    public Object leaveCallbacks;
    public Object pendingRemovals;
    public Object pendingFuture;
    // ActivityAccessibilitySetup's scroll container.
    public Object scrollItems;

    public AppPickerBinding() {
    }

    public AppPickerBinding(RootHolder rootHolder) {
        this.rootView = rootHolder;
        // Remembered and group slots share one table, so writes through either field are seen by
        // both. Every table starts with room for 16 entries.
        this.groupSlots = this.slots = new SlotTable(new RememberedHolder[16]);
        this.forgetting = new SlotTable(new Object[16]);
        this.leaveCallbacks = new SlotTable(new Function0[16]);
        this.pendingRemovals = new ArrayList();
        this.sortKeys = new ZeroValue();
        this.sortIndices = new ZeroValue();
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one that is absent. In
     * that case the failure is reported and null is returned.
     */
    public static AppPickerBinding bind(View source) {
        int id = ResourceIds.badge;
        View badge = ViewFinder.find(id, source);
        if (badge != null) {
            id = ResourceIds.btn_minus;
            MaterialButton btnMinus = (MaterialButton) ViewFinder.find(id, source);
            if (btnMinus != null) {
                id = ResourceIds.btn_plus;
                MaterialButton btnPlus = (MaterialButton) ViewFinder.find(id, source);
                if (btnPlus != null) {
                    id = ResourceIds.image;
                    ImageView image = (ImageView) ViewFinder.find(id, source);
                    if (image != null) {
                        id = ResourceIds.slider;
                        Slider slider = (Slider) ViewFinder.find(id, source);
                        if (slider != null) {
                            id = ResourceIds.title;
                            TextView title = (TextView) ViewFinder.find(id, source);
                            if (title != null) {
                                id = ResourceIds.undo_btn;
                                MaterialButton undoBtn = (MaterialButton) ViewFinder.find(id, source);
                                if (undoBtn != null) {
                                    id = ResourceIds.value;
                                    TextView value = (TextView) ViewFinder.find(id, source);
                                    if (value != null) {
                                        id = ResourceIds.vip;
                                        ImageView vip = (ImageView) ViewFinder.find(id, source);
                                        if (vip != null) {
                                            AppPickerBinding binding = new AppPickerBinding();
                                            // The root passed in must be a LinearLayout, or this
                                            // cast throws.
                                            binding.rootView = (LinearLayout) source;
                                            binding.slots = badge;
                                            binding.sortKeys = btnMinus;
                                            binding.sortIndices = btnPlus;
                                            binding.groupSlots = image;
                                            binding.forgetting = slider;
                                            binding.autoMetadata = title;
                                            binding.leaveCallbacks = undoBtn;
                                            binding.pendingRemovals = value;
                                            binding.pendingFuture = vip;
                                            return binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // By this point id holds the last id looked up, which is the first view that was missing.
        Logger2.report("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        return null;
    }

    public static AppPickerBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller must add the
        // root to a hierarchy.
        View source = inflater.inflate(LayoutRes.act_app_picker, null, false);
        int id = ResourceIds.action_button_1;
        Button cancel = (Button) ViewFinder.find(id, source);
        if (cancel != null) {
            id = ResourceIds.action_button_2;
            Button ok = (Button) ViewFinder.find(id, source);
            if (ok != null) {
                id = ResourceIds.bottom_group;
                RelativeLayout bottomGroup = (RelativeLayout) ViewFinder.find(id, source);
                if (bottomGroup != null) {
                    id = ResourceIds.empty_group;
                    RelativeLayout emptyGroup = (RelativeLayout) ViewFinder.find(id, source);
                    if (emptyGroup != null) {
                        id = ResourceIds.error_icon;
                        // The error icon, navigation buttons and toolbar are only checked for
                        // presence and are not kept.
                        if (((ImageView) ViewFinder.find(id, source)) != null) {
                            id = ResourceIds.error_message;
                            TextView errorMessage = (TextView) ViewFinder.find(id, source);
                            if (errorMessage != null) {
                                id = ResourceIds.list_group;
                                RelativeLayout listGroup = (RelativeLayout) ViewFinder.find(id, source);
                                if (listGroup != null) {
                                    id = ResourceIds.luna_group;
                                    RelativeLayout lunaGroup = (RelativeLayout) ViewFinder.find(id, source);
                                    if (lunaGroup != null) {
                                        id = ResourceIds.navigation_buttons;
                                        if (((LinearLayout) ViewFinder.find(id, source)) != null) {
                                            id = ResourceIds.recycler_view;
                                            RecyclerView recyclerView = (RecyclerView) ViewFinder.find(id, source);
                                            if (recyclerView != null) {
                                                id = ResourceIds.topAppBar;
                                                if (((MaterialToolbar) ViewFinder.find(id, source)) != null) {
                                                    id = ResourceIds.topGroup;
                                                    RelativeLayout topGroup = (RelativeLayout) ViewFinder.find(id,
                                                            source);
                                                    if (topGroup != null) {
                                                        AppPickerBinding binding = new AppPickerBinding();
                                                        // This layout's root must be a RelativeLayout, or
                                                        // this cast throws.
                                                        binding.rootView = (RelativeLayout) source;
                                                        binding.forgetting = cancel;
                                                        binding.leaveCallbacks = ok;
                                                        binding.slots = bottomGroup;
                                                        binding.groupSlots = emptyGroup;
                                                        binding.autoMetadata = errorMessage;
                                                        binding.pendingRemovals = listGroup;
                                                        binding.sortKeys = lunaGroup;
                                                        binding.sortIndices = recyclerView;
                                                        binding.pendingFuture = topGroup;
                                                        return binding;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Logger2.report("Missing required view with ID: ".concat(source.getResources().getResourceName(id)));
        return null;
    }

    /**
     * autoMetadata must already hold a HashMap, or the call fails. A repeated key replaces the
     * earlier value.
     */
    public void addMetadata(String key, String value) {
        HashMap metadata = (HashMap) this.autoMetadata;
        if (metadata != null) {
            metadata.put(key, value);
            return;
        }
        ErrorUtils.fail("Property \"autoMetadata\" has not been set");
    }

    /**
     * Collects every missing required property, each with a leading space, so a single failure
     * lists them all. For example, a null rootView and null forgetting give " transportName
     * eventMillis". The other five fields may stay null.
     */
    public TransportEvent build() {
        String missing;
        if (rootView == null) {
            missing = " transportName";
        } else {
            missing = "";
        }
        if (groupSlots == null) {
            missing = missing.concat(" encodedPayload");
        }
        if (forgetting == null) {
            missing = missing.concat(" eventMillis");
        }
        if (leaveCallbacks == null) {
            missing = missing.concat(" uptimeMillis");
        }
        if (autoMetadata == null) {
            missing = missing.concat(" autoMetadata");
        }
        if (missing.isEmpty()) {
            return new TransportEvent((String) rootView, (Integer) slots, (EncodedPayload) groupSlots,
                    (Long) forgetting, (Long) leaveCallbacks, (HashMap) autoMetadata, (Integer) pendingRemovals,
                    (String) sortKeys, (byte[]) sortIndices, (byte[]) pendingFuture);
        }
        ErrorUtils.fail("Missing required properties:".concat(missing));
        return null;
    }

    /**
     * Each observer is removed before onAbandoned runs, so a completed pass leaves the set empty.
     * If a callback throws, the rest stay in the set, and the trace section still ends.
     */
    public void dispatchAbandons() {
        Set abandoning = (Set) this.rootView;
        if (!abandoning.isEmpty()) {
            Trace.beginSection("Compose:abandons");
            try {
                Iterator iterator = abandoning.iterator();
                while (iterator.hasNext()) {
                    RememberObserver observer = (RememberObserver) iterator.next();
                    iterator.remove();
                    observer.onAbandoned();
                }
            } finally {
                Trace.endSection();
            }
        }
    }

    /**
     * Pending leaves are flushed first, then forgotten items are notified newest first, then
     * remembered ones in recorded order. Every notified observer is dropped from the abandoning
     * set so a later dispatchAbandons skips it. Neither list is cleared here.
     */
    public void dispatchRememberObservers() {
        SlotTable remembering = (SlotTable) this.slots;
        Set abandoning = (Set) this.rootView;
        // Every int is at least MIN_VALUE, so all pending entries move to the forgetting list.
        processPendingLeaves(Integer.MIN_VALUE);
        SlotTable forgetting = (SlotTable) this.forgetting;
        if (forgetting.size != 0) {
            Trace.beginSection("Compose:onForgotten");
            try {
                // With no releasing set, every node callback gets onDeactivate rather than
                // onRelease.
                ObjectSet releasing = (ObjectSet) this.autoMetadata;
                // Forgotten in reverse order of recording
                for (int i = forgetting.size - 1; -1 < i; i--) {
                    Object item = forgetting.items[i];
                    if (item instanceof RememberedHolder) {
                        RememberObserver observer = ((RememberedHolder) item).observer;
                        abandoning.remove(observer);
                        observer.onForgotten();
                    }
                    // An item that is both a holder and a node callback receives both calls.
                    if (item instanceof NodeLifecycleCallback) {
                        if (releasing != null && releasing.contains(item)) {
                            ((NodeLifecycleCallback) item).onRelease();
                        } else {
                            ((NodeLifecycleCallback) item).onDeactivate();
                        }
                    }
                }
            } finally {
                Trace.endSection();
            }
        }
        if (remembering.size != 0) {
            Trace.beginSection("Compose:onRemembered");
            try {
                Object[] items = remembering.items;
                int size = remembering.size;
                for (int i = 0; i < size; i++) {
                    RememberObserver observer = ((RememberedHolder) items[i]).observer;
                    abandoning.remove(observer);
                    observer.onRemembered();
                }
            } finally {
                Trace.endSection();
            }
        }
    }

    // Moves pending entries whose priority is at least the given level into the forgetting list,
    // ordered by descending priority, then by descending after value.
    public void processPendingLeaves(int level) {
        // pendingRemovals, sortKeys and sortIndices are parallel lists and must stay the same
        // length and aligned by index.
        ZeroValue priorities = (ZeroValue) this.sortIndices;
        ArrayList pending = (ArrayList) this.pendingRemovals;
        if (!pending.isEmpty()) {
            int first = 0;
            List leaving = null;
            int index = 0;
            ZeroValue leavingAfters = null;
            ZeroValue leavingPriorities = null;
            // Entries below the level stay in place and keep their order.
            while (index < priorities.size) {
                if (level <= priorities.get(index)) {
                    // index is not advanced after a removal, because the next entry shifts into
                    // this slot.
                    Object instance = pending.remove(index);
                    int priority = priorities.removeAt(index);
                    int after = ((ZeroValue) sortKeys).removeAt(index);
                    if (leaving == null) {
                        leaving = ListUtils.mutableListOf(instance);
                        leavingPriorities = new ZeroValue();
                        leavingPriorities.add(priority);
                        leavingAfters = new ZeroValue();
                        leavingAfters.add(after);
                        continue;
                    }
                    leaving.add(instance);
                    leavingPriorities.add(priority);
                    leavingAfters.add(after);
                    continue;
                }
                index++;
            }
            if (leaving != null) {
                int last = leaving.size() - 1;
                int next;
                // Exchange sort: each pass leaves the highest priority, then the largest after
                // value, at position first. All three lists are swapped together. For example,
                // entries (3,5) and (3,7) become (3,7), (3,5).
                for (; first < last; first = next) {
                    next = first + 1;
                    int size = leaving.size();
                    for (int other = next; other < size; other++) {
                        int firstPriority = leavingPriorities.get(first);
                        int otherPriority = leavingPriorities.get(other);
                        if (firstPriority < otherPriority || otherPriority == firstPriority
                                && leavingAfters.get(first) < leavingAfters.get(other)) {
                            Object swapped = leaving.get(first);
                            leaving.set(first, leaving.get(other));
                            leaving.set(other, swapped);
                            int after = leavingAfters.get(first);
                            leavingAfters.set(first, leavingAfters.get(other));
                            leavingAfters.set(other, after);
                            int priority = leavingPriorities.get(first);
                            leavingPriorities.set(first, leavingPriorities.get(other));
                            leavingPriorities.set(other, priority);
                        }
                    }
                }
                SlotTable forgetting = (SlotTable) this.forgetting;
                // These are appended after existing entries, so the reverse dispatch forgets them
                // before anything recorded earlier.
                forgetting.addAll(forgetting.size, leaving);
            }
        }
    }

    /**
     * Pending entries with priority at least order are flushed first. The instance is deferred
     * only when 0 <= priority < order; otherwise it goes straight to forgetting. For example,
     * order 5 with priority 2 waits until a call with order 2 or less, or until dispatch.
     */
    public void recordLeaving(int order, int after, int priority, Object instance) {
        processPendingLeaves(order);
        if (priority >= 0 && priority < order) {
            ((ArrayList) pendingRemovals).add(instance);
            ((ZeroValue) sortKeys).add(after);
            ((ZeroValue) this.sortIndices).add(priority);
            return;
        }
        ((SlotTable) forgetting).add(instance);
    }

    public ListenableFuture updateData(DataTransform transform, Executor executor) {
        ListenableFuture current;
        // The lock on sortKeys guards pendingFuture, so concurrent callers share one load.
        synchronized (sortKeys) {
            Future cached = (ListenableFuture) this.pendingFuture;
            // A failed cached load is dropped so that it is retried
            if (cached != null && cached.isDone()) {
                try {
                    FutureUtils.getDone((ListenableFuture) this.pendingFuture);
                } catch (ExecutionException e) {
                    this.pendingFuture = null;
                }
            }
            // An in-flight or successful load is reused. A new one starts only when none exists or
            // the last one failed.
            if (this.pendingFuture == null) {
                this.pendingFuture = FutureUtils.nonCancellationPropagating(((SerialQueue) sortIndices).submitAsync(
                        ContextPropagation.propagate(new OwnerLambda(this, 18)), (TaskExecutor) forgetting));
            }
            current = (ListenableFuture) this.pendingFuture;
        }
        // The transform goes on the same serial queue, so it runs after the load it depends on.
        return ((SerialQueue) sortIndices).submitAsync(
                ContextPropagation.propagate(new FourArgLambda(this, current, transform, executor, 28)),
                DirectExecutor.INSTANCE);
    }

    /**
     * The parser comes from the default instance and parses with the serializer's extension
     * registry. Other I/O failures are wrapped together with the storage, uri and name.
     */
    public ProtoMessage read(Uri uri) throws IOException {
        ProtoSerializer serializer = (ProtoSerializer) this.groupSlots;
        String name = (String) this.rootView;
        FileStorage storage = (FileStorage) this.leaveCallbacks;
        try {
            Tracer tracer = (Tracer) this.pendingRemovals;
            try (TraceSpan span = tracer.beginSpan("Read " + name)) {
                ParsedMessage message;
                try (InputStream stream = StreamOpener.openForRead(storage.open(uri))) {
                    ProtoParser parser = (ProtoParser) serializer.defaultInstance.dynamicMethod(7);
                    ExtensionRegistry registry = serializer.extensionRegistry;
                    message = ((BaseParser) parser).parseFrom(stream, registry);
                }
                return message;
            }
        } catch (FileNotFoundException e) {
            // A file that does not exist reads as the default instance
            try {
                ResolvedFile file = storage.open(uri);
                // If the file exists after all, the original error is rethrown; the catch below
                // then wraps it.
                if (file.backend.exists(file.uri)) {
                    throw e;
                }
                return serializer.defaultInstance;
            } catch (IOException e1) {
                throw StorageErrors.wrap(storage, uri, e1, name);
            }
        } catch (IOException e) {
            throw StorageErrors.wrap(storage, uri, e, name);
        }
    }

    // Writes to a temporary file, syncs it and renames it over the target
    public void write(Uri uri, Object message) throws IOException {
        String name = (String) this.rootView;
        FileStorage storage = (FileStorage) this.leaveCallbacks;
        // The temporary path is the target path plus ".tmp", for example "/d/a.pb" becomes
        // "/d/a.pb.tmp".
        Uri tmpUri = uri.buildUpon().path(String.valueOf(uri.getPath()).concat(".tmp")).build();
        try {
            Tracer tracer = (Tracer) this.pendingRemovals;
            try (TraceSpan span = tracer.beginSpan("Write " + name)) {
                try {
                    SyncingOpener opener = new SyncingOpener(20, false);
                    SyncingOpener[] openers = {opener};
                    ResolvedFile tmpFile = storage.open(tmpUri);
                    ArrayList streams = tmpFile.wrapOutputs(tmpFile.backend.openForWrite(tmpFile.uri));
                    openers[0].attach(streams);
                    try (OutputStream stream = (OutputStream) streams.get(0)) {
                        ((ProtoMessage) message).writeTo(stream);
                        // A stream that cannot be synced fails before the rename, so the target is
                        // never replaced by data that was not synced.
                        if (opener.syncTarget == null) {
                            throw new zzsk("Cannot sync underlying stream");
                        }
                        ((OutputStream) opener.stream).flush();
                        ((SyncableStream) opener.syncTarget).fileStream.getFD().sync();
                    }
                } catch (IOException e) {
                    throw StorageErrors.wrap(storage, uri, e, name);
                }
            }
            ResolvedFile tmpFile = storage.open(tmpUri);
            ResolvedFile target = storage.open(uri);
            StorageBackend backend = tmpFile.backend;
            // A rename only works within one backend.
            if (backend != target.backend) {
                throw new zzsk("Cannot rename file across backends");
            }
            backend.rename(tmpFile.uri, target.uri);
        } catch (IOException e) {
            // On any failure the temporary file is deleted if it exists. A failed delete is
            // attached as suppressed, and the original error is rethrown.
            ResolvedFile tmpFile = storage.open(tmpUri);
            if (tmpFile.backend.exists(tmpFile.uri)) {
                try {
                    ResolvedFile staleFile = storage.open(tmpUri);
                    staleFile.backend.deleteFile(staleFile.uri);
                } catch (IOException e1) {
                    e.addSuppressed(e1);
                }
            }
            throw e;
        }
    }
}
