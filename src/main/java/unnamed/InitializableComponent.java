/*
 * Components registered with a ServiceContainer that run onInitialize once: construction bumps the
 * container's componentCount, and a successful initialize bumps initializedCount.
 */
package unnamed;

public abstract class InitializableComponent extends ContainerComponent {
    public boolean initialized;

    public InitializableComponent(ServiceContainer serviceContainer) {
        super(serviceContainer);
        ServiceContainer container = (ServiceContainer) this.owner;
        container.componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            CoroutineErrors.fail("Not initialized");
        }
    }

    public final void initialize() {
        if (!this.initialized) {
            // Only a false result marks success; true leaves initialized unset, so a later call
            // can retry.
            if (!onInitialize()) {
                ServiceContainer container = (ServiceContainer) this.owner;
                container.initializedCount.incrementAndGet();
                this.initialized = true;
            }
            return;
        }
        CoroutineErrors.fail("Can't initialize twice");
    }

    public abstract boolean onInitialize();
}
