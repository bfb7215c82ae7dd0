/*
 * Provider that assembles a ParsedContent from eight injected providers. Each get call asks every
 * provider for its value in a fixed order and fills a new ParsedContent with seven of them.
 */
package unnamed;

public final class StateProvider implements ValueProvider {
	public final LazyProvider preferencesProvider;
	public final SingletonProvider clientProvider;
	public final LazyProvider networkProvider;
	public final LazyProvider storageProvider;
	public final LazyProvider analyticsProvider;
	public final SingletonProvider loggerProvider;
	public final InstanceProvider clockProvider;
	public final FactoryProvider executorProvider;

	public StateProvider(LazyProvider preferencesProvider, SingletonProvider clientProvider, LazyProvider networkProvider, LazyProvider storageProvider, LazyProvider analyticsProvider, SingletonProvider loggerProvider, InstanceProvider clockProvider, FactoryProvider executorProvider) {
		this.preferencesProvider = preferencesProvider;
		this.clientProvider = clientProvider;
		this.networkProvider = networkProvider;
		this.storageProvider = storageProvider;
		this.analyticsProvider = analyticsProvider;
		this.loggerProvider = loggerProvider;
		this.clockProvider = clockProvider;
		this.executorProvider = executorProvider;
	}

	public final Object get() {
		// The casts fix what each provider must yield, and any other type fails here with a
		// ClassCastException.
		PreferencesStore preferences = (PreferencesStore) this.preferencesProvider.get();
		ApiClient client = (ApiClient) this.clientProvider.get();
		NetworkMonitor network = (NetworkMonitor) this.networkProvider.get();
		StorageManager storage = (StorageManager) this.storageProvider.get();
		// analyticsProvider is still asked for a value, but that value is not stored in the
		// result.
		this.analyticsProvider.get();
		AppLogger logger = (AppLogger) this.loggerProvider.get();
		ClockSource clock = (ClockSource) this.clockProvider.get();
		// executorProvider's value becomes the errorHandler, cast to DrmErrorHandler.
		DrmErrorHandler errorHandler = (DrmErrorHandler) this.executorProvider.get();

		// Each call builds a new ParsedContent, so callers never share one result object.
		ParsedContent parsed = new ParsedContent();
		parsed.preferences = preferences;
		parsed.client = client;
		parsed.network = network;
		parsed.storage = storage;
		parsed.logger = logger;
		parsed.clock = clock;
		parsed.errorHandler = errorHandler;

		return parsed;
	}
}
