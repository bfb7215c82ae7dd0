/*
 * Logger variant built on a ServiceContainer whose isLoggable always reports false.
 */
package unnamed;

public final class DisabledLogger extends LoggerBase {
    public DisabledLogger(ServiceContainer serviceContainer) {
        super(serviceContainer);
    }

    @Override
    public final boolean isLoggable() {
        return false;
    }
}
