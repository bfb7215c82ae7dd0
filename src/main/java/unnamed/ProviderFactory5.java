/*
 * Builds one of two objects on every get call, chosen by which constructor was used. Kind 0 makes
 * a data store through DataStoreBuilder.create from an app context, coroutine context and
 * serializer. Kind 1 makes a SettingsRepository from a context, store and data source. The
 * providers are queried anew on each call, so no result is cached here.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;

public final class ProviderFactory5 implements InjectFactory {
    public final int kind;
    public final MarkerInterface contextProvider;
    public final MarkerInterface dependencyProvider;
    public final MarkerInterface sourceProvider;

    /**
     * The parameter order here (context, dependency, source) differs from the kind 0 constructor
     * (source, context, dependency).
     */
    public ProviderFactory5(MarkerInterface contextProvider, MarkerInterface dependencyProvider, MarkerInterface sourceProvider) {
        this.kind = 1;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        LazyValue source = this.sourceProvider;
        LazyValue dependency = this.dependencyProvider;
        LazyValue contextValue = this.contextProvider;
        switch (this.kind) {
            case 0: {
                // The source is read directly as a stored instance rather than through get(),
                // which the kind 0 constructor's InstanceProvider parameter allows.
                Context appContext = (Context) ((InstanceProvider) source).instance;
                CoroutineContext context = (CoroutineContext) contextValue.get();
                SettingsSerializer serializer = (SettingsSerializer) dependency.get();
                // Each value is null-checked by getClass() before the data store is built.
                appContext.getClass();
                context.getClass();
                serializer.getClass();
                return DataStoreBuilder.create(
                        serializer,
                        new CorruptionHandler(new IndexedLambda(serializer, 5)),
                        Scopes.scopeOf(context),
                        new FileProducer(appContext, 2));
            }
            default: {
                CoroutineContext context = (CoroutineContext) contextValue.get();
                SettingsStore store = (SettingsStore) dependency.get();
                DataSource dataSource = (DataSource) source.get();
                return new SettingsRepository(context, store, dataSource);
            }
        }
    }

    public ProviderFactory5(InstanceProvider sourceProvider, MarkerInterface contextProvider, MarkerInterface dependencyProvider) {
        this.kind = 0;
        this.sourceProvider = sourceProvider;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }
}
