package unnamed;

/**
 * Entry point through which PremiumActivity gets its dependencies from its activity component.
 */
public interface PremiumActivityInjector {
}
