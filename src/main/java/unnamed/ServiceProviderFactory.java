/*
 * Builds one of three objects from a stored Context, chosen by the kind fixed at construction.
 * Kind 0 assembles a ServiceGraph from an AdConfigStore, kind 1 returns an ApiClient over a Google
 * API client wrapper, and any other kind returns ServiceFactory.create for the context. Kind 0
 * links the kinds: the graph's gson supplier is a kind-1 factory over the same context, wrapped by
 * MemoizingSuppliers.memoize.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;

public final class ServiceProviderFactory implements Supplier2 {
    /**
     * 0 builds a ServiceGraph, 1 an ApiClient, any other value ServiceFactory's result.
     */
    public final int switching_field;
    public final Context context;

    public ServiceProviderFactory(Context context, int n) {
        this.switching_field = n;
        this.context = context;
    }

    @Override
    public final Object get() {
        int n = this.switching_field;
        Context context = this.context;
        switch (n) {
            case 0:
                {
                    Object graphLock = ServiceGraph.LOCK;
                    AdConfigStore store = new AdConfigStore();
                    store.context = context;
                    // Fails fast with a NullPointerException on a null context before any supplier
                    // is created.
                    context.getClass();
                    // Each store field gets its default only while it is still null.
                    if ((Supplier2) store.lock == null) {
                        store.lock = ServiceGraph.DEFAULT_LOCK;
                    }
                    if ((Supplier2) store.gson == null) {
                        Context storeContext = (Context) store.context;
                        store.gson = MemoizingSuppliers.memoize(new ServiceProviderFactory(storeContext, 1));
                    }
                    if ((DeferredSupplier) store.listType == null) {
                        // listType and flow are both DeferredSuppliers over this store, with kinds
                        // 1 and 0 respectively.
                        store.listType = new DeferredSupplier(store, 1);
                    }
                    if ((Supplier2) store.listeners == null) {
                        Context storeContext = (Context) store.context;
                        ArrayList list = new ArrayList<>();
                        ContextProvider contextProvider = new ContextProvider(storeContext);
                        DataTransformer transformer = new DataTransformer(contextProvider);
                        new ConcurrentHashMap<>();
                        // The listener list holds two processors in this order: a DataTransformer
                        // over a ContextProvider for the context, then a FallbackProcessor.
                        Collections.addAll(list, new ValueProcessor[]{transformer, new FallbackProcessor()});
                        store.listeners = MemoizingSuppliers.memoize(new ListSupplier(list, 0));
                    }
                    if ((DeferredSupplier) store.flow == null) {
                        store.flow = new DeferredSupplier(store, 0);
                    }
                    // All six values are read back from the store after defaulting, in the order
                    // the ServiceGraph constructor takes them.
                    Context storeContext = (Context) store.context;
                    Supplier2 lock = (Supplier2) store.lock;
                    Supplier2 gson = (Supplier2) store.gson;
                    DeferredSupplier listType = (DeferredSupplier) store.listType;
                    Supplier2 listeners = (Supplier2) store.listeners;
                    DeferredSupplier flow = (DeferredSupplier) store.flow;
                    return new ServiceGraph(storeContext, lock, gson, listType, listeners, flow);
                }
            case 1:
                {
                    Object graphLock = ServiceGraph.LOCK;
                    Api api = ApiConstants.API;
                    Api clientApi = ApiConstants.API;
                    Api.ApiOptions.NoOptions options = Api.ApiOptions.NO_OPTIONS;
                    GoogleApi.Settings settings = GoogleApi.Settings.DEFAULT_SETTINGS;
                    ClientWrapper clientWrapper = new ClientWrapper(context, clientApi, options, settings);
                    return new ApiClient(clientWrapper);
                }
            default:
                {
                    Object registryLock = ServiceRegistry.LOCK;
                    return ServiceFactory.create(context);
                }
        }
    }
}
