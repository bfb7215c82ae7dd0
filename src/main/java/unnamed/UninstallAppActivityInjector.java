package unnamed;

/**
 * Entry point through which UninstallAppActivity gets its dependencies from its activity component.
 */
public interface UninstallAppActivityInjector {
}
