/*
 * Exposes asynchronous work on the held data source as ListenableFuture values. Each working
 * method launches a coroutine through CoroutineLauncher.async on a scope built from
 * DefaultDispatcher.instance, hands this object and its arguments to a suspend lambda, and
 * converts the result with ObjectArrays.asListenableFuture.
 */
package unnamed;

import android.net.Uri;
import android.view.InputEvent;

import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncActions {
    /**
     * Reachable from each launched lambda, which receives this object.
     */
    public final CertificateChainCleaner dataSource;

    public AsyncActions(CertificateChainCleaner certificateChainCleaner) {
        this.dataSource = certificateChainCleaner;
    }

    public ListenableFuture applyFilter(FilterSpec spec) {
        throw null;
    }

    public ListenableFuture fetchAll() {
        return ObjectArrays.asListenableFuture(CoroutineLauncher.async(Scopes.of(DefaultDispatcher.instance), null, new SuspendDispatchLambda(this, null, 14), 3));
    }

    public ListenableFuture fetchUri(Uri uri) {
        // Dereferences uri so a null argument throws NullPointerException here, before any
        // coroutine starts.
        uri.getClass();
        return ObjectArrays.asListenableFuture(CoroutineLauncher.async(Scopes.of(DefaultDispatcher.instance), null, new MultiTaskCoroutine(this, uri, null, 6), 3));
    }

    public ListenableFuture handleUriEvent(Uri uri, InputEvent inputEvent) {
        // Same early null check as fetchUri; the input event is not dereferenced here.
        uri.getClass();
        return ObjectArrays.asListenableFuture(CoroutineLauncher.async(Scopes.of(DefaultDispatcher.instance), null, new SuspendTask(this, uri, inputEvent, null, 29), 3));
    }

    public ListenableFuture postResult(ResultBatch results) {
        throw null;
    }

    public ListenableFuture prepareRequest(PendingRequest request) {
        throw null;
    }

    public ListenableFuture updateState(StateUpdate update) {
        throw null;
    }
}
