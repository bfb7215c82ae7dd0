/*
 * Builds the AppComponent lazily from the module's value on the first request and returns that
 * same instance afterwards. Double-checked locking on lock, together with the volatile field,
 * ensures that concurrent first calls create it only once.
 */
package unnamed;

public final class LazyComponentHolder implements ComponentManager {
    public final ObjectHolder appModule;
    public final Object lock = new Object();
    public volatile AppComponent component;

    public LazyComponentHolder(ObjectHolder appModule) {
        this.appModule = appModule;
    }

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    ObjectHolder appModule = this.appModule;
                    ContextHolder contextHelper = new ContextHolder((AppContextModule) appModule.value);
                    component = new AppComponent(contextHelper);
                }
            }
        }
        return component;
    }
}
