package unnamed;

import j$.util.DesugarCollections;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Keeps the submitted list together with a read-only view of it and hands the
 * work for a changed list to a background executor.
 * <p>
 * A submitted list is considered immutable.
 */
public final class AsyncListDiffer {
    public final DrmErrorHandler config;
    public final ObjectHolder updateCallback;

    public List list;
    public List readOnlyList;
    public int maxScheduledGeneration;
    public static final CallbackExecutor EMPTY_CALLBACK = new CallbackExecutor(0);

    public final CallbackExecutor emptyCallback;
    public final CopyOnWriteArrayList listeners;


    public AsyncListDiffer(ObjectHolder listUpdateCallback, DrmErrorHandler config) {
        listeners = new CopyOnWriteArrayList();

        // While list is null, readOnlyList is an empty list, never null.
        readOnlyList = Collections.emptyList();
        updateCallback = listUpdateCallback;
        this.config = config;
        emptyCallback = EMPTY_CALLBACK;
    }

    public final void notifyListeners(Runnable onCommitCallback) {
        for (ListListener listener : (CopyOnWriteArrayList<ListListener>) listeners) {
            SearchModel model = listener.model;
        }

        if (onCommitCallback != null) {
            onCommitCallback.run();
        }
    }

    public final void submitList(final List newList, final ListenerAdapter commitCallback) {
        // Every call bumps the generation, even calls that return early. The background task
        // receives the value current at submission.
        final int runGeneration = ++maxScheduledGeneration;

        List previousList = this.list;

        // The check is by identity. Mutating a submitted list and resubmitting the same instance
        // reports no change.
        if (newList == previousList) {
            // nothing to do
            if (commitCallback != null) {
                commitCallback.run();
            }
            return;
        }

        if (newList == null) {
            // previousList is non-null here, because newList is null and differs from it.
            int countRemoved = previousList.size();
            this.list = null;
            readOnlyList = Collections.emptyList();
            // notify last, after list is updated
            updateCallback.notifyItemsRemoved(0, countRemoved);
            notifyListeners(commitCallback);
            return;
        }

        // fast simple first insert
        if (previousList == null) {
            this.list = newList;
            readOnlyList = DesugarCollections.unmodifiableList(newList);
            // notify last, after list is updated
            updateCallback.notifyItemsInserted(0, newList.size());
            notifyListeners(commitCallback);
            return;
        }

        // Both lists are non-null and distinct here, so the diff runs on the background executor.
        final List finalPreviousList = previousList;
        ((Executor) config.backgroundExecutor).execute(new DiffTask(this, finalPreviousList, newList, runGeneration, commitCallback));
    }


}
